// Stand-in for Minecraft's TreeConfiguration: trunk and foliage blocks, their placers and the tree's size.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public record TreeConfiguration(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer,
                                BlockStateProvider foliageProvider, BlobFoliagePlacer foliagePlacer,
                                TwoLayersFeatureSize minimumSize) implements FeatureConfiguration {
    /**
     * Only build() is offered; Minecraft's builder can also set vines, dirt and decorators, which
     * this record cannot hold.
     */
    public static class TreeConfigurationBuilder {
        private final TreeConfiguration configuration;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer,
                                        BlockStateProvider foliageProvider, BlobFoliagePlacer foliagePlacer,
                                        TwoLayersFeatureSize minimumSize) {
            this.configuration = new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, minimumSize);
        }

        public TreeConfiguration build() {
            return configuration;
        }
    }
}
