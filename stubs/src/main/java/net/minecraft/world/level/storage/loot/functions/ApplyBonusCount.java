// Stand-in for Minecraft's ApplyBonusCount: more items for the level of an enchantment on the tool, by a formula and its parameters.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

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

    /**
     * Uniform: up to multiplier x level more. Ore drops: the count times a random 1 to level + 1, weighted toward 1.
     * Binomial: one more for each of level + extra tries that falls under the probability.
     */
    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        if (tool == null) return stack;
        int level = EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool), count = stack.getCount();
        RandomSource random = context.getRandom();
        switch (formula) {
            case "minecraft:uniform_bonus_count" -> count += random.nextInt(parameters.get("bonusMultiplier").intValue() * level + 1);
            case "minecraft:ore_drops" -> count *= level > 0 ? Math.max(random.nextInt(level + 2) - 1, 0) + 1 : 1;
            default -> {
                for (int i = 0; i < level + parameters.get("extra").intValue(); i++)
                    if (random.nextFloat() < parameters.get("probability").floatValue()) count++;
            }
        }
        stack.setCount(count);
        return stack;
    }
}
