// Stand-in for Minecraft's TieredItem: an item made of a tool tier, with the tier's durability.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class TieredItem extends Item {
    static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");

    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
    }

    /** A hit with a weapon or tool wears it down by {@code damage}. */
    void wearOnHit(ItemStack stack, LivingEntity attacker, int damage) {
        stack.hurtAndBreak(damage, attacker, EquipmentSlot.MAINHAND);
    }

    static ItemAttributeModifiers mainHandAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, modifier(BASE_ATTACK_DAMAGE_ID, attackDamage + tier.getAttackDamageBonus()), EquipmentSlot.MAINHAND)
                .add(Attributes.ATTACK_SPEED, modifier(BASE_ATTACK_SPEED_ID, attackSpeed), EquipmentSlot.MAINHAND)
                .build();
    }

    private static AttributeModifier modifier(ResourceLocation id, double amount) {
        return new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_VALUE);
    }
}
