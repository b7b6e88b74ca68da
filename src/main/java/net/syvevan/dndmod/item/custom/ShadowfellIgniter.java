/*
 * Item that, used on crying obsidian on the server, fills the air column above it with Shadowfell
 * portal blocks. useOn hands the server level and clicked position to trySpawnPortal, whose
 * boolean decides between SUCCESS and FAIL.
 */
package net.syvevan.dndmod.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.syvevan.dndmod.block.ModBlocks;

public class ShadowfellIgniter extends Item {
    public ShadowfellIgniter(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        Level level = pContext.getLevel();
        BlockPos pos = pContext.getClickedPos();

        // Because the side test short-circuits, the ServerLevel cast happens only server-side, and
        // a client-side use always returns FAIL.
        if (!level.isClientSide && trySpawnPortal((ServerLevel) level, pos)) {
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }

    private boolean trySpawnPortal(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.is(Blocks.CRYING_OBSIDIAN)) {
            // Fill up to four air blocks above the crying obsidian, stopping at the first non-air block
            for (int y = 1; y <= 4; y++) {
                BlockPos upPos = pos.above(y);
                if (!level.getBlockState(upPos).isAir()) break;

                // Flag 3 notifies neighbouring blocks and pushes the new state to clients.
                level.setBlock(upPos, ModBlocks.SHADOWFELL_PORTAL_BLOCK.get().defaultBlockState(), 3);
            }
            // Reported as success for any crying obsidian, including when an obstruction directly
            // above meant no portal block was set.
            return true;
        }
        return false;
    }
}
