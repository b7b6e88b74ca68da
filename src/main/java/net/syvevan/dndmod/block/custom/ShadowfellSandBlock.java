/*
 * A sand block on which only the forgotten sapling or the wither rose can be planted.
 */
package net.syvevan.dndmod.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.syvevan.dndmod.block.ModBlocks;

public class ShadowfellSandBlock extends Block {
    public ShadowfellSandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction direction, IPlantable plantable) {
        // Asks the plantable which block it would place above this one. Any other plant, vanilla
        // ones included, is refused from every direction.
        BlockState plant = plantable.getPlant(level, pos.above());
        return plant.is(ModBlocks.FORGOTTEN_SAPLING.get()) || plant.is(Blocks.WITHER_ROSE);
    }
}
