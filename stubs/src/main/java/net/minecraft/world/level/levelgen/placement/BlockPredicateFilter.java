// Stand-in for Minecraft's BlockPredicateFilter: keeps a position where the given block state would survive.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.block.state.BlockState;

public record BlockPredicateFilter(BlockState wouldSurvive) implements PlacementModifier {
}
