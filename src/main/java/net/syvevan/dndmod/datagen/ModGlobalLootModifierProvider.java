/*
 * Builds the data for the mod's global loot modifiers. The Forge provider calls start during data
 * generation, and each this.add call there records one named AddItemModifier built from an array
 * of loot conditions and one item from ModItems. The grass and leaf rules test the state of the
 * block being looted plus a random chance. Every other rule joins a vanilla loot table id, for a
 * chest or an entity, with a random chance into a single condition. No rule reads another's state,
 * so each rolls its own chance and several rules can fire on the same loot roll. Each name given
 * to add becomes a modifier id in the dndmod namespace.
 */
package net.syvevan.dndmod.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.loot.AddItemModifier;

/**
 * Writing the files is left to GlobalLootModifierProvider. This subclass only supplies the
 * constructor arguments and the rules built in start.
 */
public class ModGlobalLootModifierProvider extends GlobalLootModifierProvider {
    /**
     * Receives the output location and the still-pending registry lookup from the data generator.
     * Neither is stored here: both go straight to the parent, which waits for the future and then
     * passes the resolved lookup to start.
     */
    public ModGlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The string dndmod is the namespace under which every name passed to add is written, so
        // each rule's id is dndmod plus that name. Two add calls with the same name would compete
        // for the same id, so only one definition would survive.
        super(output, "dndmod", registries);
    }

    /**
     * Runs once per data generation pass with the resolved registry lookup, which this method
     * never reads, because every condition is built from fixed table ids, blocks and items. Each
     * add call is self-contained, so a rule can be added or removed without editing the others,
     * provided its name stays distinct.
     */
    @Override
    protected void start(HolderLookup.Provider registries) {

        // Seeds
        this.add("common_essence_seeds_from_short_grass", new AddItemModifier(new LootItemCondition[]{
                LootItemBlockStatePropertyCondition.hasBlockStateProperties(Blocks.SHORT_GRASS).build(),
                LootItemRandomChanceCondition.randomChance(0.2f).build()
        }, ModItems.COMMON_ESSENCE_SEEDS.get()));

        // Repeats the short-grass rule for Blocks.TALL_GRASS with the same 0.2 chance.
        // hasBlockStateProperties is given no property matchers, so it accepts every state of the
        // block. Neither grass rule names a loot table id, so they match any loot roll whose
        // context carries that block state. At 0.2 that is about one seed item for every five
        // matching rolls.
        this.add("common_essence_seeds_from_tall_grass", new AddItemModifier(new LootItemCondition[]{
                LootItemBlockStatePropertyCondition.hasBlockStateProperties(Blocks.TALL_GRASS).build(),
                LootItemRandomChanceCondition.randomChance(0.2f).build()
        }, ModItems.COMMON_ESSENCE_SEEDS.get()));

        // Tests a mod block, so ModBlocks.ELDERWOOD_LEAVES.get() has to resolve when start runs. A
        // chance of 0.15 gives roughly three apples per twenty matching rolls. Here the two tests
        // are two separate array entries, unlike the table-id rules below, which fold both tests
        // into one condition.
        this.add("blessed_appled_from_elderwood_trees", new AddItemModifier(new LootItemCondition[]{
                LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.ELDERWOOD_LEAVES.get()).build(),
                LootItemRandomChanceCondition.randomChance(0.15f).build()
        }, ModItems.ELDERWOOD_APPLE.get()));

        // Equipment
        this.add("chisel_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.75f)).build()
        }, ModItems.CHISEL.get()));

        // Calling .and on the table-id builder returns an all-of builder. Its build() makes one
        // condition that passes only when the id matches and the chance roll passes on the same
        // roll, so the array has a single element. withDefaultNamespace puts the id in the
        // minecraft namespace, so only the vanilla chests/bastion_treasure table matches, at 0.4.
        this.add("dormant_angel_reaper_from_bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_treasure")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.DORMANT_ANGEL_REAPER.get()));

        // Same item as the rule above, but on a different table at a quarter of the chance: 0.1
        // here against 0.4 in bastion_treasure. The two rules test different ids, so one chest
        // roll can match at most one of them.
        this.add("dormant_angel_reaper_from_bastion_other", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_other")).and(LootItemRandomChanceCondition.randomChance(0.1f)).build()
        }, ModItems.DORMANT_ANGEL_REAPER.get()));

        // The right-limb rule is one of nine rules here that read chests/end_city_treasure: the
        // two limbs, the orb and one rule per music disc. This one rolls 0.5.
        this.add("blightstar_right_limb_from_end", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.RIGHT_LIMB_BLIGHTSTAR.get()));

        // Shares its table and its 0.5 chance with the right-limb rule, but rolls separately. Per
        // chest, both limbs appear 0.25 of the time, exactly one appears 0.5 of the time, and
        // neither appears 0.25 of the time.
        this.add("blightstar_left_limb_from_end", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.LEFT_LIMB_BLIGHTSTAR.get()));

        // The name with its double underscore is used as it stands for the generated id, so
        // editing it renames the output, not the item. With the two limb rolls and this 0.4 roll,
        // an End City chest gets none of the three items with chance 0.5 × 0.5 × 0.6 = 0.15.
        this.add("orb_of_scrying__from_end", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.ORB_OF_SCRYING.get()));

        // chests/jungle_temple also carries the 0.75 Chisel rule above. The two rolls are
        // independent, so a chest gets both Chisel and Oathbow with chance 0.75 × 0.4 = 0.3, and
        // neither with chance 0.25 × 0.6 = 0.15.
        this.add("oathbow_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.OATHBOW.get()));
        
        // The table id chests/simple_dungeon decides where this rule fires, not the word spawner
        // in its name. The chance is 0.1, so about one dungeon chest in ten gets LIFEDRINKER.
        this.add("sword_of_life_stealing_from_spawner", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/simple_dungeon")).and(LootItemRandomChanceCondition.randomChance(0.1f)).build()
        }, ModItems.LIFEDRINKER.get()));

        // A second source of LIFEDRINKER, at 0.3 in desert pyramid chests. Opening one dungeon
        // chest and one pyramid chest yields at least one with chance 1 − 0.9 × 0.7 = 0.37.
        this.add("sword_of_life_stealing_from_desert_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.LIFEDRINKER.get()));

        // chests/nether_bridge is the fortress chest table. This rule rolls 0.3 and does not
        // depend on the Flame Tongue rule that reads the same table.
        this.add("vorpal_sword_from_nether_fortress", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.VORPAL_SWORD.get()));

        // With Vorpal Sword at 0.3 and this rule at 0.4 on the same table, both swords land in one
        // chest with chance 0.12, and neither does with chance 0.7 × 0.6 = 0.42.
        this.add("flame_tongue_from_nether_fortress", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.FLAME_TONGUE.get()));

        // 0.8 is the highest chance below 1 anywhere in this method, so Frostbrand is missing from
        // only one igloo chest in five on average.
        this.add("frostbrand_from_igloo", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/igloo_chest")).and(LootItemRandomChanceCondition.randomChance(0.8f)).build()
        }, ModItems.FROSTBRAND.get()));

        // chests/ancient_city gets three pieces of equipment at 0.5 each and six discs at 0.25
        // each. That averages 1.5 + 1.5 = 3 items from this class per chest.
        this.add("moonblade_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.MOONBLADE.get()));

        // Shares its table and 0.5 chance with Moonblade and the boots. With three independent
        // rolls, a chest holds 1.5 of these items on average and none at all with chance 0.5^3 =
        // 0.125.
        this.add("cloak_of_stealth_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.CLOAK_OF_STEALTH.get()));

        // The condition is identical to the cloak rule's; only the name and the item differ. The
        // distinct name is what keeps the two as separate generated modifiers.
        this.add("boots_of_stealth_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.BOOTS_OF_STEALTH.get()));

        // Reuses chests/abandoned_mineshaft, the table the four raw-ore rules below also read. No
        // disc section lists the mineshaft table, so a mineshaft chest can gain at most these five
        // items from this class.
        this.add("boots_of_levitation_from_mineshaft", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.BOOTS_OF_LEVITATION.get()));

        // Materials
        this.add("mythril_ore_from_mineshaft", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.RAW_MYTHRIL.get()));

        // Each raw ore, starting with mythril just above, gets its own 0.5 roll on the mineshaft
        // table. The rules differ only in name and item.
        this.add("adamantium_ore_from_mineshaft", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.RAW_ADAMANTIUM.get()));

        // The ores are rolled separately rather than one being picked, so a single chest can hold
        // several. Exactly two of the four at 0.5 happens with chance 6 × 0.0625 = 0.375.
        this.add("dragon_steel_ore_from_mineshaft", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.RAW_DRAGON_STEEL.get()));

        // With four 0.5 rolls, a mineshaft chest averages two raw ores. It gets none with chance
        // 0.5^4 = 0.0625, and all four equally often.
        this.add("aurelia_ore_from_mineshaft", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.RAW_AURELIA.get()));

        // Records
        // Luminas Ghost Music Disc
        this.add("luminas_ghost_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // Each disc gets one rule per chest table, twenty in all, every one at 0.25. Luminas
        // Ghost's list starts with ancient_city just above and continues with buried_treasure
        // here. A chest table left out of the list never yields this disc.
        this.add("luminas_ghost_from_buried_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/buried_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // The condition compares the whole id minecraft:chests/end_city_treasure. A mod's own
        // chest table with the same path but another namespace would not match.
        this.add("luminas_ghost_from_end_city_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // At 0.25 the random condition passes when the roll falls below a quarter. On average one
        // woodland mansion chest in four gains this disc.
        this.add("luminas_ghost_from_woodland_mansion", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/woodland_mansion")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        this.add("luminas_ghost_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/shipwreck_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // jungle_temple is read by eight rules here: Chisel, Oathbow and the six discs. A chest
        // gets none of the eight with chance 0.25 × 0.6 × 0.75^6 ≈ 0.027.
        this.add("luminas_ghost_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // desert_pyramid also feeds the 0.3 LIFEDRINKER rule. The two rules do not affect each
        // other, so a chest gets both with chance 0.3 × 0.25 = 0.075.
        this.add("luminas_ghost_from_desert_pyramid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // The stronghold has three chest tables: library, crossing and corridor. Each needs its
        // own rule because the id is compared whole, not by prefix.
        this.add("luminas_ghost_from_stronghold_library", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_library")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        this.add("luminas_ghost_from_stronghold_crossing", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_crossing")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        this.add("luminas_ghost_from_stronghold_corridor", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // pillager_outpost, like buried_treasure and woodland_mansion, appears only in the disc
        // sections. Its chests gain nothing else from this class.
        this.add("luminas_ghost_from_pillager_outpost", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/pillager_outpost")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // nether_bridge also carries the Vorpal Sword and Flame Tongue rules, so one fortress
        // chest rolls eight rules from this class: those two and the six discs.
        this.add("luminas_ghost_from_nether_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // Four bastion tables follow in every disc section: treasure, bridge, other and
        // hoglin_stable. Of these, treasure and other also carry the Dormant Angel Reaper rule, at
        // 0.4 and 0.1.
        this.add("luminas_ghost_from_bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        this.add("luminas_ghost_from_bastion_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        this.add("luminas_ghost_from_bastion_other", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_other")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        this.add("luminas_ghost_from_bastion_hoglin_stable", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_hoglin_stable")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // igloo_chest pairs this 0.25 roll with the 0.8 Frostbrand rule. A chest misses both with
        // chance 0.2 × 0.75 = 0.15.
        this.add("luminas_ghost_from_igloo_chest", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/igloo_chest")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        this.add("luminas_ghost_from_ruined_portal", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ruined_portal")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // Underwater ruins come as two tables, big and small. Each is listed on its own for the
        // same whole-id reason as the stronghold tables.
        this.add("luminas_ghost_from_underwater_ruin_big", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_big")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // This is the last of the twenty Luminas Ghost rules. Every later disc section repeats
        // exactly this table list, so keeping the six discs on the same tables means adding any
        // new table once in each section.
        this.add("luminas_ghost_from_underwater_ruin_small", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_small")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.LUMINAS_GHOST_MUSIC_DISC.get()));

        // Party 1 Music Disc
        this.add("party_1_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // The Party 1 section copies the Luminas Ghost list table for table; only the name prefix
        // and the item change. The ids stay unique because the prefix differs.
        this.add("party_1_from_buried_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/buried_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // Across the six disc rules on one chest, 6 × 0.25 = 1.5 discs are added on average. Each
        // disc is rolled apart from the others, so one chest can hold several different discs.
        this.add("party_1_from_end_city_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_woodland_mansion", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/woodland_mansion")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // shipwreck_treasure gains only disc rules from this class. A chest there gets at least
        // one of the six with chance 1 − 0.75^6 ≈ 0.822.
        this.add("party_1_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/shipwreck_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_desert_pyramid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // A given disc turns up in at least one of four stronghold library chests with chance 1 −
        // 0.75^4 ≈ 0.68.
        this.add("party_1_from_stronghold_library", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_library")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_stronghold_crossing", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_crossing")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_stronghold_corridor", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // Every disc uses the same 0.25 on every table, so no chest table is a better source of
        // one disc than another.
        this.add("party_1_from_pillager_outpost", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/pillager_outpost")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_nether_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // bastion_bridge has no rule outside the disc sections, so on this table each chest's
        // result comes only from the six 0.25 rolls.
        this.add("party_1_from_bastion_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // A bastion_other chest gets the Reaper and this disc together with chance 0.1 × 0.25 =
        // 0.025, about one chest in forty.
        this.add("party_1_from_bastion_other", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_other")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_bastion_hoglin_stable", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_hoglin_stable")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_igloo_chest", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/igloo_chest")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // ruined_portal gains only the six disc rules. It gets none of them with chance 0.75^6 ≈
        // 0.178, so roughly four chests in five gain at least one disc.
        this.add("party_1_from_ruined_portal", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ruined_portal")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        this.add("party_1_from_underwater_ruin_big", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_big")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // This closes the Party 1 list. The next section starts again at ancient_city with a new
        // disc and the same twenty ids.
        this.add("party_1_from_underwater_ruin_small", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_small")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.PARTY_1_MUSIC_DISC.get()));

        // Rock Song 1 Music Disc
        this.add("rock_song_1_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // Rock Song 1 repeats the same twenty tables with its own item. Like every item in this
        // method, its .get() is resolved when start runs.
        this.add("rock_song_1_from_buried_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/buried_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // end_city_treasure rolls this disc next to the two limb rules, the orb and the other
        // discs. Each id-plus-chance condition is tested on its own, so a chest can gain anywhere
        // from zero to nine items from this class.
        this.add("rock_song_1_from_end_city_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_woodland_mansion", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/woodland_mansion")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // On a table that gets only disc rules, exactly one disc lands with chance 6 × 0.25 ×
        // 0.75^5 ≈ 0.356.
        this.add("rock_song_1_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/shipwreck_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_desert_pyramid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // stronghold_library, stronghold_crossing and stronghold_corridor each roll six discs.
        // Each of the three tables averages 1.5 discs per chest.
        this.add("rock_song_1_from_stronghold_library", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_library")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_stronghold_crossing", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_crossing")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_stronghold_corridor", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // Two discs at once, from any pair of the six, has chance 15 × 0.25^2 × 0.75^4 ≈ 0.297 per
        // matching chest.
        this.add("rock_song_1_from_pillager_outpost", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/pillager_outpost")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_nether_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // All six discs in one chest needs every roll to pass: 0.25^6, about one chest in 4096.
        this.add("rock_song_1_from_bastion_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_bastion_other", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_other")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_bastion_hoglin_stable", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_hoglin_stable")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // igloo_chest averages 0.8 Frostbrand plus 1.5 discs, that is 2.3 items from this class
        // per chest.
        this.add("rock_song_1_from_igloo_chest", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/igloo_chest")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_ruined_portal", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ruined_portal")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        this.add("rock_song_1_from_underwater_ruin_big", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_big")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // Last Rock Song 1 rule. Its id ends in the table path like every rule here, so a search
        // for the path finds every rule on a table.
        this.add("rock_song_1_from_underwater_ruin_small", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_small")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.ROCK_SONG_1_MUSIC_DISC.get()));

        // Nightclub Song Music Disc
        this.add("nightclub_song_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // Nightclub Song is the fourth copy of the twenty-table list. Each rule name ends in the
        // table path it reads, which keeps the ids distinct within the section.
        this.add("nightclub_song_from_buried_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/buried_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_end_city_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_woodland_mansion", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/woodland_mansion")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // Changing the table id in one of these conditions moves only this disc's rule. The name
        // stays as written unless it is edited too, so the two can drift apart.
        this.add("nightclub_song_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/shipwreck_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_desert_pyramid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // The chance condition is built per rule, so changing this 0.25 alters only Nightclub Song
        // in stronghold library chests and leaves the other discs at 0.25.
        this.add("nightclub_song_from_stronghold_library", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_library")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_stronghold_crossing", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_crossing")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_stronghold_corridor", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // pillager_outpost chests roll this disc at 0.25. Nothing else in this method reads that
        // table, so its results come only from disc rules.
        this.add("nightclub_song_from_pillager_outpost", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/pillager_outpost")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_nether_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // bastion_bridge and bastion_hoglin_stable get only disc rules, unlike bastion_treasure
        // and bastion_other, which also carry the Reaper.
        this.add("nightclub_song_from_bastion_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_bastion_other", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_other")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_bastion_hoglin_stable", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_hoglin_stable")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // In igloo chests this roll sits beside Frostbrand's 0.8 roll. Neither changes the other's
        // odds.
        this.add("nightclub_song_from_igloo_chest", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/igloo_chest")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_ruined_portal", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ruined_portal")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        this.add("nightclub_song_from_underwater_ruin_big", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_big")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // End of the Nightclub Song list, again with the two underwater ruin tables last.
        this.add("nightclub_song_from_underwater_ruin_small", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_small")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.NIGHTCLUB_SONG_MUSIC_DISC.get()));

        // Ambient Song Music Disc
        this.add("ambient_song_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // Ambient Song follows the same twenty ids. Opening two buried treasure chests gives this
        // disc at least once with chance 1 − 0.75^2 = 0.4375.
        this.add("ambient_song_from_buried_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/buried_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_end_city_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // For woodland_mansion, each disc section adds one 0.25 rule, so a mansion chest rolls six
        // of them and nothing else from this class.
        this.add("ambient_song_from_woodland_mansion", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/woodland_mansion")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/shipwreck_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // A desert pyramid chest averages 0.3 LIFEDRINKER plus 1.5 discs, 1.8 items from this
        // class.
        this.add("ambient_song_from_desert_pyramid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_stronghold_library", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_library")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_stronghold_crossing", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_crossing")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // The condition compares the exact path stronghold_corridor. A misspelt path would match
        // no table, so the rule would never fire, and nothing here would report it.
        this.add("ambient_song_from_stronghold_corridor", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_pillager_outpost", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/pillager_outpost")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_nether_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // bastion_treasure averages 0.4 Reaper plus 1.5 discs, 1.9 items from this class per
        // chest.
        this.add("ambient_song_from_bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_bastion_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_bastion_other", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_other")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // bastion_hoglin_stable has only disc rules, so its odds match ruined_portal's: no disc
        // with chance about 0.178.
        this.add("ambient_song_from_bastion_hoglin_stable", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_hoglin_stable")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_igloo_chest", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/igloo_chest")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        this.add("ambient_song_from_ruined_portal", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ruined_portal")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // The big and small underwater ruin tables each get a full set of six disc rules.
        this.add("ambient_song_from_underwater_ruin_big", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_big")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // Last Ambient Song rule. One disc section remains with the same layout.
        this.add("ambient_song_from_underwater_ruin_small", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_small")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.AMBIENT_SONG_MUSIC_DISC.get()));

        // Feed the Thort Music Disc
        this.add("feed_the_thort_from_ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ancient_city")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // Feed the Thort is the sixth and last disc section, again twenty tables at 0.25. Sections
        // are grouped by disc, not by table, so the rules for one chest table are spread over six
        // sections.
        this.add("feed_the_thort_from_buried_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/buried_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_end_city_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // Like every disc rule, this one names its table through withDefaultNamespace, so the path
        // is read in the minecraft namespace.
        this.add("feed_the_thort_from_woodland_mansion", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/woodland_mansion")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/shipwreck_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // A jungle temple chest averages 0.75 + 0.4 + 1.5 = 2.65 items from this class.
        this.add("feed_the_thort_from_jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/jungle_temple")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // In desert pyramids this is the sixth disc roll. Each disc is still 0.25, so a player
        // sees every disc equally often there.
        this.add("feed_the_thort_from_desert_pyramid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/desert_pyramid")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_stronghold_library", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_library")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_stronghold_crossing", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_crossing")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // This third stronghold table completes the stronghold set for this disc.
        this.add("feed_the_thort_from_stronghold_corridor", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_pillager_outpost", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/pillager_outpost")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // A nether fortress chest averages 0.3 Vorpal Sword + 0.4 Flame Tongue + 1.5 discs = 2.2
        // items from this class.
        this.add("feed_the_thort_from_nether_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/nether_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // On bastion_treasure the 0.4 Reaper roll and this 0.25 roll pass together with chance
        // 0.1.
        this.add("feed_the_thort_from_bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_treasure")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_bastion_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_bridge")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_bastion_other", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_other")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // bastion_hoglin_stable ends the bastion tables in this section, as in the five before it.
        this.add("feed_the_thort_from_bastion_hoglin_stable", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/bastion_hoglin_stable")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_igloo_chest", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/igloo_chest")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        this.add("feed_the_thort_from_ruined_portal", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/ruined_portal")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // The big underwater ruin gets this disc at 0.25, the same as every other table in the
        // list.
        this.add("feed_the_thort_from_underwater_ruin_big", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_big")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));

        // This closes the disc rules: six discs times twenty tables gives 120 of them, every one
        // at 0.25.
        this.add("feed_the_thort_from_underwater_ruin_small", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("chests/underwater_ruin_small")).and(LootItemRandomChanceCondition.randomChance(0.25f)).build()
        }, ModItems.FEED_THE_THORT_MUSIC_DISC.get()));


        // COMMON
        this.add("common_essence_from_cow", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/cow")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // Entity rules use the same table-id form as the chest rules, but with entities/ paths, so
        // each matches the vanilla drop table of the mob named in the path. Every COMMON rule,
        // including cow just above, rolls 0.5 for one COMMON_ESSENCE.
        this.add("common_essence_from_pig", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/pig")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // The roll is independent of earlier kills, so 0.5 does not promise one essence every two
        // kills. Ten sheep kills give none with chance 0.5^10 ≈ 0.001.
        this.add("common_essence_from_sheep", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/sheep")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_chicken", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/chicken")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // horse, donkey and mule each have their own table id, so each needs its own rule. A mob
        // missing from this list gets no COMMON rule at all.
        this.add("common_essence_from_horse", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/horse")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_donkey", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/donkey")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_mule", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/mule")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // mooshroom is a separate id from cow, so it needs this rule of its own even though both
        // use the same item and chance.
        this.add("common_essence_from_mooshroom", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/mooshroom")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_ocelot", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ocelot")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_parrot", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/parrot")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_rabbit", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/rabbit")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // llama and camel are matched by separate ids. Each rolls its own 0.5.
        this.add("common_essence_from_llama", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/llama")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_cat", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/cat")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_fox", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/fox")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // All 34 COMMON rules share 0.5. Changing the rate for the whole group means editing each
        // rule, because no shared value ties them together.
        this.add("common_essence_from_panda", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/panda")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_bee", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/bee")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_turtle", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/turtle")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_axolotl", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/axolotl")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // glow_squid and squid are distinct ids with distinct rules. Killing one of each averages
        // one essence in total.
        this.add("common_essence_from_glow_squid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/glow_squid")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_squid", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/squid")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // The four fish, cod, salmon, tropical_fish and pufferfish, each get their own rule with
        // the same 0.5 chance.
        this.add("common_essence_from_cod", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/cod")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_salmon", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/salmon")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_tropical_fish", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/tropical_fish")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_pufferfish", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/pufferfish")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_bat", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/bat")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // villager and wandering_trader sit in the COMMON group at the same 0.5 as the animals.
        this.add("common_essence_from_villager", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/villager")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_wandering_trader", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/wandering_trader")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // allay rolls COMMON_ESSENCE like the animals above. Its table id is the only thing that
        // ties this rule to that mob.
        this.add("common_essence_from_allay", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/allay")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_armadillo", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/armadillo")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_camel", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/camel")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_frog", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/frog")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // Killing one of each of the 34 COMMON mobs once averages 34 × 0.5 = 17 COMMON_ESSENCE.
        this.add("common_essence_from_sniffer", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/sniffer")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        this.add("common_essence_from_strider", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/strider")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));

        // Last of the 34 COMMON rules. No mob in this group appears in any other group, so its
        // kills can yield only COMMON_ESSENCE from this class.
        this.add("common_essence_from_tadpole", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/tadpole")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.COMMON_ESSENCE.get()));


        // UNCOMMON
        this.add("uncommon_essence_from_creeper", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/creeper")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // UNCOMMON rules, creeper above included, roll 0.6 per kill, so three kills in five on
        // average.
        this.add("uncommon_essence_from_drowned", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/drowned")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_endermite", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/endermite")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // guardian has only this 0.6 rule. elder_guardian is a different id and is handled in the
        // higher groups.
        this.add("uncommon_essence_from_guardian", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/guardian")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // husk, drowned, zombie and zombie_villager are four separate ids, each with its own 0.6
        // rule.
        this.add("uncommon_essence_from_husk", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/husk")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_phantom", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/phantom")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_pillager", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/pillager")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_silverfish", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/silverfish")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // skeleton, bogged and wither_skeleton are separate ids. Of the three, only
        // wither_skeleton also has a RARE rule.
        this.add("uncommon_essence_from_skeleton", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/skeleton")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // slime is the only UNCOMMON rule below 0.6. At 0.4, a slime kill yields essence two times
        // in five.
        this.add("uncommon_essence_from_slime", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/slime")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_spider", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/spider")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_vex", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/vex")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // Three zombie kills give at least one UNCOMMON_ESSENCE with chance 1 − 0.4^3 = 0.936.
        this.add("uncommon_essence_from_zombie", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/zombie")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_zombie_villager", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/zombie_villager")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_breeze", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/breeze")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_bogged", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/bogged")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // Eleven mobs in this group, starting here with blaze, also have a RARE rule. Both rules
        // read the same table but roll separately, so a blaze kill gives both essences with chance
        // 0.6 × 0.3 = 0.18.
        this.add("uncommon_essence_from_blaze", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/blaze")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_ghast", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ghast")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_hoglin", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/hoglin")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // magma_cube rolls 0.6 here but only 0.1 in the RARE group. Both essences come from one
        // kill with chance 0.06.
        this.add("uncommon_essence_from_magma_cube", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/magma_cube")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_piglin", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/piglin")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // piglin_brute pairs this 0.6 with a 0.5 RARE roll, so both essences come together with
        // chance 0.3.
        this.add("uncommon_essence_from_piglin_brute", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/piglin_brute")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_wither_skeleton", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/wither_skeleton")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        this.add("uncommon_essence_from_zombified_piglin", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/zombified_piglin")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // witch rolls 0.6 here and 0.3 for RARE, averaging 0.9 essences per kill across the two
        // rules.
        this.add("uncommon_essence_from_witch", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/witch")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // shulker has only this UNCOMMON rule and no RARE counterpart, unlike its neighbours witch
        // and cave_spider.
        this.add("uncommon_essence_from_shulker", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/shulker")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // cave_spider is a separate id from spider. It also rolls RARE at 0.3, while spider gets
        // only this group.
        this.add("uncommon_essence_from_cave_spider", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/cave_spider")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // iron_golem rolls 0.6 here and 0.1 for RARE. It gets neither essence with chance 0.4 ×
        // 0.9 = 0.36.
        this.add("uncommon_essence_from_iron_golem", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/iron_golem")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.UNCOMMON_ESSENCE.get()));

        // RARE
        this.add("rare_essence_from_blaze", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/blaze")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // RARE chances vary per mob rather than sharing one value. ghast, like blaze above, rolls
        // 0.3 here on top of its 0.6 UNCOMMON roll.
        this.add("rare_essence_from_ghast", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ghast")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // A hoglin kill averages 0.6 + 0.3 = 0.9 essences across its UNCOMMON and RARE rules.
        this.add("rare_essence_from_hoglin", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/hoglin")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // magma_cube's RARE chance is 0.1, a third of the usual 0.3 in this group, so about one
        // kill in ten.
        this.add("rare_essence_from_magma_cube", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/magma_cube")).and(LootItemRandomChanceCondition.randomChance(0.1f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // piglin and zombified_piglin are separate ids. Each rolls RARE at 0.3 in its own rule.
        this.add("rare_essence_from_piglin", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/piglin")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // piglin_brute's 0.5 is higher than the 0.3 its plain piglin neighbour gets.
        this.add("rare_essence_from_piglin_brute", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/piglin_brute")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // wither_skeleton gets essence from both groups. It gets neither with chance 0.4 × 0.7 =
        // 0.28.
        this.add("rare_essence_from_wither_skeleton", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/wither_skeleton")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        this.add("rare_essence_from_zombified_piglin", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/zombified_piglin")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        this.add("rare_essence_from_witch", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/witch")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // cave_spider rolls 0.3 here. With its 0.6 UNCOMMON roll, it gets at least one essence
        // with chance 1 − 0.4 × 0.7 = 0.72.
        this.add("rare_essence_from_cave_spider", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/cave_spider")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // iron_golem's RARE roll is 0.1, the same low value as magma_cube's.
        this.add("rare_essence_from_iron_golem", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/iron_golem")).and(LootItemRandomChanceCondition.randomChance(0.1f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // ravager has no UNCOMMON rule. It rolls RARE at 0.75 here and VERY_RARE at 0.4 below:
        // both together with chance 0.3, neither with chance 0.25 × 0.6 = 0.15.
        this.add("rare_essence_from_ravager", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ravager")).and(LootItemRandomChanceCondition.randomChance(0.75f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // vindicator also has no UNCOMMON rule. It rolls 0.3 here and again 0.3 in VERY_RARE.
        this.add("rare_essence_from_vindicator", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/vindicator")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // evoker rolls RARE at 0.6 and VERY_RARE at 0.5, so it averages 1.1 essences per kill
        // across the two.
        this.add("rare_essence_from_evoker", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/evoker")).and(LootItemRandomChanceCondition.randomChance(0.6f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // enderman rolls 0.4 here and only 0.1 for VERY_RARE, so the rarer essence comes about one
        // kill in ten.
        this.add("rare_essence_from_enderman", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/enderman")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.RARE_ESSENCE.get()));

        // VERY RARE
        this.add("very_rare_essence_from_ravager", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ravager")).and(LootItemRandomChanceCondition.randomChance(0.4f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // vindicator's two 0.3 rolls give both essences with chance 0.09, and neither with chance
        // 0.7 × 0.7 = 0.49.
        this.add("very_rare_essence_from_vindicator", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/vindicator")).and(LootItemRandomChanceCondition.randomChance(0.3f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // For evoker, both RARE and VERY_RARE come from one kill with chance 0.6 × 0.5 = 0.3, and
        // neither with chance 0.4 × 0.5 = 0.2.
        this.add("very_rare_essence_from_evoker", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/evoker")).and(LootItemRandomChanceCondition.randomChance(0.5f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // A chance of 1 never fails, because the roll is always below 1, so only the table id
        // decides. Every roll of the warden table gains VERY_RARE_ESSENCE, and the LEGENDARY rule
        // adds its own.
        this.add("very_rare_essence_from_warden", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/warden")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // ender_dragon is one of the four tables with a certain VERY_RARE roll. Each of those four
        // also appears in the LEGENDARY group.
        this.add("very_rare_essence_from_ender_dragon", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ender_dragon")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // wither's table id is entities/wither, distinct from entities/wither_skeleton, which the
        // lower groups read.
        this.add("very_rare_essence_from_wither", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/wither")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // elder_guardian is a separate id from guardian. Guardian rolls only the 0.6 UNCOMMON
        // rule, so the two never share a rule here.
        this.add("very_rare_essence_from_elder_guardian", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/elder_guardian")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // enderman's 0.1 is the only VERY_RARE chance below 0.3.
        this.add("very_rare_essence_from_enderman", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/enderman")).and(LootItemRandomChanceCondition.randomChance(0.1f)).build()
        }, ModItems.VERY_RARE_ESSENCE.get()));

        // LEGENDARY
        this.add("legendary_essence_from_warden", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/warden")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.LEGENDARY_ESSENCE.get()));

        // The four LEGENDARY rules, warden just above and wither here, all use chance 1 on the
        // same four tables as the certain VERY_RARE rules. Each such roll gains one of each
        // essence.
        this.add("legendary_essence_from_wither", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/wither")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.LEGENDARY_ESSENCE.get()));

        // With chance 1, the table id alone gates this rule. Making a boss drop uncertain would
        // mean lowering this value.
        this.add("legendary_essence_from_ender_dragon", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/ender_dragon")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.LEGENDARY_ESSENCE.get()));

        // Last rule added. start then returns, and the parent provider serializes every rule
        // recorded above under its dndmod name.
        this.add("legendary_essence_from_elder_guardian", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(ResourceLocation.withDefaultNamespace("entities/elder_guardian")).and(LootItemRandomChanceCondition.randomChance(1f)).build()
        }, ModItems.LEGENDARY_ESSENCE.get()));
    }
}
