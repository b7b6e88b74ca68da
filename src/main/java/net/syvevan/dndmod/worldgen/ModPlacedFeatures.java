/*
 * Defines the placed-feature keys in the "dndmod" namespace and, during data generation, binds
 * each one to a configured feature and a list of placement modifiers. Every key is built by
 * registerKey when the class initialises, so other code can refer to it before bootstrap runs.
 * bootstrap then resolves configured features from the registry lookup and hands each key, holder
 * and modifier list to register, which stores the PlacedFeature in the bootstrap context. Ores get
 * a number and a triangular height band through ModOrePlacement. Trees go through the vanilla tree
 * placement with a sapling check, and surface patches combine rarity, in-chunk spread, heightmap
 * and biome filters.
 */
package net.syvevan.dndmod.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.syvevan.dndmod.block.ModBlocks;

/**
 * Only static members; the keys are identifiers, and the PlacedFeature values behind them exist
 * only after bootstrap has registered them.
 */
public class ModPlacedFeatures {
    /**
     * Each key pairs the placed-feature registry with a path, so this one becomes
     * dndmod:mythril_ore_placed, the id by which other data refers to the feature.
     */
    public static final ResourceKey<PlacedFeature> MYTHRIL_ORE_PLACED_KEY = registerKey("mythril_ore_placed");
    public static final ResourceKey<PlacedFeature> FEY_MYTHRIL_ORE_PLACED_KEY = registerKey("fey_mythril_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_MYTHRIL_ORE_PLACED_KEY = registerKey("nether_mythril_ore_placed");
    public static final ResourceKey<PlacedFeature> END_MYTHRIL_ORE_PLACED_KEY = registerKey("end_mythril_ore_placed");
    public static final ResourceKey<PlacedFeature> SHADOWFELL_MYTHRIL_ORE_PLACED_KEY = registerKey("shadowfell_mythril_ore_placed");

    public static final ResourceKey<PlacedFeature> ADAMANTIUM_ORE_PLACED_KEY = registerKey("adamantium_ore_placed");
    public static final ResourceKey<PlacedFeature> FEY_ADAMANTIUM_ORE_PLACED_KEY = registerKey("fey_adamantium_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_ADAMANTIUM_ORE_PLACED_KEY = registerKey("nether_adamantium_ore_placed");
    public static final ResourceKey<PlacedFeature> END_ADAMANTIUM_ORE_PLACED_KEY = registerKey("end_adamantium_ore_placed");
    public static final ResourceKey<PlacedFeature> SHADOWFELL_ADAMANTIUM_ORE_PLACED_KEY = registerKey("shadowfell_adamantium_ore_placed");

    public static final ResourceKey<PlacedFeature> FEY_AURELIA_ORE_PLACED_KEY = registerKey("fey_aurelia_ore_placed");

    public static final ResourceKey<PlacedFeature> NETHER_AURELIA_ORE_PLACED_KEY = registerKey("nether_aurelia_ore_placed");
    public static final ResourceKey<PlacedFeature> END_AURELIA_ORE_PLACED_KEY = registerKey("end_aurelia_ore_placed");

    public static final ResourceKey<PlacedFeature> DRAGON_STEEL_ORE_PLACED_KEY = registerKey("dragon_steel_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_DRAGON_STEEL_ORE_PLACED_KEY = registerKey("nether_dragon_steel_ore_placed");
    public static final ResourceKey<PlacedFeature> END_DRAGON_STEEL_ORE_PLACED_KEY = registerKey("end_dragon_steel_ore_placed");
    public static final ResourceKey<PlacedFeature> SHADOWFELL_DRAGON_STEEL_ORE_PLACED_KEY = registerKey("shadowfell_dragon_steel_ore_placed");

    public static final ResourceKey<PlacedFeature> RUBY_ORE_PLACED_KEY = registerKey("ruby_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_RUBY_ORE_PLACED_KEY = registerKey("nether_ruby_ore_placed");
    public static final ResourceKey<PlacedFeature> END_RUBY_ORE_PLACED_KEY = registerKey("end_ruby_ore_placed");

    public static final ResourceKey<PlacedFeature> SAPPHIRE_ORE_PLACED_KEY = registerKey("sapphire_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_SAPPHIRE_ORE_PLACED_KEY = registerKey("nether_sapphire_ore_placed");
    public static final ResourceKey<PlacedFeature> END_SAPPHIRE_ORE_PLACED_KEY = registerKey("end_sapphire_ore_placed");

    public static final ResourceKey<PlacedFeature> TOPAZ_ORE_PLACED_KEY = registerKey("topaz_ore_placed");
    public static final ResourceKey<PlacedFeature> NETHER_TOPAZ_ORE_PLACED_KEY = registerKey("nether_topaz_ore_placed");
    public static final ResourceKey<PlacedFeature> END_TOPAZ_ORE_PLACED_KEY = registerKey("end_topaz_ore_placed");

    /**
     * Tree and bush keys; the tree ones are placed through VegetationPlacements.treePlacement, the
     * raspberry one through an explicit modifier list.
     */
    public static final ResourceKey<PlacedFeature> ELDERWOOD_PLACED_KEY = registerKey("elderwood_placed");
    public static final ResourceKey<PlacedFeature> END_WOOD_PLACED_KEY = registerKey("end_wood_placed");
    public static final ResourceKey<PlacedFeature> FORGOTTEN_WOOD_PLACED_KEY = registerKey("forgotten_wood_placed");
    public static final ResourceKey<PlacedFeature> MASS_FORGOTTEN_WOOD_PLACED_KEY = registerKey("mass_forgotten_wood_placed");
    public static final ResourceKey<PlacedFeature> CURSED_WOOD_PLACED_KEY = registerKey("cursed_wood_placed");
    public static final ResourceKey<PlacedFeature> RASPBERRY_PLACED_KEY = registerKey("raspberry_placed");

    /**
     * These two and the mushroom keys below drop the _KEY suffix used above but are built the same
     * way.
     */
    public static final ResourceKey<PlacedFeature> COBWEB_PATCH_PLACED = registerKey("cobweb_patch_placed");
    public static final ResourceKey<PlacedFeature> WITHER_ROSE_PLACED = registerKey("wither_rose_placed");

    public static final ResourceKey<PlacedFeature> DENSE_RED_MUSHROOM_PLACED = registerKey("dense_red_mushroom_placed");
    public static final ResourceKey<PlacedFeature> DENSE_BROWN_MUSHROOM_PLACED = registerKey("dense_brown_mushroom_placed");

    /**
     * Each getOrThrow throws if its configured-feature key cannot be found in the lookup, so the
     * configured features must be available to the same data-generation run; one missing key stops
     * the whole bootstrap.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // One lookup shared by the calls down to the mushroom pair; it resolves keys to holders,
        // so each placed feature points at its configured feature instead of embedding it.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // The three shadowfell ores share a band from -64 to 40; triangle favours heights near the
        // midpoint, (-64 + 40) / 2 = -12, and makes the ends of the band rarest.
        register(context, SHADOWFELL_MYTHRIL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.SHADOWFELL_MYTHRIL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(40))));

        register(context, SHADOWFELL_ADAMANTIUM_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.SHADOWFELL_ADAMANTIUM_ORE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(40))));

        // Shadowfell dragon steel passes 8 to commonOrePlacement where the other two shadowfell
        // ores pass 5.
        register(context, SHADOWFELL_DRAGON_STEEL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.SHADOWFELL_DRAGON_STEEL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(8,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(40))));

        // Overworld and fey ores use -64 to 20, so their heights peak around -22.
        register(context, MYTHRIL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_MYTHRIL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        // End variants use 0 to 63, peaking near 31; end mythril and adamantium pass 10, end
        // dragon steel at 124 passes 5.
        register(context, END_MYTHRIL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.END_MYTHRIL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(10,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(63))));

        // Nether mythril and adamantium span 0 to 120, peaking at 60.
        register(context, NETHER_MYTHRIL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_MYTHRIL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(8,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(120))));

        register(context, FEY_MYTHRIL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.FEY_MYTHRIL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        register(context, ADAMANTIUM_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_ADAMANTIUM_ORE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        register(context, END_ADAMANTIUM_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.END_ADAMANTIUM_ORE_KEY),
                ModOrePlacement.commonOrePlacement(10,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(63))));

        register(context, NETHER_ADAMANTIUM_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_ADAMANTIUM_ORE_KEY),
                ModOrePlacement.commonOrePlacement(8,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(120))));

        register(context, FEY_ADAMANTIUM_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.FEY_ADAMANTIUM_ORE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        // Same -64 to 20 band as the other fey ores, with 4 passed rather than 5.
        register(context, FEY_AURELIA_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.FEY_AURELIA_ORE_KEY),
                ModOrePlacement.commonOrePlacement(4,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        register(context, END_DRAGON_STEEL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.END_DRAGON_STEEL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(63))));


        // The ruby, sapphire and topaz ores all pass 1, the lowest value here, and differ between
        // dimensions only in their height band.
        register(context, RUBY_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_RUBY_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        register(context, END_RUBY_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.END_RUBY_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(63))));

        // Nether ruby and sapphire stop at 50, peaking at 25, while nether topaz at 163 reaches
        // 60, peaking at 30.
        register(context, NETHER_RUBY_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_RUBY_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(50))));


        register(context, SAPPHIRE_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_SAPPHIRE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        register(context, END_SAPPHIRE_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.END_SAPPHIRE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(63))));

        register(context, NETHER_SAPPHIRE_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_SAPPHIRE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(50))));


        register(context, TOPAZ_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_TOPAZ_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20))));

        register(context, END_TOPAZ_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.END_TOPAZ_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(63))));

        register(context, NETHER_TOPAZ_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_TOPAZ_ORE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(60))));

        // countExtra turns its chance into list weights: 1 / 0.2 = 5, so 100 gets weight 4 and 110
        // gets weight 1, giving 110 attempts in one chunk of five on average; the reciprocal of
        // the chance must be a whole number or countExtra throws. treePlacement adds spread, a
        // surface-water-depth check, the ocean-floor heightmap, a biome filter and a test that the
        // given sapling could survive at the spot.
        register(context, ELDERWOOD_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELDERWOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(100, 0.2F, 10), ModBlocks.ELDERWOOD_SAPLING.get()));

        // 1 / 0.1 = 10, so 50 attempts get weight 9 and 55 get weight 1.
        register(context, END_WOOD_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.END_WOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(50, 0.1F, 5), ModBlocks.END_SAPLING.get()));

        // A rarity gate instead of a count: about one chunk in 40 gets a single attempt, so these
        // trees are sparse.
        register(context, FORGOTTEN_WOOD_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.FORGOTTEN_WOOD_KEY),
                VegetationPlacements.treePlacement(RarityFilter.onAverageOnceEvery(40), ModBlocks.FORGOTTEN_SAPLING.get()));

        // 1 / 0.5 = 2, so 2 and 4 attempts are equally likely.
        register(context, MASS_FORGOTTEN_WOOD_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.MASS_FORGOTTEN_WOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(2, 0.5F, 2), ModBlocks.FORGOTTEN_SAPLING.get()));

        // 20 attempts, or 21 in about one chunk of five.
        register(context, CURSED_WOOD_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.CURSED_WOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(20, 0.2F, 1), ModBlocks.CURSED_SAPLING.get()));

        // Rarity gates the chunk, spread picks a random column inside it, HEIGHTMAP_WORLD_SURFACE
        // moves the position onto the world-surface heightmap, and BiomeFilter drops it unless the
        // biome there lists this placed feature. Raspberry bushes pass the gate in about one chunk
        // of 64.
        register(context, RASPBERRY_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.RASPBERRY_BUSH_KEY),
                List.of(RarityFilter.onAverageOnceEvery(64), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));

        // Cobwebs pass the gate in about one chunk of 10, wither roses below in about one of 45.
        register(context, COBWEB_PATCH_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.COBWEB_PATCH),
                List.of(RarityFilter.onAverageOnceEvery(10), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));

        register(context, WITHER_ROSE_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.WITHER_ROSE_PATCH),
                List.of(RarityFilter.onAverageOnceEvery(45), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));


        // Resolves through a fresh context.lookup rather than configuredFeatures; both read the
        // configured-feature registry. Four attempts per chunk with no rarity gate and no
        // BiomeFilter, so positions are not checked against the biome's feature list, and
        // PlacementUtils.HEIGHTMAP uses the motion-blocking heightmap instead of the world
        // surface.
        register(context, DENSE_RED_MUSHROOM_PLACED, context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(ModConfiguredFeatures.HUGE_RED_MUSHROOM),
                List.of(CountPlacement.of(4), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP));
        register(context, DENSE_BROWN_MUSHROOM_PLACED, context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(ModConfiguredFeatures.HUGE_BROWN_MUSHROOM),
                List.of(CountPlacement.of(4), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP));
    }

    /**
     * Builds a key and registers nothing; a PlacedFeature exists for a key only once bootstrap
     * passes it to register.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name

    ) {
        // fromNamespaceAndPath rejects a path with characters outside the resource-location set,
        // so a bad name fails while the class initialises.
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("dndmod", name));
    }

    /**
     * Wraps the configured-feature holder and the modifiers in a PlacedFeature and records it
     * under key in the bootstrap context.
     */
    private static void register(BootstrapContext<PlacedFeature> context,
                                 ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration,
                                 List<PlacementModifier> modifiers) {
        // List.copyOf takes an unmodifiable snapshot and throws NullPointerException if the list
        // or any modifier is null; modifiers run in list order, each working on the positions the
        // previous one produced.
        context.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
