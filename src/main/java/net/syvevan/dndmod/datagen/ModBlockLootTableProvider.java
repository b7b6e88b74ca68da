/*
 * Builds the loot tables for the blocks registered in ModBlocks during data generation. generate()
 * makes one add or dropSelf call per block, using the base class's helpers. Storage, wood and
 * utility blocks drop themselves, and ores drop their raw item or gem unless mined with Silk
 * Touch. The essence crops and the raspberry bush get tables gated on age, and the spawner and
 * portals get empty tables. getKnownBlocks tells the base class which blocks need a table, so a
 * registered block with no matching call here makes generation fail. woodSet applies dropSelf to a
 * list of blocks.
 */
package net.syvevan.dndmod.datagen;

import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.block.ModBlocks;
import net.syvevan.dndmod.block.custom.CommonEssenceCropBlock;
import net.syvevan.dndmod.item.ModItems;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    protected ModBlockLootTableProvider(HolderLookup.Provider registries){
        // The empty set means no item is exempt from explosion losses. Enabling every feature flag
        // keeps any block from being skipped because its feature is disabled. The base class keeps
        // the registries lookup as this.registries, and the raspberry table below uses it to find
        // Fortune.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // dropSelf builds a one-pool table that drops the block's own item once, if it survives an
        // explosion.
        this.dropSelf(ModBlocks.AURELIA_BLOCK.get());
        this.dropSelf(ModBlocks.RAW_AURELIA_BLOCK.get());
        this.dropSelf(ModBlocks.MYTHRIL_BLOCK.get());
        this.dropSelf(ModBlocks.RAW_MYTHRIL_BLOCK.get());
        this.dropSelf(ModBlocks.DRAGON_STEEL_BLOCK.get());
        this.dropSelf(ModBlocks.RAW_DRAGON_STEEL_BLOCK.get());
        this.dropSelf(ModBlocks.ADAMANTIUM_BLOCK.get());
        this.dropSelf(ModBlocks.RAW_ADAMANTIUM_BLOCK.get());
        this.dropSelf(ModBlocks.RUBY_BLOCK.get());
        this.dropSelf(ModBlocks.SAPPHIRE_BLOCK.get());
        this.dropSelf(ModBlocks.TOPAZ_BLOCK.get());
        // With Silk Touch the block drops itself. Otherwise it drops exactly two raw elderwood.
        // applyExplosionCondition makes that whole stack pass one survival roll when an explosion
        // breaks the block.
        this.add(ModBlocks.MAGIC_BLOCK.get(),
                block -> createSilkTouchDispatchTable(block, this.applyExplosionCondition(block,
                        LootItem.lootTableItem(ModItems.RAW_ELDERWOOD.get())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2f))))));

        // add calls the lambda with the block right away. The lambda ignores its parameter and
        // fetches the same block again, so both references must be changed together when an entry
        // is copied. createOreDrop gives the ore itself under Silk Touch. Otherwise it gives one
        // of the named item, raised by the ore Fortune bonus and reduced by explosion decay.
        this.add(ModBlocks.AURELIA_ORE.get(),
                block -> createOreDrop(ModBlocks.AURELIA_ORE.get(), ModItems.RAW_AURELIA.get()));
        this.add(ModBlocks.AURELIA_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.AURELIA_DEEPSLATE_ORE.get(), ModItems.RAW_AURELIA.get()));

        this.add(ModBlocks.MYTHRIL_ORE.get(),
                block -> createOreDrop(ModBlocks.MYTHRIL_ORE.get(), ModItems.RAW_MYTHRIL.get()));
        this.add(ModBlocks.MYTHRIL_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.MYTHRIL_DEEPSLATE_ORE.get(), ModItems.RAW_MYTHRIL.get()));
        this.add(ModBlocks.MYTHRIL_END_STONE_ORE.get(),
                block -> createOreDrop(ModBlocks.MYTHRIL_END_STONE_ORE.get(), ModItems.RAW_MYTHRIL.get()));
        this.add(ModBlocks.MYTHRIL_NETHER_ORE.get(),
                block -> createOreDrop(ModBlocks.MYTHRIL_NETHER_ORE.get(), ModItems.RAW_MYTHRIL.get()));

        this.add(ModBlocks.DRAGON_STEEL_ORE.get(),
                block -> createOreDrop(ModBlocks.DRAGON_STEEL_ORE.get(), ModItems.RAW_DRAGON_STEEL.get()));
        this.add(ModBlocks.DRAGON_STEEL_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.DRAGON_STEEL_DEEPSLATE_ORE.get(), ModItems.RAW_DRAGON_STEEL.get()));
        this.add(ModBlocks.DRAGON_STEEL_END_STONE_ORE.get(),
                block -> createOreDrop(ModBlocks.DRAGON_STEEL_END_STONE_ORE.get(), ModItems.RAW_DRAGON_STEEL.get()));

        this.add(ModBlocks.ADAMANTIUM_ORE.get(),
                block -> createOreDrop(ModBlocks.ADAMANTIUM_ORE.get(), ModItems.RAW_ADAMANTIUM.get()));
        this.add(ModBlocks.ADAMANTIUM_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.ADAMANTIUM_DEEPSLATE_ORE.get(), ModItems.RAW_ADAMANTIUM.get()));
        this.add(ModBlocks.ADAMANTIUM_END_STONE_ORE.get(),
                block -> createOreDrop(ModBlocks.ADAMANTIUM_END_STONE_ORE.get(), ModItems.RAW_ADAMANTIUM.get()));
        this.add(ModBlocks.ADAMANTIUM_NETHER_ORE.get(),
                block -> createOreDrop(ModBlocks.ADAMANTIUM_NETHER_ORE.get(), ModItems.RAW_ADAMANTIUM.get()));


        // The gem ores follow the same pattern, but hand out the gem item itself in place of a raw
        // item.
        this.add(ModBlocks.RUBY_ORE.get(),
                block -> createOreDrop(ModBlocks.RUBY_ORE.get(), ModItems.RUBY.get()));
        this.add(ModBlocks.RUBY_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.RUBY_DEEPSLATE_ORE.get(), ModItems.RUBY.get()));
        this.add(ModBlocks.RUBY_END_STONE_ORE.get(),
                block -> createOreDrop(ModBlocks.RUBY_END_STONE_ORE.get(), ModItems.RUBY.get()));
        this.add(ModBlocks.RUBY_NETHER_ORE.get(),
                block -> createOreDrop(ModBlocks.RUBY_NETHER_ORE.get(), ModItems.RUBY.get()));

        this.add(ModBlocks.SAPPHIRE_ORE.get(),
                block -> createOreDrop(ModBlocks.SAPPHIRE_ORE.get(), ModItems.SAPPHIRE.get()));
        this.add(ModBlocks.SAPPHIRE_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.SAPPHIRE_DEEPSLATE_ORE.get(), ModItems.SAPPHIRE.get()));
        this.add(ModBlocks.SAPPHIRE_END_STONE_ORE.get(),
                block -> createOreDrop(ModBlocks.SAPPHIRE_END_STONE_ORE.get(), ModItems.SAPPHIRE.get()));
        this.add(ModBlocks.SAPPHIRE_NETHER_ORE.get(),
                block -> createOreDrop(ModBlocks.SAPPHIRE_NETHER_ORE.get(), ModItems.SAPPHIRE.get()));

        this.add(ModBlocks.TOPAZ_ORE.get(),
                block -> createOreDrop(ModBlocks.TOPAZ_ORE.get(), ModItems.TOPAZ.get()));
        this.add(ModBlocks.TOPAZ_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.TOPAZ_DEEPSLATE_ORE.get(), ModItems.TOPAZ.get()));
        this.add(ModBlocks.TOPAZ_END_STONE_ORE.get(),
                block -> createOreDrop(ModBlocks.TOPAZ_END_STONE_ORE.get(), ModItems.TOPAZ.get()));
        this.add(ModBlocks.TOPAZ_NETHER_ORE.get(),
                block -> createOreDrop(ModBlocks.TOPAZ_NETHER_ORE.get(), ModItems.TOPAZ.get()));

        // This condition holds only when the broken crop's age property equals 6; this table
        // treats that value as ripe.
        LootItemCondition.Builder CommonlootItemConditionBuilder = LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.COMMON_ESSENCE_CROP.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(CommonEssenceCropBlock.AGE, 6));

        // createCropDrops gives one essence plus seeds when the condition holds, with the seed
        // count raised by a binomial Fortune bonus. It gives only a seed when the condition fails,
        // so an unripe crop still returns its seed.
        this.add(ModBlocks.COMMON_ESSENCE_CROP.get(), createCropDrops(ModBlocks.COMMON_ESSENCE_CROP.get(),
                ModItems.COMMON_ESSENCE.get(), ModItems.COMMON_ESSENCE_SEEDS.get(), CommonlootItemConditionBuilder));


        // Each rarity needs its own condition, because the condition is bound to the block passed
        // to hasBlockStateProperties.
        LootItemCondition.Builder UncommonlootItemConditionBuilder = LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.UNCOMMON_ESSENCE_CROP.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(CommonEssenceCropBlock.AGE, 6));

        this.add(ModBlocks.UNCOMMON_ESSENCE_CROP.get(), createCropDrops(ModBlocks.UNCOMMON_ESSENCE_CROP.get(),
                ModItems.UNCOMMON_ESSENCE.get(), ModItems.UNCOMMON_ESSENCE_SEEDS.get(), UncommonlootItemConditionBuilder));

        LootItemCondition.Builder RarelootItemConditionBuilder = LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.RARE_ESSENCE_CROP.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(CommonEssenceCropBlock.AGE, 6));

        this.add(ModBlocks.RARE_ESSENCE_CROP.get(), createCropDrops(ModBlocks.RARE_ESSENCE_CROP.get(),
                ModItems.RARE_ESSENCE.get(), ModItems.RARE_ESSENCE_SEEDS.get(), RarelootItemConditionBuilder));

        LootItemCondition.Builder VeryRarelootItemConditionBuilder = LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.VERY_RARE_ESSENCE_CROP.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(CommonEssenceCropBlock.AGE, 6));

        this.add(ModBlocks.VERY_RARE_ESSENCE_CROP.get(), createCropDrops(ModBlocks.VERY_RARE_ESSENCE_CROP.get(),
                ModItems.VERY_RARE_ESSENCE.get(), ModItems.VERY_RARE_ESSENCE_SEEDS.get(), VeryRarelootItemConditionBuilder));

        LootItemCondition.Builder LegendarylootItemConditionBuilder = LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.LEGENDARY_ESSENCE_CROP.get())
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(CommonEssenceCropBlock.AGE, 6));

        this.add(ModBlocks.LEGENDARY_ESSENCE_CROP.get(), createCropDrops(ModBlocks.LEGENDARY_ESSENCE_CROP.get(),
                ModItems.LEGENDARY_ESSENCE.get(), ModItems.LEGENDARY_ESSENCE_SEEDS.get(), LegendarylootItemConditionBuilder));

        // lookupOrThrow and getOrThrow throw if the enchantment registry or the Fortune entry is
        // absent, which stops generation at this point.
        HolderLookup.RegistryLookup<Enchantment> registryLookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        // There are two pools, each gated on a single age. Age 3 yields 2 to 3 berries and age 2
        // yields 1 to 2, and a uniform Fortune bonus of 0 up to the level is added. With Fortune
        // II a ripe bush gives 2 to 5 berries. Ages 0 and 1 match neither pool and drop nothing.
        // applyExplosionDecay wraps the whole table, so an explosion can lower the counts.
        this.add(ModBlocks.RASPBERRY_BUSH.get(), block -> applyExplosionDecay(block, LootTable.lootTable()
                .withPool(
                        LootPool.lootPool()
                                .when(
                                        LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.RASPBERRY_BUSH.get())
                                                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SweetBerryBushBlock.AGE, 3))
                                )
                                .add(LootItem.lootTableItem(ModItems.RASPBERRY_BERRIES.get()))
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 3.0F)))
                                .apply(ApplyBonusCount.addUniformBonusCount(registryLookup.getOrThrow(Enchantments.FORTUNE)))
                )
                .withPool(
                        LootPool.lootPool()
                                .when(
                                        LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.RASPBERRY_BUSH.get())
                                                .setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SweetBerryBushBlock.AGE, 2))
                                )
                                .add(LootItem.lootTableItem(ModItems.RASPBERRY_BERRIES.get()))
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                                .apply(ApplyBonusCount.addUniformBonusCount(registryLookup.getOrThrow(Enchantments.FORTUNE)))
                )));

        // Crystal and shadowfell ores: the crystal or raw item ModItems pairs with the ore, else the ore itself.
        this.dropSelf(ModBlocks.FROST_CRYSTAL_ORE.get());
        // The fire crystal ore uses the same Silk Touch and Fortune pattern as the ores above. The
        // shadowfell ores share RAW_DRAGON_STEEL, RAW_MYTHRIL and RAW_ADAMANTIUM with the ordinary
        // ores.
        this.add(ModBlocks.FIRE_CRYSTAL_ORE.get(),
                block -> createOreDrop(ModBlocks.FIRE_CRYSTAL_ORE.get(), ModItems.FIRE_CRYSTAL.get()));
        this.add(ModBlocks.SHADOWFELL_DRAGON_STEEL_ORE.get(),
                block -> createOreDrop(ModBlocks.SHADOWFELL_DRAGON_STEEL_ORE.get(), ModItems.RAW_DRAGON_STEEL.get()));
        this.add(ModBlocks.SHADOWFELL_MYTHRIL_ORE.get(),
                block -> createOreDrop(ModBlocks.SHADOWFELL_MYTHRIL_ORE.get(), ModItems.RAW_MYTHRIL.get()));
        this.add(ModBlocks.SHADOWFELL_ADAMANTIUM_ORE.get(),
                block -> createOreDrop(ModBlocks.SHADOWFELL_ADAMANTIUM_ORE.get(), ModItems.RAW_ADAMANTIUM.get()));

        // Job blocks, the pact altar and the shadowfell ground drop themselves.
        this.dropSelf(ModBlocks.RED_MUSHROOM_VILLAGER_BLOCK.get());
        this.dropSelf(ModBlocks.BROWN_MUSHROOM_VILLAGER_BLOCK.get());
        this.dropSelf(ModBlocks.TURTLE_MASTER_BLOCK.get());
        this.dropSelf(ModBlocks.NIGHTFATHER_PACT_BLOCK.get());
        this.dropSelf(ModBlocks.SHADOWFELL_SAND.get());
        this.dropSelf(ModBlocks.SHADOWFELL_STONE.get());

        // The spawner and the portals drop nothing.
        this.add(ModBlocks.BEHOLDER_SPAWNER_BLOCK.get(), noDrop());
        this.add(ModBlocks.SHADOWFELL_PORTAL_BLOCK.get(), noDrop());
        this.add(ModBlocks.FEYWILD_PORTAL_BLOCK.get(), noDrop());

        // The wood sets: each block drops itself, slabs and doors by their own tables, leaves their sapling.
        woodSet(ModBlocks.ELDERWOOD_LOG, ModBlocks.ELDERWOOD_WOOD, ModBlocks.STRIPPED_ELDERWOOD_LOG, ModBlocks.STRIPPED_ELDERWOOD_WOOD,
                ModBlocks.ELDERWOOD_PLANKS, ModBlocks.ELDERWOOD_SAPLING, ModBlocks.ELDERWOOD_STAIRS, ModBlocks.ELDERWOOD_BUTTON,
                ModBlocks.ELDERWOOD_PRESSURE_PLATE, ModBlocks.ELDERWOOD_FENCE, ModBlocks.ELDERWOOD_FENCE_GATE, ModBlocks.ELDERWOOD_TRAP_DOOR);
        // createSlabItemTable drops two slabs from a double slab and one otherwise.
        // createDoorTable drops the door only from its lower half, so one door gives one item.
        this.add(ModBlocks.ELDERWOOD_SLAB.get(), block -> createSlabItemTable(ModBlocks.ELDERWOOD_SLAB.get()));
        this.add(ModBlocks.ELDERWOOD_DOOR.get(), block -> createDoorTable(ModBlocks.ELDERWOOD_DOOR.get()));
        // createLeavesDrops drops the leaves themselves with shears or Silk Touch. Otherwise it
        // drops the named sapling, at chances that rise with Fortune level, and sometimes sticks.
        this.add(ModBlocks.ELDERWOOD_LEAVES.get(), block -> createLeavesDrops(block, ModBlocks.ELDERWOOD_SAPLING.get(), NORMAL_LEAVES_SAPLING_CHANCES));

        // Only blocks that drop themselves belong in a woodSet call. Slabs, doors and leaves get
        // their own tables, and listing them here as well would make the later add overwrite this
        // entry, or be overwritten by it.
        woodSet(ModBlocks.END_LOG, ModBlocks.END_WOOD, ModBlocks.STRIPPED_END_LOG, ModBlocks.STRIPPED_END_WOOD,
                ModBlocks.END_PLANKS, ModBlocks.END_SAPLING, ModBlocks.END_STAIRS, ModBlocks.END_BUTTON,
                ModBlocks.END_PRESSURE_PLATE, ModBlocks.END_FENCE, ModBlocks.END_FENCE_GATE, ModBlocks.END_TRAP_DOOR);
        this.add(ModBlocks.END_SLAB.get(), block -> createSlabItemTable(ModBlocks.END_SLAB.get()));
        this.add(ModBlocks.END_DOOR.get(), block -> createDoorTable(ModBlocks.END_DOOR.get()));
        this.add(ModBlocks.END_LEAVES.get(), block -> createLeavesDrops(block, ModBlocks.END_SAPLING.get(), NORMAL_LEAVES_SAPLING_CHANCES));

        woodSet(ModBlocks.FORGOTTEN_LOG, ModBlocks.FORGOTTEN_WOOD, ModBlocks.STRIPPED_FORGOTTEN_LOG, ModBlocks.STRIPPED_FORGOTTEN_WOOD,
                ModBlocks.FORGOTTEN_PLANKS, ModBlocks.FORGOTTEN_SAPLING, ModBlocks.FORGOTTEN_STAIRS, ModBlocks.FORGOTTEN_BUTTON,
                ModBlocks.FORGOTTEN_PRESSURE_PLATE, ModBlocks.FORGOTTEN_FENCE, ModBlocks.FORGOTTEN_FENCE_GATE, ModBlocks.FORGOTTEN_TRAP_DOOR);
        this.add(ModBlocks.FORGOTTEN_SLAB.get(), block -> createSlabItemTable(ModBlocks.FORGOTTEN_SLAB.get()));
        this.add(ModBlocks.FORGOTTEN_DOOR.get(), block -> createDoorTable(ModBlocks.FORGOTTEN_DOOR.get()));

        woodSet(ModBlocks.CURSED_LOG, ModBlocks.CURSED_WOOD, ModBlocks.STRIPPED_CURSED_LOG, ModBlocks.STRIPPED_CURSED_WOOD,
                ModBlocks.CURSED_PLANKS, ModBlocks.CURSED_SAPLING, ModBlocks.CURSED_STAIRS, ModBlocks.CURSED_BUTTON,
                ModBlocks.CURSED_PRESSURE_PLATE, ModBlocks.CURSED_FENCE, ModBlocks.CURSED_FENCE_GATE, ModBlocks.CURSED_TRAP_DOOR);
        this.add(ModBlocks.CURSED_SLAB.get(), block -> createSlabItemTable(ModBlocks.CURSED_SLAB.get()));
        this.add(ModBlocks.CURSED_DOOR.get(), block -> createDoorTable(ModBlocks.CURSED_DOOR.get()));
        this.add(ModBlocks.CURSED_LEAVES.get(), block -> createLeavesDrops(block, ModBlocks.CURSED_SAPLING.get(), NORMAL_LEAVES_SAPLING_CHANCES));
    }

    /** The blocks of a wood set that simply drop themselves. */
    @SafeVarargs
    private void woodSet(RegistryObject<Block>... blocks) {
        // @SafeVarargs suppresses the generic array warning for the RegistryObject<Block> varargs;
        // the method only reads from the array. Each entry is resolved with get(), so registration
        // must be finished before generate runs.
        for (RegistryObject<Block> block : blocks) this.dropSelf(block.get());
    }
    @Override
    protected Iterable<Block> getKnownBlocks(){
        // The method reference builds an Iterable whose iterator() starts a new stream on each
        // call, so the base class can walk the blocks more than once. Each pass calls get() on
        // every registry entry.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;

    }
}
