// Stand-in for Minecraft's LeavesBlock: only its type and constructor are used by dndmod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No distance or persistent state here, so it never decays.
 */
public class LeavesBlock extends Block {
    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
