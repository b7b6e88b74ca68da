// Stand-in for Minecraft's VegetationPlacements: the placement of trees.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

import java.util.List;

public class VegetationPlacements {
    /** The count, spread over the chunk, on the ocean floor, in the feature's biomes, where the sapling would survive. */
    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        // Lacks the game's zero water-depth filter.
        return List.of(count, InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BiomeFilter.biome(),
                new BlockPredicateFilter(sapling.defaultBlockState()));
    }
}
