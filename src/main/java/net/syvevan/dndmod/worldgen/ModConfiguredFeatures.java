/*
 * Each static key is created when the class loads. bootstrap then pairs each key with a feature
 * type and a configuration through the small register helper. The ore features share rule tests
 * and two-target lists built once at the top of bootstrap, and the trees share one shape from
 * tree. The patches and huge mushrooms use vanilla feature types filled with mod or vanilla
 * blocks.
 */
package net.syvevan.dndmod.worldgen;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.syvevan.dndmod.block.ModBlocks;

/**
 * Configured-feature keys in the "dndmod" namespace and, through bootstrap, what each one builds.
 * ModPlacedFeatures and ModTreeGrowers look these keys up by name.
 */
public class ModConfiguredFeatures {
    /**
     * The path given here becomes the registry id, for example dndmod:overworld_mythril_ore.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_MYTHRIL_ORE_KEY = registerKey("overworld_mythril_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FEY_MYTHRIL_ORE_KEY = registerKey("fey_mythril_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_MYTHRIL_ORE_KEY = registerKey("nether_mythril_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_MYTHRIL_ORE_KEY = registerKey("end_mythril_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SHADOWFELL_MYTHRIL_ORE_KEY = registerKey("shadowfell_mythril_ore");

    /**
     * Adamantium follows the same five-dimension pattern as mythril.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_ADAMANTIUM_ORE_KEY = registerKey("overworld_adamantium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FEY_ADAMANTIUM_ORE_KEY = registerKey("fey_adamantium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_ADAMANTIUM_ORE_KEY = registerKey("nether_adamantium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_ADAMANTIUM_ORE_KEY = registerKey("end_adamantium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SHADOWFELL_ADAMANTIUM_ORE_KEY = registerKey("shadowfell_adamantium_ore");

    /**
     * Aurelia has a feature only for the Feywild.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> FEY_AURELIA_ORE_KEY = registerKey("fey_aurelia_ore");

    /**
     * Dragon steel has features only for the End and the Shadowfell.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_DRAGON_STEEL_ORE_KEY = registerKey("end_dragon_steel_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SHADOWFELL_DRAGON_STEEL_ORE_KEY = registerKey("shadowfell_dragon_steel_ore");

    /**
     * Each gem has features for the overworld, the Nether and the End, with none for the Feywild
     * or the Shadowfell.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_RUBY_ORE_KEY = registerKey("overworld_ruby_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_RUBY_ORE_KEY = registerKey("nether_ruby_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_RUBY_ORE_KEY = registerKey("end_ruby_ore");

    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_SAPPHIRE_ORE_KEY = registerKey("overworld_sapphire_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_SAPPHIRE_ORE_KEY = registerKey("nether_sapphire_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_SAPPHIRE_ORE_KEY = registerKey("end_sapphire_ore");

    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_TOPAZ_ORE_KEY = registerKey("overworld_topaz_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_TOPAZ_ORE_KEY = registerKey("nether_topaz_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_TOPAZ_ORE_KEY = registerKey("end_topaz_ore");

    /**
     * Keys for the trees, followed by the berry-bush patch.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELDERWOOD_KEY = registerKey("elderwood");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_WOOD_KEY = registerKey("end_wood");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FORGOTTEN_WOOD_KEY = registerKey("forgotten_wood");
    /**
     * bootstrap gives this key exactly the same configuration as FORGOTTEN_WOOD_KEY; only the key
     * differs.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> MASS_FORGOTTEN_WOOD_KEY = registerKey("mass_forgotten_wood");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CURSED_WOOD_KEY = registerKey("cursed_wood");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RASPBERRY_BUSH_KEY = registerKey("raspberry_bush");

    /**
     * Patches of single vanilla blocks.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> COBWEB_PATCH = registerKey("cobweb_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WITHER_ROSE_PATCH = registerKey("wither_rose_patch");

    /**
     * Huge mushrooms built from the vanilla mushroom blocks.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_RED_MUSHROOM = registerKey("huge_red_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HUGE_BROWN_MUSHROOM = registerKey("huge_brown_mushroom");

    /**
     * Data-generation entry point. Ores replace the host stone of their dimension (the Feywild
     * uses the overworld noise, so its ores sit in stone and deepslate); trees are a straight
     * trunk with a blob of leaves.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // A TagMatchTest accepts any block in the vanilla tag, so every stone variant listed there
        // can host an ore.
        RuleTest stoneReplaceables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        RuleTest deepslateReplaceables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        // A BlockMatchTest accepts exactly one block, so Nether and End ores replace only
        // netherrack or end stone and skip other blocks in those dimensions.
        RuleTest netherrackReplaceables = new BlockMatchTest(Blocks.NETHERRACK);
        RuleTest endReplaceables = new BlockMatchTest(Blocks.END_STONE);
        // The registry object is read here, inside bootstrap, and not in a static field, so the
        // block has already been registered by the time it is read.
        RuleTest shadowfellReplaceables = new BlockMatchTest(ModBlocks.SHADOWFELL_STONE.get());

        // Each list has two targets. Within one vein, a position matching the stone tag receives
        // the normal ore, and one matching the deepslate tag receives the deepslate ore.
        List<OreConfiguration.TargetBlockState> mythrilOres = List.of(
                OreConfiguration.target(stoneReplaceables, ModBlocks.MYTHRIL_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateReplaceables, ModBlocks.MYTHRIL_DEEPSLATE_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> adamantiumOres = List.of(
                OreConfiguration.target(stoneReplaceables, ModBlocks.ADAMANTIUM_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateReplaceables, ModBlocks.ADAMANTIUM_DEEPSLATE_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> aureliaOres = List.of(
                OreConfiguration.target(stoneReplaceables, ModBlocks.AURELIA_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateReplaceables, ModBlocks.AURELIA_DEEPSLATE_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> rubyOres = List.of(
                OreConfiguration.target(stoneReplaceables, ModBlocks.RUBY_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateReplaceables, ModBlocks.RUBY_DEEPSLATE_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> sapphireOres = List.of(
                OreConfiguration.target(stoneReplaceables, ModBlocks.SAPPHIRE_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateReplaceables, ModBlocks.SAPPHIRE_DEEPSLATE_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> topazOres = List.of(
                OreConfiguration.target(stoneReplaceables, ModBlocks.TOPAZ_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateReplaceables, ModBlocks.TOPAZ_DEEPSLATE_ORE.get().defaultBlockState()));

        // Metal ores come in veins of up to 9 blocks, gem ores in veins of up to 5.
        register(context, OVERWORLD_MYTHRIL_ORE_KEY, Feature.ORE, new OreConfiguration(mythrilOres, 9));
        // The Feywild feature reuses the overworld's target list and size, so the two features are
        // identical apart from their key.
        register(context, FEY_MYTHRIL_ORE_KEY, Feature.ORE, new OreConfiguration(mythrilOres, 9));
        // The single-target constructor takes one rule test and one ore state, since netherrack
        // has no deepslate layer.
        register(context, NETHER_MYTHRIL_ORE_KEY, Feature.ORE, new OreConfiguration(netherrackReplaceables,
                ModBlocks.MYTHRIL_NETHER_ORE.get().defaultBlockState(), 9));
        register(context, END_MYTHRIL_ORE_KEY, Feature.ORE, new OreConfiguration(endReplaceables,
                ModBlocks.MYTHRIL_END_STONE_ORE.get().defaultBlockState(), 9));
        // Shadowfell ores match the default block set in CustomNoiseSettings, so they land in the
        // dimension's bulk terrain.
        register(context, SHADOWFELL_MYTHRIL_ORE_KEY, Feature.ORE, new OreConfiguration(shadowfellReplaceables,
                ModBlocks.SHADOWFELL_MYTHRIL_ORE.get().defaultBlockState(), 9));

        register(context, OVERWORLD_ADAMANTIUM_ORE_KEY, Feature.ORE, new OreConfiguration(adamantiumOres, 9));
        // As with mythril, the Feywild adamantium entry is identical to the overworld one.
        register(context, FEY_ADAMANTIUM_ORE_KEY, Feature.ORE, new OreConfiguration(adamantiumOres, 9));
        register(context, NETHER_ADAMANTIUM_ORE_KEY, Feature.ORE, new OreConfiguration(netherrackReplaceables,
                ModBlocks.ADAMANTIUM_NETHER_ORE.get().defaultBlockState(), 9));
        register(context, END_ADAMANTIUM_ORE_KEY, Feature.ORE, new OreConfiguration(endReplaceables,
                ModBlocks.ADAMANTIUM_END_STONE_ORE.get().defaultBlockState(), 9));
        register(context, SHADOWFELL_ADAMANTIUM_ORE_KEY, Feature.ORE, new OreConfiguration(shadowfellReplaceables,
                ModBlocks.SHADOWFELL_ADAMANTIUM_ORE.get().defaultBlockState(), 9));

        // The aurelia list has both a stone and a deepslate target, although only this Feywild
        // feature uses it.
        register(context, FEY_AURELIA_ORE_KEY, Feature.ORE, new OreConfiguration(aureliaOres, 9));

        // Dragon steel is a metal, so its veins hold up to 9 blocks.
        register(context, END_DRAGON_STEEL_ORE_KEY, Feature.ORE, new OreConfiguration(endReplaceables,
                ModBlocks.DRAGON_STEEL_END_STONE_ORE.get().defaultBlockState(), 9));
        register(context, SHADOWFELL_DRAGON_STEEL_ORE_KEY, Feature.ORE, new OreConfiguration(shadowfellReplaceables,
                ModBlocks.SHADOWFELL_DRAGON_STEEL_ORE.get().defaultBlockState(), 9));

        // The gem ores from here on pass a vein size of 5.
        register(context, OVERWORLD_RUBY_ORE_KEY, Feature.ORE, new OreConfiguration(rubyOres, 5));
        register(context, NETHER_RUBY_ORE_KEY, Feature.ORE, new OreConfiguration(netherrackReplaceables,
                ModBlocks.RUBY_NETHER_ORE.get().defaultBlockState(), 5));
        register(context, END_RUBY_ORE_KEY, Feature.ORE, new OreConfiguration(endReplaceables,
                ModBlocks.RUBY_END_STONE_ORE.get().defaultBlockState(), 5));

        register(context, OVERWORLD_SAPPHIRE_ORE_KEY, Feature.ORE, new OreConfiguration(sapphireOres, 5));
        register(context, NETHER_SAPPHIRE_ORE_KEY, Feature.ORE, new OreConfiguration(netherrackReplaceables,
                ModBlocks.SAPPHIRE_NETHER_ORE.get().defaultBlockState(), 5));
        register(context, END_SAPPHIRE_ORE_KEY, Feature.ORE, new OreConfiguration(endReplaceables,
                ModBlocks.SAPPHIRE_END_STONE_ORE.get().defaultBlockState(), 5));

        register(context, OVERWORLD_TOPAZ_ORE_KEY, Feature.ORE, new OreConfiguration(topazOres, 5));
        register(context, NETHER_TOPAZ_ORE_KEY, Feature.ORE, new OreConfiguration(netherrackReplaceables,
                ModBlocks.TOPAZ_NETHER_ORE.get().defaultBlockState(), 5));
        register(context, END_TOPAZ_ORE_KEY, Feature.ORE, new OreConfiguration(endReplaceables,
                ModBlocks.TOPAZ_END_STONE_ORE.get().defaultBlockState(), 5));

        // Every tree shares the shape from tree; only the log and leaf blocks differ.
        register(context, ELDERWOOD_KEY, Feature.TREE, tree(ModBlocks.ELDERWOOD_LOG.get(), ModBlocks.ELDERWOOD_LEAVES.get()));
        register(context, END_WOOD_KEY, Feature.TREE, tree(ModBlocks.END_LOG.get(), ModBlocks.END_LEAVES.get()));
        // The forgotten wood set has no leaves block, so its trees are bare trunks.
        register(context, FORGOTTEN_WOOD_KEY, Feature.TREE, tree(ModBlocks.FORGOTTEN_LOG.get(), Blocks.AIR));
        // Same trunk-only configuration as FORGOTTEN_WOOD_KEY.
        register(context, MASS_FORGOTTEN_WOOD_KEY, Feature.TREE, tree(ModBlocks.FORGOTTEN_LOG.get(), Blocks.AIR));
        register(context, CURSED_WOOD_KEY, Feature.TREE, tree(ModBlocks.CURSED_LOG.get(), ModBlocks.CURSED_LEAVES.get()));

        // simplePatchConfiguration wraps the simple-block feature in a random patch with the
        // vanilla helper's default tries and spread. The simple-block feature places a block only
        // where that block can survive, so a bush lands only on ground that can hold it.
        register(context, RASPBERRY_BUSH_KEY, Feature.RANDOM_PATCH, FeatureUtils.simplePatchConfiguration(Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.RASPBERRY_BUSH.get()))));
        register(context, COBWEB_PATCH, Feature.RANDOM_PATCH, FeatureUtils.simplePatchConfiguration(Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.COBWEB))));
        register(context, WITHER_ROSE_PATCH, Feature.RANDOM_PATCH, FeatureUtils.simplePatchConfiguration(Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.WITHER_ROSE))));

        // The last argument is the cap radius: 2 for the red mushroom here and 3 for the brown
        // one.
        register(context, HUGE_RED_MUSHROOM, Feature.HUGE_RED_MUSHROOM, new HugeMushroomFeatureConfiguration(
                BlockStateProvider.simple(Blocks.RED_MUSHROOM_BLOCK), BlockStateProvider.simple(Blocks.MUSHROOM_STEM), 2));
        register(context, HUGE_BROWN_MUSHROOM, Feature.HUGE_BROWN_MUSHROOM, new HugeMushroomFeatureConfiguration(
                BlockStateProvider.simple(Blocks.BROWN_MUSHROOM_BLOCK), BlockStateProvider.simple(Blocks.MUSHROOM_STEM), 3));
    }

    /**
     * A trunk of 5 to 11 logs topped by a blob of leaves of radius 2.
     */
    private static TreeConfiguration tree(Block log, Block leaves) {
        // Trunk height is base 5 plus a random 0 to 4 plus a random 0 to 2, giving 5 at the least
        // and 5 + 4 + 2 = 11 at the most. The foliage is a blob of radius 2, offset 0 and height
        // 3, and TwoLayersFeatureSize(1, 0, 1) sets the clear space the tree needs around its
        // trunk.
        return new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(log),
                new StraightTrunkPlacer(5, 4, 2),
                BlockStateProvider.simple(leaves),
                new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 3),
                new TwoLayersFeatureSize(1, 0, 1)).build();
    }

    /**
     * Creates a key only; nothing is registered until bootstrap passes the key to register.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("dndmod", name));
    }

    /**
     * The generic bounds tie the configuration type to the feature's own type, so a mismatched
     * feature and configuration pair fails to compile.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
