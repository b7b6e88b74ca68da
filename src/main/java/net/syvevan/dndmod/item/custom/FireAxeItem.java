package net.syvevan.dndmod.item.custom;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.particle.ModParticles;

public class FireAxeItem extends AxeItem {
    private static final Random random = new Random();
    private static final String PARTICLE_TICK_KEY = "HellfireTick";
    private static final String PARTICLE_COUNT_KEY = "HellfireCount";
    private static final String PARTICLE_TARGET_KEY = "HellfireTarget";

    public FireAxeItem(Tier pTier, Item.Properties pProperties) {
        super(pTier, pProperties);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.level().isClientSide()) {
            // Set target on fire
            target.setRemainingFireTicks(200); // 10 seconds of fire

            // 10% chance to blind
            if (random.nextFloat() < 0.1f) {
                target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200));
            }

            // Check if target is in the fire immune list
            if (isFireImmuneTarget(target)) {
                // 1 heart of hellfire damage: magic, which fire immunity doesn't stop, dealt past
                // the hurt cooldown that the axe's own hit has just started.
                target.invulnerableTime = 0;
                target.hurt(target.damageSources().magic(), 2.0f);

                // Apply Wither I effect
                target.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 0, false, false,
                        false));

                // Start the hellfire particle effect sequence around the target. Its keys are kept
                // by the attacker, whose inventory tick runs it while the axe is carried.
                CompoundTag attackerData = attacker.getPersistentData();
                // Resetting both keys restarts the sequence on every hit, so repeated hits keep it
                // going past ten bursts.
                attackerData.putUUID(PARTICLE_TARGET_KEY, target.getUUID());
                attackerData.putInt(PARTICLE_TICK_KEY, 0);
                attackerData.putInt(PARTICLE_COUNT_KEY, 0);
            }
        }
        // Always defers to the parent so normal axe durability loss still applies, client side
        // included.
        return super.hurtEnemy(stack, target, attacker);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        // The sequence is read from the holder's own data, so it only advances while this axe
        // sits in the inventory of the entity that struck.
        if (!(entity instanceof LivingEntity livingEntity) || level.isClientSide) return;

        CompoundTag attackerData = livingEntity.getPersistentData();
        // No count key means no sequence is running; the tick key alone is never checked.
        if (!attackerData.contains(PARTICLE_COUNT_KEY)) return;

        int ticks = attackerData.getInt(PARTICLE_TICK_KEY);
        int particleCount = attackerData.getInt(PARTICLE_COUNT_KEY);

        // Ten bursts at one per 20 ticks makes the sequence last about 10 seconds before the keys
        // are removed.
        if (particleCount >= 10) {
            // Clear the tags
            attackerData.remove(PARTICLE_TICK_KEY);
            attackerData.remove(PARTICLE_COUNT_KEY);
            attackerData.remove(PARTICLE_TARGET_KEY);
            return;
        }

        ticks++;

        // The counter restarts at 0 and counts up to 20 ticks, roughly one burst per second at 20
        // ticks per second.
        if (ticks >= 20) { // Spawn particles every second
            attackerData.putInt(PARTICLE_TICK_KEY, 0);
            attackerData.putInt(PARTICLE_COUNT_KEY, particleCount + 1);

            if (level instanceof ServerLevel serverLevel && serverLevel.getEntity(attackerData.getUUID(PARTICLE_TARGET_KEY)) instanceof LivingEntity target) {
                // The spread is ±0.25 blocks horizontally and 0 to 1.5 blocks up from the target's
                // feet.
                double offsetX = (random.nextDouble() - 0.5) * 0.5;
                double offsetY = random.nextDouble() * 1.5;
                double offsetZ = (random.nextDouble() - 0.5) * 0.5;

                serverLevel.sendParticles(ModParticles.HELLFIRE_PARTICLES.get(),
                        target.getX() + offsetX,
                        target.getY() + offsetY,
                        target.getZ() + offsetZ,
                        1, 0.0, 0.02, 0.0, 0.01);
            }
        } else {
            // Below the threshold only the tick count is saved, so the burst count stays
            // unchanged.
            attackerData.putInt(PARTICLE_TICK_KEY, ticks);
        }
    }

    /**
     * A hit on any of these types starts the particle sequence; the first two are checked by
     * registered type, the rest by class.
     */
    private boolean isFireImmuneTarget(LivingEntity target) {
        return target.getType() == ModEntities.BONE_DEVIL.get() ||
                target.getType() == ModEntities.DEMONBRUTE.get() ||
                target instanceof Blaze ||
                target instanceof WitherSkeleton ||
                target instanceof ZombifiedPiglin;
    }
}
