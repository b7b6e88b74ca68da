// Stand-in for Minecraft's DoorBlock: a block of a block set (oak, iron...).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Unlike the game's door, it has no open, half or facing state.
 */
public class DoorBlock extends Block {
    private final BlockSetType type;

    public DoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(properties);
        this.type = type;
    }

    public BlockSetType type() {
        return type;
    }
}
