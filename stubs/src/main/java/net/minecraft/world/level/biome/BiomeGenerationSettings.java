// Stand-in for Minecraft's BiomeGenerationSettings: a biome's own features; dndmod only uses the empty ones.
package net.minecraft.world.level.biome;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings EMPTY = new BiomeGenerationSettings();
}
