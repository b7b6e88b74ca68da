// Stand-in for Minecraft's ApplyBonusCount: more items for a tool enchantment, by a formula and its parameters.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

import java.util.Map;

public record ApplyBonusCount(Holder<Enchantment> enchantment, String formula, Map<String, Number> parameters)
        implements LootItemFunction {
    public static LootItemFunction.Builder addUniformBonusCount(Holder<Enchantment> enchantment) {
        return () -> new ApplyBonusCount(enchantment, "minecraft:uniform_bonus_count", Map.of("bonusMultiplier", 1));
    }

    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return () -> new ApplyBonusCount(enchantment, "minecraft:ore_drops", Map.of());
    }

    public static LootItemFunction.Builder addBonusBinomialDistributionCount(Holder<Enchantment> enchantment, float probability, int extra) {
        return () -> new ApplyBonusCount(enchantment, "minecraft:binomial_with_bonus_count", Map.of("extra", extra, "probability", probability));
    }
}
