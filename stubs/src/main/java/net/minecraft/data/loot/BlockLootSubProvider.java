// Stand-in for Minecraft's BlockLootSubProvider: the loot table of each block, built with the vanilla helpers.
package net.minecraft.data.loot;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final float[] NORMAL_LEAVES_STICK_CHANCES = {0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final HolderLookup.Provider registries;
    protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK.getValues();
    }

    /** Builds the tables, then hands over one per known block; a known block without a table is an error. */
    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        // Unlike the game's provider, the stub hands over every known block: it does not check
        // enabled features, does not skip blocks whose table is the empty one, and raises no error
        // for a key two blocks share or for a table no block claims.
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = lootTable(block);
            LootTable.Builder table = map.get(key);
            if (table == null) throw new IllegalStateException("Missing loot table " + key.location() + " for " + block);
            output.accept(key, table);
        }
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void add(Block block, LootTable.Builder table) {
        map.put(lootTable(block), table);
    }

    protected void dropSelf(Block block) {
        add(block, createSingleItemTable(block));
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(applyExplosionCondition(item, LootPool.lootPool().add(LootItem.lootTableItem(item))));
    }

    protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> builder) {
        return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.when(ExplosionCondition.survivesExplosion());
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
        return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.apply(ApplyExplosionDecay.explosionDecay());
    }

    protected LootItemCondition.Builder hasSilkTouch() {
        return () -> new MatchTool(enchantment(Enchantments.SILK_TOUCH));
    }

    /** The block itself with Silk Touch, else the given entry. */
    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool()
                .add(new AlternativesEntry.Builder(LootItem.lootTableItem(block).when(hasSilkTouch()), otherwise)));
    }

    protected LootTable.Builder createOreDrop(Block block, Item item) {
        return createSilkTouchDispatchTable(block, applyExplosionDecay(block,
                LootItem.lootTableItem(item).apply(ApplyBonusCount.addOreBonusCount(enchantment(Enchantments.FORTUNE)))));
    }

    /** The grown crop when the condition holds, else seeds; when it holds, bonus seeds too, more with Fortune. */
    protected LootTable.Builder createCropDrops(Block crop, Item grownCropItem, Item seedsItem, LootItemCondition.Builder grown) {
        return applyExplosionDecay(crop, LootTable.lootTable()
                .withPool(LootPool.lootPool().add(LootItem.lootTableItem(grownCropItem).when(grown).otherwise(LootItem.lootTableItem(seedsItem))))
                .withPool(LootPool.lootPool().when(grown).add(LootItem.lootTableItem(seedsItem)
                        .apply(ApplyBonusCount.addBonusBinomialDistributionCount(enchantment(Enchantments.FORTUNE), 0.5714286F, 3)))));
    }

    /** A table that gives nothing. */
    protected static LootTable.Builder noDrop() {
        return LootTable.lootTable();
    }

    /** The slab; the stand-in's slabs keep no double type, so always one. */
    protected LootTable.Builder createSlabItemTable(Block slab) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(applyExplosionDecay(slab, LootItem.lootTableItem(slab))));
    }

    /** The door; the stand-in's doors are one block with no halves, so the door drops once. */
    protected LootTable.Builder createDoorTable(Block door) {
        return createSingleItemTable(door);
    }

    /** The leaves with Silk Touch; else the sapling by the chance for the tool's Fortune level, and now and then one or two sticks. */
    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
        // The game's version gives the leaves for shears as well as Silk Touch, and neither tool
        // gets sticks there; here only Silk Touch counts, so shears get the sapling chance and
        // sticks.
        return createSilkTouchDispatchTable(leaves, applyExplosionCondition(leaves, LootItem.lootTableItem(sapling))
                .when(() -> new BonusLevelTableCondition(enchantment(Enchantments.FORTUNE), chances)))
                .withPool(LootPool.lootPool().when(hasSilkTouch().invert()).add(applyExplosionDecay(leaves, LootItem.lootTableItem(Items.STICK)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F))))
                        .when(() -> new BonusLevelTableCondition(enchantment(Enchantments.FORTUNE), NORMAL_LEAVES_STICK_CHANCES))));
    }

    private net.minecraft.core.Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        return registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
    }

    private static ResourceKey<LootTable> lootTable(Block block) {
        return block.getLootTable();
    }
}
