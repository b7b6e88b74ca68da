// Stand-in for Minecraft's StraightTrunkPlacer: base height and the two random additions of a straight trunk.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public record StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
}
