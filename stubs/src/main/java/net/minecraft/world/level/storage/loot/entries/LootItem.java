// Stand-in for Minecraft's LootItem: a loot entry of one item, with its own functions.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LootItem extends LootPoolEntryContainer {
    private final ItemLike item;
    private final List<LootItemFunction> functions;

    LootItem(List<LootItemCondition> conditions, ItemLike item, List<LootItemFunction> functions) {
        super(conditions);
        this.item = item;
        this.functions = functions;
    }

    /** One of the item, through the entry's functions. */
    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        output.accept(LootItemFunction.applyAll(functions, new ItemStack(item), context));
    }

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item);
    }

    /**
     * Unlike Minecraft's entry builder, this one has no setWeight or setQuality.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> implements FunctionUserBuilder<Builder> {
        private final ItemLike item;
        private final List<LootItemFunction> functions = new ArrayList<>();

        Builder(ItemLike item) {
            this.item = item;
        }

        @Override
        public Builder unwrap() {
            return this;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(getConditions(), item, List.copyOf(functions));
        }
    }
}
