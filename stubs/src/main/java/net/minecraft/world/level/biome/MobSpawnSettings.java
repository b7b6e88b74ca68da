// Stand-in for Minecraft's MobSpawnSettings: a biome's spawns; dndmod only uses the empty ones.
package net.minecraft.world.level.biome;

public class MobSpawnSettings {
    public static final MobSpawnSettings EMPTY = new MobSpawnSettings();
}
