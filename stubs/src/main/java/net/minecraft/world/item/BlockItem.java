// Stand-in for Minecraft's BlockItem: an item that stands for a block (the block's asItem()) and places it when used on a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.putIfAbsent(block, this);
    }

    /** Places the block in the clicked spot if that can be replaced, else against the clicked face, where the block can stand. */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!level.getBlockState(pos).canBeReplaced(Fluids.EMPTY)) pos = pos.relative(context.getClickedFace());
        // Always the block's default state, unlike Minecraft, which asks the block for its
        // placement state.
        BlockState state = block.defaultBlockState();
        if (!level.getBlockState(pos).canBeReplaced(Fluids.EMPTY) || !state.canSurvive(level, pos)) return InteractionResult.FAIL;
        level.setBlock(pos, state, 11);
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    public Block getBlock() {
        return block;
    }
}
