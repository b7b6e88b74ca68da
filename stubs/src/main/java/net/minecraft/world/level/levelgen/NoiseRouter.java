// Stand-in for Minecraft's NoiseRouter: the density functions of a noise generator, which the stand-in never samples.
package net.minecraft.world.level.levelgen;

public record NoiseRouter(boolean amplified, boolean largeBiomes) {
}
