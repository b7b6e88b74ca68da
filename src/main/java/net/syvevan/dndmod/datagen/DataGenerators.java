package net.syvevan.dndmod.datagen;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.syvevan.dndmod.sound.ModSounds;
import net.syvevan.dndmod.worldgen.CustomNoiseSettings;
import net.syvevan.dndmod.worldgen.ModBiomeModifiers;
import net.syvevan.dndmod.worldgen.ModConfiguredFeatures;
import net.syvevan.dndmod.worldgen.ModPlacedFeatures;
import net.syvevan.dndmod.worldgen.biome.ModBiomes;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;
import net.syvevan.dndmod.worldgen.structure.ModStructures;

/**
 * Adds the mod's data providers to the generator when data generation runs.
 */
@Mod.EventBusSubscriber(modid = "dndmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    /**
     * The data-pack registries the mod fills from its bootstrap methods, written as JSON under
     * the "dndmod" namespace.
     */
    private static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.DIMENSION_TYPE, ModDimensions::dimensionTypeBootstrap)
            .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
            .add(Registries.BIOME, ModBiomes::bootstrap)
            .add(Registries.NOISE_SETTINGS, CustomNoiseSettings::bootstrap)
            .add(Registries.LEVEL_STEM, context -> {
                ModDimensions.shadowfellcontentbootstrapStem(context);
                ModDimensions.feywildcontentbootstrapStem(context);
                ModDimensions.hellcontentbootstrapStem(context);
            })
            .add(Registries.STRUCTURE, ModStructures::bootstrap)
            .add(Registries.JUKEBOX_SONG, ModSounds::bootstrap)
            .add(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Collections.emptySet(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTableProvider::new, LootContextParamSets.BLOCK)), lookupProvider));

        // The mod has no block tags of its own; this empty provider only gives the item tags the
        // block tags to copy from.
        BlockTagsProvider blockTagsProvider = generator.addProvider(event.includeServer(),
                new BlockTagsProvider(packOutput, lookupProvider, "dndmod", existingFileHelper) {
                    @Override
                    protected void addTags(HolderLookup.Provider provider) {
                    }
                });
        generator.addProvider(event.includeServer(), new ModItemTagProvider(packOutput, lookupProvider,
                blockTagsProvider.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModEntityTypeTagProvider(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifierProvider(packOutput, lookupProvider));

        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));

        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, BUILDER, Set.of("dndmod")));
    }
}
