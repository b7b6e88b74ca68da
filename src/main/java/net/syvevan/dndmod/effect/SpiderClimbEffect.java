package net.syvevan.dndmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Lets the entity climb walls like a spider: while it is pushing against a block beside it, it
 * moves up instead of stopping.
 */
public class SpiderClimbEffect extends MobEffect {
    public SpiderClimbEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean applyEffectTick(LivingEntity pLivingEntity, int pAmplifier) {
        // The upward push happens only while the entity is blocked sideways, so open air gives no
        // lift.
        if (pLivingEntity.horizontalCollision) {
            Vec3 motion = pLivingEntity.getDeltaMovement();
            // Vertical speed is replaced rather than added to, which also cancels falling while
            // against a wall.
            pLivingEntity.setDeltaMovement(motion.x, 0.2D, motion.z);
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int pDuration, int pAmplifier) {
        // Returning true applies the effect every tick at any amplifier.
        return true;
    }
}
