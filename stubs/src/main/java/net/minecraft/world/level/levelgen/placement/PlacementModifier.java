// Stand-in for Minecraft's PlacementModifier: one step of a placed feature's placement, kept as data.
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifier {
}
