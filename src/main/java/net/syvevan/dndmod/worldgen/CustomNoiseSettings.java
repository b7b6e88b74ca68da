/*
 * Defines the Shadowfell's noise settings during data generation by copying every field of the
 * vanilla overworld settings. Only two fields change: the default block becomes shadowfell stone
 * and the surface rule comes from ModSurfaceRules.
 */
package net.syvevan.dndmod.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.worldgen.biome.surface.ModSurfaceRules;

/**
 * Noise settings of the Shadowfell: the overworld's terrain shape, built from shadowfell stone and
 * covered by the mod's surface rules.
 */
public class CustomNoiseSettings {
    public static final ResourceKey<NoiseGeneratorSettings> SHADOWFELL_NOISE = ResourceKey.create(Registries.NOISE_SETTINGS,
            ResourceLocation.fromNamespaceAndPath("dndmod", "shadowfell_noise"));

    public static void bootstrap(BootstrapContext<NoiseGeneratorSettings> context) {
        // With both flags false, overworld returns the plain variant, neither amplified nor
        // large-biome.
        NoiseGeneratorSettings overworld = NoiseGeneratorSettings.overworld(context, false, false);

        // The default block fills all solid noise terrain. This is why the Shadowfell ore features
        // in ModConfiguredFeatures match on shadowfell stone.
        context.register(SHADOWFELL_NOISE, new NoiseGeneratorSettings(
                overworld.noiseSettings(),
                ModBlocks.SHADOWFELL_STONE.get().defaultBlockState(),
                overworld.defaultFluid(),
                overworld.noiseRouter(),
                ModSurfaceRules.makeRules(),
                overworld.spawnTarget(),
                overworld.seaLevel(),
                overworld.disableMobGeneration(),
                overworld.aquifersEnabled(),
                overworld.oreVeinsEnabled(),
                overworld.useLegacyRandomSource()));
    }
}
