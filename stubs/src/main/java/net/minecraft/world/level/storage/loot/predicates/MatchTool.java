// Stand-in for Minecraft's MatchTool: here, passes when the context's tool carries the enchantment.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Minecraft matches a full item predicate; this checks only the enchantment level.
 */
public record MatchTool(Holder<Enchantment> enchantment) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        return tool != null && EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool) > 0;
    }
}
