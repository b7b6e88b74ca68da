// Stand-in for Minecraft's LootPoolEntryContainer: one entry of a loot pool, with its conditions; its Builder keeps them until built.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class LootPoolEntryContainer {
    private final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    /** Whether the entry's conditions pass, so that it can give its loot. */
    public boolean canRun(LootContext context) {
        return conditions.stream().allMatch(condition -> condition.test(context));
    }

    /** Hands the entry's loot to the output. */
    public abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        @Override
        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return unwrap();
        }

        public AlternativesEntry.Builder otherwise(Builder<?> alternative) {
            return new AlternativesEntry.Builder(this, alternative);
        }

        protected List<LootItemCondition> getConditions() {
            return List.copyOf(conditions);
        }

        public abstract LootPoolEntryContainer build();
    }
}
