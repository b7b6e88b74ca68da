// Stand-in for Minecraft's LivingEntity: health from its MAX_HEALTH attribute, attributes, active effects and
// equipment. A tick posts LivingTickEvent and ticks the effects; hurt posts Forge's attack/hurt/damage events,
// lowers health (with the host's invulnerability frames) and dies at 0, posting LivingDeathEvent. Eating gives the food's effects.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    protected boolean dead;
    public int invulnerableTime;
    public int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : createLivingAttributes().build());
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        // Minecraft with Forge posts a LivingHealEvent first, which can change or cancel the heal;
        // this stub posts nothing and adds the amount straight to health.
        if (getHealth() > 0) setHealth(getHealth() + amount);
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (source.isFire() && (fireImmune() || hasEffect(MobEffects.FIRE_RESISTANCE))) return false;
        if (invulnerableTime > 10) {
            // Within the frames only the part above the last hit lands.
            if (amount <= lastHurt) return false;
            float extra = amount - lastHurt;
            lastHurt = amount;
            actuallyHurt(source, extra);
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
        }
        if (isDeadOrDying()) die(source);
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() == 0) return;
        // Health falls by the whole event amount here, whereas Minecraft first cuts the damage for
        // armour, Resistance and enchantments and takes absorption hearts before health.
        setHealth(getHealth() - damage.getAmount());
    }

    public void die(DamageSource source) {
        if (dead || isRemoved() || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        // Only the flag is set in this stub; Minecraft's die also drops loot and experience and
        // credits the killer.
        dead = true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        // Every effect is accepted here, while Minecraft refuses some, such as Poison and
        // Regeneration on undead mobs.
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        return addEffect(effect, null);
    }

    /** Posts MobEffectEvent.Added, then stores the effect (replacing one of the same kind) and applies its modifiers. */
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        if (!canBeAffected(effect)) return false;
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, effect));
        // A new instance simply replaces the old one here; Minecraft merges them, keeping the
        // higher amplifier and longer duration.
        activeEffects.put(effect.getEffect(), effect);
        effect.getEffect().value().getAttributeModifiers().forEach((attribute, m) -> getAttribute(attribute)
                .addOrUpdateTransientModifier(new AttributeModifier(m.id(), m.amount() * (effect.getAmplifier() + 1), m.operation())));
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) onEffectRemoved(removed);
        return removed != null;
    }

    private void onEffectRemoved(MobEffectInstance effect) {
        effect.getEffect().value().getAttributeModifiers().forEach((attribute, m) -> getAttribute(attribute).removeModifier(m.id()));
    }

    /** Eating: each of the food's effects is given with its chance, and one of the stack is used up. */
    public ItemStack eat(Level level, ItemStack food, FoodProperties properties) {
        if (!level.isClientSide()) {
            for (FoodProperties.PossibleEffect effect : properties.effects()) {
                if (random.nextFloat() < effect.probability()) addEffect(new MobEffectInstance(effect.effect()));
            }
        }
        food.consume(1, this);
        return food;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    /** The armour worn, feet first. */
    public Iterable<ItemStack> getArmorSlots() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) armor.add(getItemBySlot(slot));
        return armor;
    }

    /** True when no block stands on the line from these eyes to the other's (same level, under 128 blocks). */
    public boolean hasLineOfSight(Entity other) {
        return other.level() == level() && getEyePosition().distanceTo(other.getEyePosition()) <= 128.0
                && clip(level(), getEyePosition(), other.getEyePosition()).getType() == HitResult.Type.MISS;
    }

    public boolean isBaby() {
        return false;
    }

    /**
     * Empty in this stub, so entities never move; Minecraft's aiStep runs movement, travel and
     * pushing each tick.
     */
    public void aiStep() {
    }

    @Override
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        if (invulnerableTime > 0) invulnerableTime--;
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            if (!effect.tick(this) && activeEffects.remove(effect.getEffect(), effect)) onEffectRemoved(effect);
        }
        aiStep();
        super.tick();
        // As the host does, a dead entity lies for 20 ticks, then is removed.
        if (isDeadOrDying() && ++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }
}
