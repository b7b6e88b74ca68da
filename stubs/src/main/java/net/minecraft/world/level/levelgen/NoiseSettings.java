// Stand-in for Minecraft's NoiseSettings: the vertical range and cell size of a noise generator.
package net.minecraft.world.level.levelgen;

public record NoiseSettings(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
}
