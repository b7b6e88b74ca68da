// Stand-in for Minecraft's BushBlock (a Forge IPlantable): a plant standing on grass, dirt or farmland (or a block that says it sustains it).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class BushBlock extends Block implements IPlantable {
    public BushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** The ground it grows on: grass, dirt or farmland. */
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // The game tests the dirt tag here, so podzol, mycelium and moss also pass there; in this
        // stub they fail.
        return state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT) || state.is(Blocks.FARMLAND);
    }

    /** Forge: the ground's own say (canSustainPlant) or else the plant's. */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState ground = level.getBlockState(pos.below());
        return ground.getBlock().canSustainPlant(ground, level, pos.below(), Direction.UP, this) || mayPlaceOn(ground, level, pos.below());
    }

    @Override
    public BlockState getPlant(BlockGetter level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.getBlock() == this ? state : defaultBlockState();
    }
}
