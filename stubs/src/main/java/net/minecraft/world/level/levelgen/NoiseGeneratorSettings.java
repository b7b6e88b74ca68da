// Stand-in for Minecraft's NoiseGeneratorSettings: the settings a noise generator is built with, kept as given.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

public record NoiseGeneratorSettings(NoiseSettings noiseSettings, BlockState defaultBlock, BlockState defaultFluid,
                                     NoiseRouter noiseRouter, SurfaceRules.RuleSource surfaceRule,
                                     List<Climate.ParameterPoint> spawnTarget, int seaLevel, boolean disableMobGeneration,
                                     boolean aquifersEnabled, boolean oreVeinsEnabled, boolean useLegacyRandomSource) {
    public static final ResourceKey<NoiseGeneratorSettings> OVERWORLD = key("overworld");
    public static final ResourceKey<NoiseGeneratorSettings> LARGE_BIOMES = key("large_biomes");

    /** The overworld's settings: stone and water from y -64 to 320, sea level 63; its surface rules are not carried. */
    public static NoiseGeneratorSettings overworld(BootstrapContext<?> context, boolean amplified, boolean largeBiomes) {
        // The spawn target is empty and the router only records the two flags, while Minecraft's
        // overworld supplies climate points for spawn search and real density functions.
        return new NoiseGeneratorSettings(new NoiseSettings(-64, 384, 1, 2), Blocks.STONE.defaultBlockState(),
                Blocks.WATER.defaultBlockState(), new NoiseRouter(amplified, largeBiomes), SurfaceRules.sequence(), List.of(),
                63, false, true, true, false);
    }

    private static ResourceKey<NoiseGeneratorSettings> key(String name) {
        return ResourceKey.create(Registries.NOISE_SETTINGS, ResourceLocation.withDefaultNamespace(name));
    }
}
