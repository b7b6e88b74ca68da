/*
 * Builds an overworld TerraBlender region from the vanilla overworld biome layout with five biomes
 * swapped for the mod's own. The constructor fixes the region type as overworld and passes name
 * and weight through. TerraBlender later calls addBiomes with a mapper that takes climate point
 * and biome key pairs, and the modified vanilla layout is fed into it.
 */
package net.syvevan.dndmod.worldgen.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

/**
 * TerraBlender region that puts the mod's overworld biomes into the overworld, each in the climate
 * spots of the vanilla biome it replaces.
 */
public class ModOverworldRegion extends Region {
    public ModOverworldRegion(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // Each replaceBiome maps one vanilla key to one mod key. For example, every climate point
        // that would be plains becomes SHADOWFELL_PLAINS, and vanilla biomes not named here stay
        // as they are.
        this.addModifiedVanillaOverworldBiomes(mapper, builder -> {
            builder.replaceBiome(Biomes.FLOWER_FOREST, ModBiomes.BLESSED_FOREST);
            builder.replaceBiome(Biomes.DARK_FOREST, ModBiomes.CURSED_FOREST);
            builder.replaceBiome(Biomes.BIRCH_FOREST, ModBiomes.VOIDBLOOM_FOREST);
            builder.replaceBiome(Biomes.PLAINS, ModBiomes.SHADOWFELL_PLAINS);
            builder.replaceBiome(Biomes.DESERT, ModBiomes.HELL_WASTES);
        });
    }
}
