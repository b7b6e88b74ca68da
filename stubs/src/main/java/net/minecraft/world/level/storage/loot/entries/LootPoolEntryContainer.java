// Stand-in for Minecraft's LootPoolEntryContainer: one entry of a loot pool; its Builder keeps the entry's conditions.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import java.util.ArrayList;
import java.util.List;

public abstract class LootPoolEntryContainer {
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
    }
}
