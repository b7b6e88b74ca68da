// Stand-in for Minecraft's BonusLevelTableCondition: passes with the chance the table gives for the tool's level of the enchantment.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record BonusLevelTableCondition(Holder<Enchantment> enchantment, float[] chances) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        int level = tool == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, tool);
        return context.getRandom().nextFloat() < chances[Math.min(level, chances.length - 1)];
    }
}
