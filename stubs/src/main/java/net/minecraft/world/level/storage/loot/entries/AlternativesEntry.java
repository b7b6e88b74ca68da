// Stand-in for Minecraft's AlternativesEntry: the first of its entries whose conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import java.util.List;
import java.util.function.Consumer;

public class AlternativesEntry extends LootPoolEntryContainer {
    private final List<LootPoolEntryContainer> children;

    AlternativesEntry(List<LootItemCondition> conditions, List<LootPoolEntryContainer> children) {
        super(conditions);
        this.children = children;
    }

    @Override
    public boolean canRun(LootContext context) {
        return super.canRun(context) && children.stream().anyMatch(child -> child.canRun(context));
    }

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        // Children's conditions are tested again here after canRun tested them; Minecraft tests
        // them once per roll, so here random conditions may pick another child or none.
        children.stream().filter(child -> child.canRun(context)).findFirst().ifPresent(child -> child.createItemStack(output, context));
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> entries;

        public Builder(LootPoolEntryContainer.Builder<?>... entries) {
            this.entries = List.of(entries);
        }

        @Override
        public Builder unwrap() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(getConditions(), entries.stream().map(LootPoolEntryContainer.Builder::build).toList());
        }
    }
}
