// Stand-in for Minecraft's StructureManager: the structures started in a level; nothing is generated, so none are.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    public StructureStart getStructureWithPieceAt(BlockPos pos, Structure structure) {
        return StructureStart.INVALID_START;
    }
}
