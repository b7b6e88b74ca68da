// Stand-in for Minecraft's GenerationStep: only the decoration steps dndmod names.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES, VEGETAL_DECORATION
    }
}
