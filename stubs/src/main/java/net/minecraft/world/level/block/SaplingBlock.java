// Stand-in for Minecraft's SaplingBlock: a plant that knows the tree grower it becomes.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Never grows into a tree here; the game's sapling does on random ticks.
 */
public class SaplingBlock extends BushBlock {
    protected final TreeGrower treeGrower;

    public SaplingBlock(TreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
    }
}
