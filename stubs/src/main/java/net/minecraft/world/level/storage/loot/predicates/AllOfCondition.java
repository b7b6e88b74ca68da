// Stand-in for Minecraft's AllOfCondition: passes when every one of its conditions passes.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;

public record AllOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        return terms.stream().allMatch(term -> term.test(context));
    }
}
