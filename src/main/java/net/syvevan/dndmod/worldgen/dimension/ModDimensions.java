/*
 * Declares the registry keys for three custom dimensions and the data-generation bootstrap code
 * that defines them. Each dimension has a DimensionType, which dimensionTypeBootstrap registers
 * through one helper per dimension. Each also has a LevelStem, registered by its own stem
 * bootstrap, which pairs that type with a noise chunk generator and a multi-noise biome source.
 * The stem bootstraps resolve the type, biome and noise-settings keys with getOrThrow, so those
 * entries must exist in the same bootstrap set.
 */
package net.syvevan.dndmod.worldgen.dimension;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.OptionalLong;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.syvevan.dndmod.worldgen.CustomNoiseSettings;
import net.syvevan.dndmod.worldgen.biome.ModBiomes;

public class ModDimensions {
    /**
     * The stem key and the Level key below share one location, which lets SHADOWFELL_LEVEL_KEY
     * find the running level built from this stem. Feywild and Hell pair their keys the same way.
     */
    public static final ResourceKey<LevelStem> SHADOWFELL_KEY = ResourceKey.create(Registries.LEVEL_STEM,
            ResourceLocation.fromNamespaceAndPath("dndmod","shadowfell_dim")); //the main stem key
            
    public static final ResourceKey<Level> SHADOWFELL_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("dndmod","shadowfell_dim"));

    public static final ResourceKey<DimensionType> SHADOWFELL_DIM_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE,
        ResourceLocation.fromNamespaceAndPath("dndmod", "shadowfell_dim_type"));
        
    public static final ResourceKey<LevelStem> FEYWILD_KEY = ResourceKey.create(Registries.LEVEL_STEM,
            ResourceLocation.fromNamespaceAndPath("dndmod","feywild_dim")); //the main stem key
    
    public static final ResourceKey<Level> FEYWILD_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("dndmod","feywild_dim"));

    public static final ResourceKey<DimensionType> FEYWILD_DIM_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE,
        ResourceLocation.fromNamespaceAndPath("dndmod", "feywild_dim_type"));

    public static final ResourceKey<LevelStem> HELL_KEY = ResourceKey.create(Registries.LEVEL_STEM,
            ResourceLocation.fromNamespaceAndPath("dndmod","hell_dim")); //the main stem key
            
    public static final ResourceKey<Level> HELL_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("dndmod","hell_dim"));

    public static final ResourceKey<DimensionType> HELL_DIM_TYPE = ResourceKey.create(Registries.DIMENSION_TYPE,
        ResourceLocation.fromNamespaceAndPath("dndmod", "hell_dim_type"));

    /**
     * Registers the Shadowfell, Feywild and Hell dimension types.
     */
    public static void dimensionTypeBootstrap(BootstrapContext<DimensionType> pContext) {
        // The three helpers register separate keys, so their order here does not change the
        // result.
        shadowfellclimatebootstrapType(pContext);
        feywildclimatebootstrapType(pContext);
        hellclimatebootstrapType(pContext);
    }
    
    public static void shadowfellclimatebootstrapType(BootstrapContext<DimensionType> pContext) { 
        // The arguments in order: fixed time 1000, so the sky never cycles, then no skylight, no
        // ceiling, not ultrawarm, not natural, and coordinate scale 1.0. Beds and respawn anchors
        // are both unusable. Minimum y is -64 with height 512, so blocks run from -64 to 447, and
        // logical height is 512. After that come the overworld infiniburn tag, End sky effects and
        // ambient light 0. The -64 floor matches the bedrock gradient in the surface rules.
        pContext.register(SHADOWFELL_DIM_TYPE, new DimensionType(OptionalLong.of(1000), false, false, false,
            false, 1.0, false, false, -64, 512,
            512, BlockTags.INFINIBURN_OVERWORLD,
            BuiltinDimensionTypes.END_EFFECTS, 0.0f,
            new DimensionType.MonsterSettings(false, false, ConstantInt.of(0), 0)));
    }

    public static void feywildclimatebootstrapType(BootstrapContext<DimensionType> pContext) { 
        // Unlike Shadowfell, this type has no fixed time, so day and night cycle. It also has
        // skylight, the ceiling flag, natural set, working beds and respawn anchors, and overworld
        // sky effects. The y range is the same, -64 to 447.
        pContext.register(FEYWILD_DIM_TYPE, new DimensionType(OptionalLong.empty(), true, true, false,
            true, 1.0, true, true, -64, 512,
            512, BlockTags.INFINIBURN_OVERWORLD,
            BuiltinDimensionTypes.OVERWORLD_EFFECTS, 0.0f,
            new DimensionType.MonsterSettings(false, false, ConstantInt.of(0), 0)));
    }

    public static void hellclimatebootstrapType(BootstrapContext<DimensionType> pContext) { 
        // Fixed time 1000, no skylight, a ceiling, ultrawarm, not natural, beds off but respawn
        // anchors on, and Nether sky effects. Height 256 from -64 puts the top block at y 191. All
        // three types share the same monster settings: not piglin-safe, no raids, a constant spawn
        // light test of 0 and a block-light limit of 0.
        pContext.register(HELL_DIM_TYPE, new DimensionType(OptionalLong.of(1000), false, true, true,
            false, 1.0, false, true, -64, 256,
            256, BlockTags.INFINIBURN_OVERWORLD,
            BuiltinDimensionTypes.NETHER_EFFECTS, 0.0f,
            new DimensionType.MonsterSettings(false, false, ConstantInt.of(0), 0)));
    }

    public static void shadowfellcontentbootstrapStem(BootstrapContext<LevelStem> pContext) { 
        // getOrThrow on these lookups throws if a key was not registered, so a missing biome, type
        // or noise-settings entry makes this bootstrap fail rather than register a partial stem.
        HolderGetter<Biome> biomeRegistry = pContext.lookup(Registries.BIOME); //Biome Registry Lookup
        HolderGetter<DimensionType> dimTypes = pContext.lookup(Registries.DIMENSION_TYPE); //Dim type Lookup
        HolderGetter<NoiseGeneratorSettings> noiseGenSettings = pContext.lookup(Registries.NOISE_SETTINGS); //Dim Noise setting Lookup

        // Climate.parameters takes temperature, humidity, continentalness, erosion, depth,
        // weirdness and offset. At each position the biome source picks the listed biome whose
        // point lies nearest to the sampled noise. The offset adds to that distance, so Shadowfell
        // Plains, at 0.1, wins slightly less readily than an equally near Forgotten Forest.
        NoiseBasedChunkGenerator chunkGenerator = new NoiseBasedChunkGenerator(MultiNoiseBiomeSource.createFromList(
			new Climate.ParameterList<>(List.of(

            Pair.of(Climate.parameters(0.5f, 0.6f, 0.3f, 0.5f, 0f, 0.3f, 0.1f), biomeRegistry.getOrThrow(ModBiomes.SHADOWFELL_PLAINS)),    
            Pair.of(Climate.parameters(0.8f, 0.8f, 0.2f, 0.2f, 0f, 0.5f, 0.0f), biomeRegistry.getOrThrow(ModBiomes.FORGOTTEN_FOREST))
            
            ))),
            noiseGenSettings.getOrThrow(CustomNoiseSettings.SHADOWFELL_NOISE));

        //create the level stem
        LevelStem stem = new LevelStem(dimTypes.getOrThrow(SHADOWFELL_DIM_TYPE), 
            chunkGenerator);

        //register the level stem
        pContext.register(SHADOWFELL_KEY, stem);
    }

    public static void feywildcontentbootstrapStem(BootstrapContext<LevelStem> pContext) {
        HolderGetter<Biome> biomeRegistry = pContext.lookup(Registries.BIOME); //Biome Registry Lookup
        HolderGetter<DimensionType> dimTypes = pContext.lookup(Registries.DIMENSION_TYPE); //Dim type Lookup
        HolderGetter<NoiseGeneratorSettings> noiseGenSettings = pContext.lookup(Registries.NOISE_SETTINGS); //Dim Noise setting Lookup

        // Only these four points exist, so every Feywild position maps to one of these biomes.
        // Voidbloom Forest is the only one with a nonzero offset, 0.1.
        NoiseBasedChunkGenerator chunkGenerator = new NoiseBasedChunkGenerator(MultiNoiseBiomeSource.createFromList(
			new Climate.ParameterList<>(List.of(
            
            //new climatic settings                                                              
            Pair.of(Climate.parameters(0.5f, 0.6f, 0.3f, 0.5f, 0f, 0.3f, 0f), biomeRegistry.getOrThrow(ModBiomes.BLESSED_FOREST)),
            Pair.of(Climate.parameters(0.7f, 0.4f, 0.4f, 0.4f, 0f, 0.4f, 0f), biomeRegistry.getOrThrow(ModBiomes.CURSED_FOREST)),
            Pair.of(Climate.parameters(0.3f, 0.6f, 0.5f, 0.6f, 0f, 0.5f, 0.1f), biomeRegistry.getOrThrow(ModBiomes.VOIDBLOOM_FOREST)),
            Pair.of(Climate.parameters(0.7f, 0.4f, 0.5f, 0.3f, 0f, 0.5f, 0f), biomeRegistry.getOrThrow(ModBiomes.MUSHROOM_FOREST))

           
            ))),
            noiseGenSettings.getOrThrow(NoiseGeneratorSettings.OVERWORLD));

        //create the level stem
        LevelStem stem = new LevelStem(dimTypes.getOrThrow(FEYWILD_DIM_TYPE), 
            chunkGenerator);

        //register the level stem
        pContext.register(FEYWILD_KEY, stem);
    }

    public static void hellcontentbootstrapStem(BootstrapContext<LevelStem> pContext) {
        HolderGetter<Biome> biomeRegistry = pContext.lookup(Registries.BIOME); //Biome Registry Lookup
        HolderGetter<DimensionType> dimTypes = pContext.lookup(Registries.DIMENSION_TYPE); //Dim type Lookup
        HolderGetter<NoiseGeneratorSettings> noiseGenSettings = pContext.lookup(Registries.NOISE_SETTINGS); //Dim Noise setting Lookup

        // With a single point, distance never changes the choice: every Hell position gets
        // HELL_WASTES whatever the noise values.
        NoiseBasedChunkGenerator chunkGenerator = new NoiseBasedChunkGenerator(MultiNoiseBiomeSource.createFromList(
			new Climate.ParameterList<>(List.of(
            
            //hell climatic settings here
            Pair.of(Climate.parameters(0.5f, 0.6f, 0.3f, 0.5f, 0f, 0.3f, 0f), biomeRegistry.getOrThrow(ModBiomes.HELL_WASTES))

            ))),
            noiseGenSettings.getOrThrow(NoiseGeneratorSettings.LARGE_BIOMES));

        //create the level stem
        LevelStem stem = new LevelStem(dimTypes.getOrThrow(HELL_DIM_TYPE), 
            chunkGenerator);

        //register the level stem
        pContext.register(HELL_KEY, stem);
    }
}
