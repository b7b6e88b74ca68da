// Stand-in for Minecraft's AreaEffectCloud: a lingering cloud that, after its wait, gives its effects every 20 ticks
// to living entities within its radius, and is gone once its duration has run.
package net.minecraft.world.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private float radiusPerTick;
    private int duration = 600;
    private int waitTime = 20;
    private ParticleOptions particle;
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
        setNoGravity(true);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.AREA_EFFECT_CLOUD, level);
        setPos(x, y, z);
    }

    public void addEffect(MobEffectInstance effect) {
        effects.add(effect);
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setRadiusPerTick(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void setParticle(ParticleOptions particle) {
        this.particle = particle;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount >= waitTime + duration) {
            discard();
            return;
        }
        if (tickCount < waitTime) return;
        radius += radiusPerTick;
        if (radius < 0.5F) {
            discard();
            return;
        }
        if (tickCount % 5 != 0) return;
        victims.values().removeIf(until -> tickCount >= until);
        for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(radius, 0, radius))) {
            double dx = entity.getX() - getX();
            double dz = entity.getZ() - getZ();
            // The game also skips entities that cannot be affected by potions.
            if (victims.containsKey(entity) || dx * dx + dz * dz > radius * radius) continue;
            victims.put(entity, tickCount + 20);
            // Instant effects are added as lasting copies here; the game applies them at once at
            // half strength.
            for (MobEffectInstance effect : effects) entity.addEffect(new MobEffectInstance(effect), this);
        }
    }
}
