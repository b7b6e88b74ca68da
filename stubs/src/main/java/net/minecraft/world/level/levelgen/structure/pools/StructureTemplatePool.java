// Stand-in for Minecraft's StructureTemplatePool: only its type is named by dndmod.
package net.minecraft.world.level.levelgen.structure.pools;

public class StructureTemplatePool {
}
