// Stand-in for Minecraft's ServerPlayerGameMode: breaks blocks (Forge's BreakEvent first, then the drops) and uses items and blocks for a player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** Survival or adventure: neither creative nor spectating. */
    public boolean isSurvival() {
        return !player.isCreative() && !player.isSpectator();
    }

    /**
     * Fires BreakEvent, removes the block and, out of creative, wears the held tool by its damage per block and drops
     * the block's loot if the block needs no correct tool or the tool is correct for it.
     */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        boolean removed = level.removeBlock(pos, false);
        if (!isSurvival()) return removed;
        ItemStack tool = player.getMainHandItem(), used = tool.copy();
        boolean canHarvest = !state.requiresCorrectToolForDrops() || tool.getItem().isCorrectToolForDrops(tool, state);
        Tool rules = tool.get(DataComponents.TOOL);
        if (rules != null && state.getDestroySpeed(level, pos) != 0) tool.hurtAndBreak(rules.damagePerBlock(), player, EquipmentSlot.MAINHAND);
        if (removed && canHarvest) Block.dropResources(state, level, pos, player, used);
        return removed;
    }

    /** A use of a block: the block's own use with the main hand, unless a crouching player holds something, then the held item's. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        // No RightClickBlock event is posted here, unlike Forge, which posts it first.
        if (hand == InteractionHand.MAIN_HAND && !(player.isCrouching() && !stack.isEmpty())) {
            InteractionResult result = level.getBlockState(hitResult.getBlockPos()).useWithoutItem(level, player, hitResult);
            if (result.consumesAction()) return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
    }

    /** The player uses the stack in its hand in the air: not while the item cools down, nor when RightClickItem is cancelled. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.getCooldowns().isOnCooldown(stack.getItem())
                || MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return InteractionResult.PASS;
        // The stack the use returns is dropped here; the game puts it in the hand.
        return stack.getItem().use(level, player, hand).getResult();
    }
}
