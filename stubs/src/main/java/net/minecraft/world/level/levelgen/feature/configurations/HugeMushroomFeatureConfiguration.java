// Stand-in for Minecraft's HugeMushroomFeatureConfiguration: cap and stem blocks and the cap radius.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record HugeMushroomFeatureConfiguration(BlockStateProvider capProvider, BlockStateProvider stemProvider,
                                               int foliageRadius) implements FeatureConfiguration {
}
