package net.syvevan.dndmod.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.phys.BlockHitResult;

public class HammerItem extends PickaxeItem {
    public HammerItem(Tier pTier, Item.Properties pProperties) {
        super(pTier, pProperties);
    }

    /**
     * The square of side 2 * range + 1 around the mined block, in the plane of the face the player
     * is looking at. offset(0, 0, 0) returns the same BlockPos instance, so the mined block itself
     * is in the list as initalBlockPos, which is what ModEvents compares against with ==.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos initalBlockPos, ServerPlayer player) {
        List<BlockPos> positions = new ArrayList<>();
        // Reach of 20 blocks, partial tick 0, and fluids are not hit. The axis of the face looked
        // at picks the plane, so an X face varies Y and Z.
        Direction.Axis axis = ((BlockHitResult) player.pick(20, 0, false)).getDirection().getAxis();

        // Range 1 gives 9 positions and range 2 gives 25. Range 0 gives only the mined block, and
        // a negative range gives an empty list.
        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                positions.add(switch (axis) {
                    case X -> initalBlockPos.offset(0, a, b);
                    case Y -> initalBlockPos.offset(a, 0, b);
                    case Z -> initalBlockPos.offset(a, b, 0);
                });
            }
        }
        return positions;
    }
}
