// Stand-in for Minecraft's HeightProvider: a way of choosing a height.
package net.minecraft.world.level.levelgen.heightproviders;

public abstract class HeightProvider {
}
