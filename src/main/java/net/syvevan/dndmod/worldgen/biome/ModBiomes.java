/*
 * bootstrap pairs each biome key with a biome built by one helper from a temperature, a downfall,
 * three colours and an optional music track. The helper leaves mob spawns and generation settings
 * empty, so a biome gets no creatures or features from its own definition.
 */
package net.syvevan.dndmod.worldgen.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

/**
 * Biome keys in the "dndmod" namespace and, through bootstrap, their climate and colours. Ores,
 * trees and plants are added to them by ModBiomeModifiers.
 */
public class ModBiomes {
    public static final ResourceKey<Biome> BLESSED_FOREST = registerKey("blessed_forest");
    public static final ResourceKey<Biome> CURSED_FOREST = registerKey("cursed_forest");
    public static final ResourceKey<Biome> FORGOTTEN_FOREST = registerKey("forgotten_forest");
    public static final ResourceKey<Biome> HELL_WASTES = registerKey("hell_wastes");
    public static final ResourceKey<Biome> MUSHROOM_FOREST = registerKey("mushroom_forest");
    public static final ResourceKey<Biome> SHADOWFELL_PLAINS = registerKey("shadowfell_plains");
    public static final ResourceKey<Biome> VOIDBLOOM_FOREST = registerKey("voidbloom_forest");

    public static void bootstrap(BootstrapContext<Biome> context) {
        // Arguments run temperature, downfall, sky colour, fog colour, water colour, music.
        context.register(BLESSED_FOREST, biome(0.7f, 0.8f, 0x88c0ff, 0xd0e4ff, 0x3f76e4, ModSounds.BLESSED_FOREST));
        context.register(CURSED_FOREST, biome(0.6f, 0.7f, 0x4a3b5c, 0x2e2438, 0x3b2e4a, null));
        context.register(FORGOTTEN_FOREST, biome(0.5f, 0.4f, 0x2b2b2b, 0x1a1a1a, 0x2d3a3a, null));
        // A temperature of 2.0 with a downfall of 0.0 makes this the hottest and driest of the
        // set.
        context.register(HELL_WASTES, biome(2.0f, 0.0f, 0x6e1a0f, 0x330808, 0x8a2a0f, ModSounds.HELL));
        context.register(MUSHROOM_FOREST, biome(0.9f, 1.0f, 0x77adff, 0xc0d8ff, 0x3f76e4, null));
        context.register(SHADOWFELL_PLAINS, biome(0.5f, 0.4f, 0x1e1e1e, 0x101010, 0x2d3a3a, ModSounds.SHADOWFELL));
        context.register(VOIDBLOOM_FOREST, biome(0.7f, 0.8f, 0x2a1f4d, 0x3b2266, 0x5a3fa0, null));
    }

    /**
     * A biome with no spawns and no features of its own. A null music leaves the game's default
     * music.
     */
    private static Biome biome(float temperature, float downfall, int skyColor, int fogColor, int waterColor,
                               @Nullable RegistryObject<SoundEvent> music) {
        // The water fog colour is the same for every biome; only the other three colours vary.
        BiomeSpecialEffects.Builder effects = new BiomeSpecialEffects.Builder()
                .skyColor(skyColor)
                .fogColor(fogColor)
                .waterColor(waterColor)
                .waterFogColor(0x050533);
        if (music != null) {
            // getHolder returns an Optional, and get throws if it is empty. The sound must
            // therefore already be registered when bootstrap runs.
            effects.backgroundMusic(Musics.createGameMusic(music.getHolder().get()));
        }

        // EMPTY spawn settings mean no mob spawns come from the biome itself.
        return new Biome.BiomeBuilder()
                .temperature(temperature)
                .downfall(downfall)
                .specialEffects(effects.build())
                .mobSpawnSettings(MobSpawnSettings.EMPTY)
                .generationSettings(BiomeGenerationSettings.EMPTY)
                .build();
    }

    /**
     * Builds the key only, as dndmod:<name>; the biome is registered under it in bootstrap.
     */
    private static ResourceKey<Biome> registerKey(String name) {
        return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("dndmod", name));
    }
}
