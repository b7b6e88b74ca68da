package net.syvevan.dndmod.worldgen;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Placement lists for ores: a count of attempts per chunk, spread over the chunk, a height range
 * and a biome check.
 */
public class ModOrePlacement {
    /**
     * Order matters. The count copies the chunk origin, the spread moves each copy inside the
     * chunk, the range sets y, and the biome filter drops copies in biomes without the feature.
     */
    private static List<PlacementModifier> orePlacement(PlacementModifier count, PlacementModifier heightRange) {
        return List.of(count, InSquarePlacement.spread(), heightRange, BiomeFilter.biome());
    }

    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange) {
        return orePlacement(CountPlacement.of(count), heightRange);
    }
}
