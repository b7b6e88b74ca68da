/*
 * Defines a block that owns a spawner block entity and gives it a ticker only on the server, so
 * spawning logic never runs on the client. Sky light passes through the block, and it takes no
 * random ticks.
 */
package net.syvevan.dndmod.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.syvevan.dndmod.blockentity.BlockEntityRegistery;
import net.syvevan.dndmod.blockentity.renderer.BeholderSpawnerBlockEntity;

public class BeholderSpawnerBlock extends Block implements EntityBlock {
    public BeholderSpawnerBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BeholderSpawnerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns no ticker on the client. On the server it returns one only when the requested
        // type is the registered beholder spawner type, which is what makes the cast inside the
        // lambda hold; any other type gets null.
        return level.isClientSide ? null : (type == BlockEntityRegistery.BEHOLDER_SPAWNER_BLOCK_ENTITY.get()
                ? (lvl, pos, st, be) -> BeholderSpawnerBlockEntity.tick(lvl, pos, st, (BeholderSpawnerBlockEntity)be)
                : null);
    }

    @Override public boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) { return true; }
    @Override public boolean isRandomlyTicking(BlockState state) { return false; }
}
