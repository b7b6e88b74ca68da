package net.syvevan.dndmod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.syvevan.dndmod.item.ModItems;

/**
 * A sweet-berry-style bush (AGE 0..3 from SweetBerryBushBlock) whose item is the raspberry.
 */
public class RaspberryBushBlock extends SweetBerryBushBlock {
    public RaspberryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        return new ItemStack(ModItems.RASPBERRY_BERRIES.get());
    }
}
