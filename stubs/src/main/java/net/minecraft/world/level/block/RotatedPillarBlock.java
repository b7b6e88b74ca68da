// Stand-in for Minecraft's RotatedPillarBlock: only its type and constructor are used by dndmod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No axis state here, so it never rotates.
 */
public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
