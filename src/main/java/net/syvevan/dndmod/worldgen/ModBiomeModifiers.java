/*
 * Defines resource keys for biome modifiers in the "dndmod" namespace and, through bootstrap,
 * binds most of them to Forge add-features modifiers that attach placed features to sets of
 * biomes. The static keys are built by registerKey when the class loads. bootstrap then reads two
 * registry lookups from the context, one for placed features and one for biomes, and resolves
 * every biome and feature reference through them. Each registration pairs one key with three
 * things: a biome set (a vanilla dimension tag or a fixed list of biomes), a single placed
 * feature, and the decoration step at which that feature runs. The biome and placed-feature keys
 * it names must already be present in those lookups, or the lookup throws.
 */
package net.syvevan.dndmod.worldgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;
import net.syvevan.dndmod.worldgen.biome.ModBiomes;

/**
 * Holds only static members. The keys are stable identifiers that other code can refer to, and
 * bootstrap supplies the modifier stored under each key it registers.
 */
public class ModBiomeModifiers {
    // Mythril Ore
    public static final ResourceKey<BiomeModifier> ADD_MYTHRIL_ORE = registerKey("add_mythril_ore");
    /**
     * As with the other key fields, the string becomes the path of the identifier, so this one is
     * "dndmod:add_fey_mythril_ore". Renaming the Java field leaves the id unchanged, while editing
     * the string changes it.
     */
    public static final ResourceKey<BiomeModifier> ADD_FEY_MYTHRIL_ORE = registerKey("add_fey_mythril_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_MYTHRIL_ORE = registerKey("add_nether_mythril_ore");
    public static final ResourceKey<BiomeModifier> ADD_END_MYTHRIL_ORE = registerKey("add_end_mythril_ore");
    public static final ResourceKey<BiomeModifier> ADD_SHADOWFELL_MYTHRIL_ORE = registerKey("add_shadowfell_mythril_ore");
    
    // Adamantium Ore
    public static final ResourceKey<BiomeModifier> ADD_ADAMANTIUM_ORE = registerKey("add_adamantium_ore");
    /**
     * The adamantium keys follow the mythril layout of overworld, fey, nether, end and shadowfell
     * variants. Each is its own modifier, so every dimension or biome group can be paired with its
     * own placed feature.
     */
    public static final ResourceKey<BiomeModifier> ADD_FEY_ADAMANTIUM_ORE = registerKey("add_fey_adamantium_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_ADAMANTIUM_ORE = registerKey("add_nether_adamantium_ore");
    public static final ResourceKey<BiomeModifier> ADD_END_ADAMANTIUM_ORE = registerKey("add_end_adamantium_ore");
    public static final ResourceKey<BiomeModifier> ADD_SHADOWFELL_ADAMANTIUM_ORE = registerKey("add_shadowfell_adamantium_ore");
    
    // Aurelia Ore
    public static final ResourceKey<BiomeModifier> ADD_AURELIA_ORE = registerKey("add_aurelia_ore");
    public static final ResourceKey<BiomeModifier> ADD_FEY_AURELIA_ORE = registerKey("add_fey_aurelia_ore");
    public static final ResourceKey<BiomeModifier> ADD_FEY_DEEPSLATE_AURELIA_ORE = registerKey("add_fey_deepslate_aurelia_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_AURELIA_ORE = registerKey("add_nether_aurelia_ore");
    public static final ResourceKey<BiomeModifier> ADD_END_AURELIA_ORE = registerKey("add_end_aurelia_ore");
    
    // Dragon Steel Ore
    public static final ResourceKey<BiomeModifier> ADD_DRAGON_STEEL_ORE = registerKey("add_dragon_steel_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_DRAGON_STEEL_ORE = registerKey("add_nether_dragon_steel_ore");
    public static final ResourceKey<BiomeModifier> ADD_END_DRAGON_STEEL_ORE = registerKey("add_end_dragon_steel_ore");
    public static final ResourceKey<BiomeModifier> ADD_SHADOWFELL_DRAGON_STEEL_ORE = registerKey("add_shadowfell_dragon_steel_ore");
    
    // Gem Ore
    public static final ResourceKey<BiomeModifier> ADD_RUBY_ORE = registerKey("add_ruby_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_RUBY_ORE = registerKey("add_nether_ruby_ore");
    public static final ResourceKey<BiomeModifier> ADD_END_RUBY_ORE = registerKey("add_end_ruby_ore");
    
    public static final ResourceKey<BiomeModifier> ADD_SAPPHIRE_ORE = registerKey("add_sapphire_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_SAPPHIRE_ORE = registerKey("add_nether_sapphire_ore");
    public static final ResourceKey<BiomeModifier> ADD_END_SAPPHIRE_ORE = registerKey("add_end_sapphire_ore");
    
    public static final ResourceKey<BiomeModifier> ADD_TOPAZ_ORE = registerKey("add_topaz_ore");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_TOPAZ_ORE = registerKey("add_nether_topaz_ore");
    public static final ResourceKey<BiomeModifier> ADD_END_TOPAZ_ORE = registerKey("add_end_topaz_ore");
    
    // Trees
    public static final ResourceKey<BiomeModifier> ADD_ELDERWOOD_TREE = registerKey("add_tree_elderwood");
    /**
     * The tree paths put "tree" before the biome word, so ADD_END_TREE becomes
     * "dndmod:add_tree_end". The id cannot be derived from the field name by rewording it; read
     * the string.
     */
    public static final ResourceKey<BiomeModifier> ADD_END_TREE = registerKey("add_tree_end");
    public static final ResourceKey<BiomeModifier> ADD_FORGOTTEN_TREE = registerKey("add_tree_forgotten");
    /**
     * Kept separate from ADD_FORGOTTEN_TREE because bootstrap pairs it with a different biome and
     * a different placed feature. The two ids can change independently.
     */
    public static final ResourceKey<BiomeModifier> ADD_MASS_FORGOTTEN_TREE = registerKey("add_mass_tree_forgotten");
    public static final ResourceKey<BiomeModifier> ADD_CURSED_TREE = registerKey("add_tree_cursed");
    
    // Bushes
    public static final ResourceKey<BiomeModifier> ADD_RASPBERRY_BUSH = registerKey("add_raspberry_bush");

    // Spawns
    public static final ResourceKey<BiomeModifier> SPAWN_YELLOW_CHICKEN = registerKey("spawn_yellow_chicken");
    public static final ResourceKey<BiomeModifier> SPAWN_PURPLE_CHICKEN = registerKey("spawn_purple_chicken");
    public static final ResourceKey<BiomeModifier> SPAWN_BLUE_CHICKEN = registerKey("spawn_blue_chicken");
    public static final ResourceKey<BiomeModifier> SPAWN_GREEN_CHICKEN = registerKey("spawn_green_chicken");

    /**
     * Receives a bootstrap context for the biome-modifier registry and registers one
     * AddFeaturesBiomeModifier for each key it handles. Each modifier is built from the biomes to
     * change, a direct holder set containing one placed feature, and the generation step. Nothing
     * is returned; the results live in the context.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        // Lookups from the context turn keys into holders. getOrThrow fails at once if a key is
        // missing, so a typo or an unregistered placed feature stops bootstrap instead of
        // producing an empty modifier.
        HolderGetter<PlacedFeature> placedFeature = context.lookup(Registries.PLACED_FEATURE);
        // The same biome lookup serves two kinds of input below. Tag keys such as
        // BiomeTags.IS_OVERWORLD yield a tag-backed set whose members depend on the tag's
        // contents. Single biome keys each yield one holder, which HolderSet.direct packs into a
        // fixed list.
        HolderGetter<Biome> biome = context.lookup(Registries.BIOME);

        // Register standard ore placement - Normal Overworld
        context.register(ADD_MYTHRIL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.MYTHRIL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Same shape as the overworld call above, but scoped to the IS_END tag and pointing at a
        // separate placed feature. End ore placement can therefore be tuned without touching the
        // overworld one.
        context.register(ADD_END_MYTHRIL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.END_MYTHRIL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Uses IS_NETHER with its own placed feature. The step stays UNDERGROUND_ORES, so this
        // feature is decorated alongside the other ores of each nether biome.
        context.register(ADD_NETHER_MYTHRIL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.NETHER_MYTHRIL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // The fey set is a fixed list of four mod biomes. The same list is repeated for fey
        // adamantium and fey aurelia below, so adding or removing a fey biome means editing all
        // three lists to keep them matching.
        context.register(ADD_FEY_MYTHRIL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.BLESSED_FOREST),
                        biome.getOrThrow(ModBiomes.VOIDBLOOM_FOREST),
                        biome.getOrThrow(ModBiomes.MUSHROOM_FOREST),
                        biome.getOrThrow(ModBiomes.CURSED_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.FEY_MYTHRIL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // SHADOWFELL_PLAINS is the only biome in this set. It also receives adamantium, dragon
        // steel and the forgotten tree below, each as a separate modifier, so any one can be
        // removed without affecting the others.
        context.register(ADD_SHADOWFELL_MYTHRIL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.SHADOWFELL_PLAINS)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.SHADOWFELL_MYTHRIL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Mirrors the shadowfell mythril modifier above, with only the key and placed feature
        // swapped.
        context.register(ADD_SHADOWFELL_ADAMANTIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.SHADOWFELL_PLAINS)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.SHADOWFELL_ADAMANTIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        context.register(ADD_SHADOWFELL_DRAGON_STEEL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.SHADOWFELL_PLAINS)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.SHADOWFELL_DRAGON_STEEL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Overworld adamantium uses the tag-backed set, so any biome carried by IS_OVERWORLD
        // receives it, including entries added to that tag from elsewhere.
        context.register(ADD_ADAMANTIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.ADAMANTIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        context.register(ADD_END_ADAMANTIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.END_ADAMANTIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        context.register(ADD_NETHER_ADAMANTIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.NETHER_ADAMANTIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Second copy of the four-biome fey list; keep it in step with the mythril and aurelia
        // copies.
        context.register(ADD_FEY_ADAMANTIUM_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.BLESSED_FOREST),
                        biome.getOrThrow(ModBiomes.VOIDBLOOM_FOREST),
                        biome.getOrThrow(ModBiomes.MUSHROOM_FOREST),
                        biome.getOrThrow(ModBiomes.CURSED_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.FEY_ADAMANTIUM_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Third copy of the fey list. This modifier uses the plain fey aurelia key and its placed
        // feature.
        context.register(ADD_FEY_AURELIA_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.BLESSED_FOREST),
                        biome.getOrThrow(ModBiomes.VOIDBLOOM_FOREST),
                        biome.getOrThrow(ModBiomes.MUSHROOM_FOREST),
                        biome.getOrThrow(ModBiomes.CURSED_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.FEY_AURELIA_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Scoped to IS_END, pairing the end dragon steel key with its own placed feature.
        context.register(ADD_END_DRAGON_STEEL_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.END_DRAGON_STEEL_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Gem ores - Ruby
        context.register(ADD_RUBY_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.RUBY_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Ruby, sapphire and topaz each follow the same pattern of one tag-backed modifier for the
        // overworld, the end and the nether. Each modifier points at a distinct placed-feature
        // key, so the three dimensions can use different vein rules.
        context.register(ADD_END_RUBY_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.END_RUBY_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        context.register(ADD_NETHER_RUBY_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.NETHER_RUBY_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Gem ores - Sapphire
        context.register(ADD_SAPPHIRE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.SAPPHIRE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // End sapphire, same tag and step as the end ruby entry above.
        context.register(ADD_END_SAPPHIRE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.END_SAPPHIRE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Nether sapphire; only the key and the placed feature differ from the nether ruby entry.
        context.register(ADD_NETHER_SAPPHIRE_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.NETHER_SAPPHIRE_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Gem ores - Topaz
        context.register(ADD_TOPAZ_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.TOPAZ_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // End topaz, following the ruby and sapphire end entries.
        context.register(ADD_END_TOPAZ_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.END_TOPAZ_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
                
        // Nether topaz completes the three-dimension gem pattern.
        context.register(ADD_NETHER_TOPAZ_ORE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biome.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.NETHER_TOPAZ_ORE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Trees switch to VEGETAL_DECORATION, which in the vanilla decoration order runs after
        // UNDERGROUND_ORES. These features are therefore placed with surface vegetation rather
        // than with ores.
        context.register(ADD_ELDERWOOD_TREE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.BLESSED_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.ELDERWOOD_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
                
        // Each tree modifier targets exactly one mod biome. CURSED_FOREST gets its tree here and
        // also appears in the fey ore lists above.
        context.register(ADD_CURSED_TREE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.CURSED_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.CURSED_WOOD_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
                
        // Despite the "end" in its key, this modifier targets the single mod biome
        // VOIDBLOOM_FOREST rather than the IS_END tag, so it does not spread across End biomes.
        context.register(ADD_END_TREE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.VOIDBLOOM_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.END_WOOD_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
                
        // SHADOWFELL_PLAINS gets the ordinary forgotten-wood feature, while FORGOTTEN_FOREST gets
        // the mass variant in the next call.
        context.register(ADD_FORGOTTEN_TREE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.SHADOWFELL_PLAINS)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.FORGOTTEN_WOOD_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
                
        // Uses a different placed feature from the one above, so the two biomes can differ in tree
        // density while sharing the tree type.
        context.register(ADD_MASS_FORGOTTEN_TREE, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(ModBiomes.FORGOTTEN_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.MASS_FORGOTTEN_WOOD_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
                
        // Unlike the other vegetal modifiers, this one targets four vanilla biomes looked up by
        // key from Biomes. Any forest variant not in this list gets no bushes unless it is added
        // here.
        context.register(ADD_RASPBERRY_BUSH, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biome.getOrThrow(Biomes.FOREST),
                        biome.getOrThrow(Biomes.DARK_FOREST),
                        biome.getOrThrow(Biomes.FLOWER_FOREST),
                        biome.getOrThrow(Biomes.BIRCH_FOREST)
                ),
                HolderSet.direct(placedFeature.getOrThrow(ModPlacedFeatures.RASPBERRY_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
    }

    /**
     * Builds a key in Forge's biome-modifier registry with the fixed namespace "dndmod" and the
     * given path; for example, "add_ruby_ore" gives dndmod:add_ruby_ore. It registers nothing
     * itself: a key holds data only once bootstrap registers a value under it. The path must use
     * characters that resource locations allow, or creating it throws during class loading.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(ForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("dndmod", name));
    }
}
