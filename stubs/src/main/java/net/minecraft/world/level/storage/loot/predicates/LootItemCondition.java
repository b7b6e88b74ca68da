// Stand-in for Minecraft's LootItemCondition: a test of a loot context; its Builder makes one.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;
import java.util.function.Predicate;

@FunctionalInterface
public interface LootItemCondition extends Predicate<LootContext> {
    @FunctionalInterface
    interface Builder {
        LootItemCondition build();

        default Builder and(Builder other) {
            return () -> new AllOfCondition(List.of(build(), other.build()));
        }

        default Builder invert() {
            return () -> new InvertedLootItemCondition(build());
        }
    }
}
