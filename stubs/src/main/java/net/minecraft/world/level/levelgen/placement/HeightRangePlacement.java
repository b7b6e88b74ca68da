// Stand-in for Minecraft's HeightRangePlacement: a height range and its distribution.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public record HeightRangePlacement(String distribution, VerticalAnchor minInclusive, VerticalAnchor maxInclusive)
        implements PlacementModifier {
    public static HeightRangePlacement triangle(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement("trapezoid", minInclusive, maxInclusive);
    }
}
