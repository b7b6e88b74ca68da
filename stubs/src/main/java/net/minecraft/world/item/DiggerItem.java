// Stand-in for Minecraft's DiggerItem: a tiered tool that mines the blocks of one tag and wears by two per hit.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends TieredItem {
    public DiggerItem(Tier tier, TagKey<Block> blocks, Item.Properties properties) {
        super(tier, properties.component(DataComponents.TOOL, tier.createToolProperties(blocks)));
    }

    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return mainHandAttributes(tier, attackDamage, attackSpeed);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return true;
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        wearOnHit(stack, attacker, 2);
    }
}
