// Stand-in for Minecraft's FenceBlock: only its type and constructor are used by dndmod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No connection states here; it never joins its neighbours.
 */
public class FenceBlock extends Block {
    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
