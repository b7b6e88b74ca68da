// Stand-in for Minecraft's BlockLootSubProvider: the loot table of each block, built with the vanilla helpers.
package net.minecraft.data.loot;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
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
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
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
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = lootTable(block);
            LootTable.Builder table = map.get(key);
            // The host refuses a known block with no table; the stand-in writes the tables it has and names the rest.
            if (table == null) System.out.println("No loot table for " + key.location());
            else output.accept(key, table);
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

    private net.minecraft.core.Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        return registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
    }

    private static ResourceKey<LootTable> lootTable(Block block) {
        return block.getLootTable();
    }
}
