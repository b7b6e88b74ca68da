package net.syvevan.dndmod.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;

public class ExcavatorItem extends ShovelItem {
    public ExcavatorItem(Tier pTier, Item.Properties pProperties) {
        super(pTier, pProperties);
    }

    /**
     * Same square as the hammer's, on the face the player is looking at.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos initalBlockPos, ServerPlayer player) {
        // Delegating keeps the excavator's area identical to the hammer's. Any change in
        // HammerItem changes both tools.
        return HammerItem.getBlocksToBeDestroyed(range, initalBlockPos, player);
    }
}
