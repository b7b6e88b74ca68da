/*
 * Uses the chisel on stone and on dirt and checks the block change, the sound played and the
 * durability used. A successful use turns stone into stone bricks, plays the chisel sound once and
 * costs one durability; dirt returns PASS and changes nothing.
 */
package net.syvevan.dndmod.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.sound.ModSounds;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ChiselItemTest {
    @Test
    void chiselTurnsStoneToBricksWithItsSoundAndWearsElseDoesNothing() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0.5, 65, 0.5);
        ItemStack chisel = new ItemStack(ModItems.CHISEL.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, chisel);
        // Stone sits right below the player's feet, with the dirt one block east of it.
        BlockPos stone = new BlockPos(0, 64, 0), dirt = new BlockPos(1, 64, 0);
        world.level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        world.level.setBlock(dirt, Blocks.DIRT.defaultBlockState(), 3);

        assertEquals(InteractionResult.SUCCESS, use(player, stone));
        assertSame(Blocks.STONE_BRICKS, world.level.getBlockState(stone).getBlock());
        assertEquals(List.of(ModSounds.CHISEL_USE.get()), world.level.getPlayedSounds());
        assertEquals(1, chisel.getDamageValue());

        // Checked after the stone use, so the sound count and damage must still be one each.
        assertEquals(InteractionResult.PASS, use(player, dirt), "dirt has no chiselled form");
        assertSame(Blocks.DIRT, world.level.getBlockState(dirt).getBlock());
        assertEquals(1, world.level.getPlayedSounds().size());
        assertEquals(1, chisel.getDamageValue());
    }

    /**
     * Builds the context as a click on the block's top face at its centre, which is what useOn
     * receives in play.
     */
    private static InteractionResult use(ServerPlayer player, BlockPos pos) {
        return ModItems.CHISEL.get().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }
}
