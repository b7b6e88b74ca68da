// Stand-in for Minecraft's InvertedLootItemCondition: passes when its term fails.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        return !term.test(context);
    }
}
