/*
 * Wires the mod's data generation on the mod event bus. gatherData registers loot, tag,
 * loot-modifier, model and block-state providers, plus a provider that writes the registry entries
 * built by BUILDER. Server-data providers are gated by includeServer and the two model providers
 * by includeClient. The block tag provider is kept in a variable because the item tag provider
 * reads its tags through contentsGetter. Every provider that needs registries shares the
 * lookupProvider future from the event.
 */
package net.syvevan.dndmod.datagen;

import java.util.Arrays;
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
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.sound.ModSounds;
import net.syvevan.dndmod.worldgen.CustomNoiseSettings;
import net.syvevan.dndmod.worldgen.ModBiomeModifiers;
import net.syvevan.dndmod.worldgen.ModConfiguredFeatures;
import net.syvevan.dndmod.worldgen.ModPlacedFeatures;
import net.syvevan.dndmod.worldgen.biome.ModBiomes;
import net.syvevan.dndmod.worldgen.dimension.ModDimensions;
import net.syvevan.dndmod.worldgen.structure.ModStructures;

import static net.syvevan.dndmod.block.ModBlocks.*;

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
                // This single bootstrap registers the level stems of all three dimensions in turn,
                // so any further stem belongs in this same lambda.
                ModDimensions.shadowfellcontentbootstrapStem(context);
                ModDimensions.feywildcontentbootstrapStem(context);
                ModDimensions.hellcontentbootstrapStem(context);
            })
            .add(Registries.STRUCTURE, ModStructures::bootstrap)
            .add(Registries.JUKEBOX_SONG, ModSounds::bootstrap)
            .add(ForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

    /**
     * Forge posts this event for the data run. includeServer or includeClient decides, provider by
     * provider, whether each added provider actually runs.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // Registries arrive as a future. The loot, tag and loot-modifier providers take it as is
        // and resolve it only when they run.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The empty set means no particular loot table is required to exist. The single
        // sub-provider entry builds block loot from ModBlockLootTableProvider with the BLOCK
        // context parameters, so only block drops come from here.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Collections.emptySet(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTableProvider::new, LootContextParamSets.BLOCK)), lookupProvider));

        // The vanilla mining tags for the mod's blocks: pickaxe for the ores, metal and stone-like blocks, axe for
        // the wood sets and wooden blocks, shovel for the sand and hoe for the leaves.
        BlockTagsProvider blockTagsProvider = generator.addProvider(event.includeServer(),
                new BlockTagsProvider(packOutput, lookupProvider, "dndmod", existingFileHelper) {
                    @Override
                    protected void addTags(HolderLookup.Provider provider) {
                        // blocks() resolves each entry while addTags runs, after registration.
                        // These are mining-tool tags only; no tool-tier tag is filled here.
                        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(blocks(
                                AURELIA_BLOCK, RAW_AURELIA_BLOCK, MYTHRIL_BLOCK, RAW_MYTHRIL_BLOCK, DRAGON_STEEL_BLOCK,
                                RAW_DRAGON_STEEL_BLOCK, ADAMANTIUM_BLOCK, RAW_ADAMANTIUM_BLOCK, RUBY_BLOCK,
                                SAPPHIRE_BLOCK, TOPAZ_BLOCK, FROST_CRYSTAL_ORE, FIRE_CRYSTAL_ORE, AURELIA_ORE,
                                AURELIA_DEEPSLATE_ORE, MYTHRIL_ORE, MYTHRIL_DEEPSLATE_ORE, MYTHRIL_END_STONE_ORE,
                                MYTHRIL_NETHER_ORE, DRAGON_STEEL_ORE, DRAGON_STEEL_DEEPSLATE_ORE,
                                DRAGON_STEEL_END_STONE_ORE, SHADOWFELL_DRAGON_STEEL_ORE, SHADOWFELL_MYTHRIL_ORE,
                                SHADOWFELL_ADAMANTIUM_ORE, ADAMANTIUM_ORE, ADAMANTIUM_DEEPSLATE_ORE,
                                ADAMANTIUM_END_STONE_ORE, ADAMANTIUM_NETHER_ORE, RUBY_ORE, RUBY_DEEPSLATE_ORE,
                                RUBY_END_STONE_ORE, RUBY_NETHER_ORE, SAPPHIRE_ORE, SAPPHIRE_DEEPSLATE_ORE,
                                SAPPHIRE_END_STONE_ORE, SAPPHIRE_NETHER_ORE, TOPAZ_ORE, TOPAZ_DEEPSLATE_ORE,
                                TOPAZ_END_STONE_ORE, TOPAZ_NETHER_ORE, TURTLE_MASTER_BLOCK, NIGHTFATHER_PACT_BLOCK,
                                SHADOWFELL_STONE, BEHOLDER_SPAWNER_BLOCK));
                        tag(BlockTags.MINEABLE_WITH_AXE).add(blocks(
                                RED_MUSHROOM_VILLAGER_BLOCK, BROWN_MUSHROOM_VILLAGER_BLOCK, ELDERWOOD_LOG,
                                ELDERWOOD_WOOD, STRIPPED_ELDERWOOD_LOG, STRIPPED_ELDERWOOD_WOOD, ELDERWOOD_PLANKS,
                                ELDERWOOD_STAIRS, ELDERWOOD_SLAB, ELDERWOOD_BUTTON, ELDERWOOD_PRESSURE_PLATE,
                                ELDERWOOD_FENCE, ELDERWOOD_FENCE_GATE, ELDERWOOD_DOOR, ELDERWOOD_TRAP_DOOR, END_LOG,
                                END_WOOD, STRIPPED_END_LOG, STRIPPED_END_WOOD, END_PLANKS, END_STAIRS, END_SLAB,
                                END_BUTTON, END_PRESSURE_PLATE, END_FENCE, END_FENCE_GATE, END_DOOR, END_TRAP_DOOR,
                                FORGOTTEN_LOG, FORGOTTEN_WOOD, STRIPPED_FORGOTTEN_LOG, STRIPPED_FORGOTTEN_WOOD,
                                FORGOTTEN_PLANKS, FORGOTTEN_STAIRS, FORGOTTEN_SLAB, FORGOTTEN_BUTTON,
                                FORGOTTEN_PRESSURE_PLATE, FORGOTTEN_FENCE, FORGOTTEN_FENCE_GATE, FORGOTTEN_DOOR,
                                FORGOTTEN_TRAP_DOOR, CURSED_LOG, CURSED_WOOD, STRIPPED_CURSED_LOG,
                                STRIPPED_CURSED_WOOD, CURSED_PLANKS, CURSED_STAIRS, CURSED_SLAB, CURSED_BUTTON,
                                CURSED_PRESSURE_PLATE, CURSED_FENCE, CURSED_FENCE_GATE, CURSED_DOOR, CURSED_TRAP_DOOR));
                        // A single block is resolved with get() directly rather than through
                        // blocks().
                        tag(BlockTags.MINEABLE_WITH_SHOVEL).add(SHADOWFELL_SAND.get());
                        tag(BlockTags.MINEABLE_WITH_HOE).add(blocks(ELDERWOOD_LEAVES, END_LEAVES, CURSED_LEAVES));
                    }
                });
        // contentsGetter passes the block tags built above to the item tag provider. That is why
        // the block tag provider is created first and the reference addProvider returns is kept.
        generator.addProvider(event.includeServer(), new ModItemTagProvider(packOutput, lookupProvider,
                blockTagsProvider.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModEntityTypeTagProvider(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifierProvider(packOutput, lookupProvider));

        // Item models and block states are client assets, so they run only when client resources
        // are included.
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));

        // Writes BUILDER's entries as JSON. The namespace set limits output to entries under
        // "dndmod", so vanilla entries in the lookup are not written again.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, BUILDER, Set.of("dndmod")));
    }

    /**
     * Resolves each registry object and casts it to Block, keeping the argument order, so
     * blocks(ELDERWOOD_LEAVES, END_LEAVES, CURSED_LEAVES) yields a three-element array. A registry
     * object holding something other than a block fails the cast with ClassCastException. get()
     * needs the registries populated, which holds by the time addTags runs.
     */
    private static Block[] blocks(RegistryObject<?>... blocks) {
        return Arrays.stream(blocks).map(block -> (Block) block.get()).toArray(Block[]::new);
    }
}
