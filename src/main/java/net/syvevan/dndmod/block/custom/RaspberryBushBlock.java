package net.syvevan.dndmod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.syvevan.dndmod.item.ModItems;

/**
 * A sweet-berry-style bush (AGE 0..3 from SweetBerryBushBlock) whose item is the raspberry.
 */
public class RaspberryBushBlock extends SweetBerryBushBlock {
    public RaspberryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Pick-block gives the berry item, not the bush block.
     */
    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        return new ItemStack(ModItems.RASPBERRY_BERRIES.get());
    }

    /**
     * Picking a bush of age 2 gives one or two raspberries, a ripe one a berry more, and leaves the
     * bush at age 1.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        int age = state.getValue(AGE);
        if (age <= 1) {
            // Ages 0 and 1 fall through to the parent, which handles items and unripe bushes.
            return super.useWithoutItem(state, level, pos, player, hitResult);
        }
        // nextInt(2) adds 0 or 1, so age 2 yields 1 to 2 berries and MAX_AGE (3) yields 2 to 3.
        popResource(level, pos, new ItemStack(ModItems.RASPBERRY_BERRIES.get(), 1 + level.random.nextInt(2) + (age == MAX_AGE ? 1 : 0)));
        // Flag 2 sends the new state to clients without a neighbour update.
        level.setBlock(pos, state.setValue(AGE, 1), 2);
        // sidedSuccess gives SUCCESS on the client, so the arm swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
