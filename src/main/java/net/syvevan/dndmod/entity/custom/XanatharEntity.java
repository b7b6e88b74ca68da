/*
 * Defines a hovering boss monster that chases its target from a fixed distance and, on the server,
 * keeps itself out of solid blocks, updates a boss bar from its health and runs two timed
 * abilities plus a projectile shield. The server side of tick drives all of it: useRandomEyeRay
 * hits a random visible survival player with one of eight effects and a colored particle line,
 * triggerAntiMagicCone strips the nearest player's effects except a fixed list and stores a timed
 * marker in their persistent data, and handleProjectileDeflection stops nearby incoming
 * projectiles. The deflection map is static and shared by every instance. Clients see the idle and
 * attack animation states, the latter started through entity event 4 sent by the eye ray. Movement
 * comes from the nested chase goal, which sets velocity directly because gravity is off.
 */
package net.syvevan.dndmod.entity.custom;

import java.util.EnumSet;
import java.util.List;
import java.util.WeakHashMap;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class XanatharEntity extends Monster {

    /**
     * Players join and leave this bar in startSeenByPlayer and stopSeenByPlayer, and tick sets its
     * fill to the health fraction; NOTCHED_10 splits it into ten segments.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.translatable("bossbar.dndmod.xanathar"),
            BossEvent.BossBarColor.BLUE,
            BossEvent.BossBarOverlay.NOTCHED_10
    );

    private int idleAnimationTimeout = 0;

    /**
     * Started in the client-side constructor at tick 0.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Restarted on the client each time entity event 4 arrives; see handleEntityEvent.
     */
    public final AnimationState transientAttackAnimationState = new AnimationState();
    /**
     * Both cooldowns start at 0, so the first server tick fires the eye ray and the anti-magic
     * cone together; after that they count down one per tick from 120 and 300.
     */
    private int eyeRayCooldown = 0;
    private int antiMagicCooldown = 0;

    /**
     * Maps a projectile to the game time it was last stopped. Weak keys let an entry go once
     * nothing else references the projectile.
     */
    private static final WeakHashMap<Projectile, Long> recentlyDeflected = new WeakHashMap<>();

    /**
     * State for the idle eye cycle; phase lengths count calls to getIdleEyeState, not game ticks.
     */
    private int eyeCycleTick = 0;
    private boolean showingDefault = true;
    private int nextEyeDirection = 1; // 1–4
    private int currentPhaseDuration = 0;

    /**
     * Returns 0 for the default eye look or 1–4 for a direction, flipping phase when the call
     * counter reaches the current phase length. Since the duration starts at 0 and showingDefault
     * at true, the first call flips straight into a direction phase of 80–100 calls, the next flip
     * gives a default phase of 100–140 calls, and so on. Each call advances the cycle, so extra
     * calls make it run faster.
     */
    public int getIdleEyeState() {
        eyeCycleTick++;

        if (eyeCycleTick >= currentPhaseDuration) {
            eyeCycleTick = 0;
            showingDefault = !showingDefault;

            if (showingDefault) {
                currentPhaseDuration = 100 + getRandom().nextInt(41); // 100–140 ticks
            } else {
                currentPhaseDuration = 80 + getRandom().nextInt(21); // 80–100 ticks
                nextEyeDirection = 1 + getRandom().nextInt(4); // pick 1–4
            }
        }

        return showingDefault ? 0 : nextEyeDirection;
    }



    public XanatharEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // With gravity off, vertical movement comes only from velocity set by the chase goal.
        this.setNoGravity(true); // Disable vanilla gravity

        if (level.isClientSide) {
            this.idleAnimationState.start(0);
        }
    }

    /**
     * The 300 maximum health is the divisor for the boss bar fill.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FLYING_SPEED, 0.4D)
                .add(Attributes.FOLLOW_RANGE, 48.0D);
    }

    @Override
    protected void registerGoals() {
        // The chase goal holds the MOVE flag at top priority; the target goals first retaliate
        // against attackers, then take the nearest player, with true requiring line of sight.
        this.goalSelector.addGoal(0, new XanatharFlyChaseGoal(this));
        this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.goalSelector.addGoal(2, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void tick() {
        super.tick();

        // Everything below runs on the server only; clients see the results through synced motion,
        // particles, sounds and events.
        if (!this.level().isClientSide) {
            BlockPos pos = this.blockPosition();

            // If inside a block while colliding vertically, shift up by one
            if (!this.level().getBlockState(pos).isAir() && this.verticalCollision) {
                this.setPos(this.getX(), this.getY() + 1.0, this.getZ());
            }

            // Try to navigate upward out of walls or blocks
            while (!this.level().getBlockState(this.blockPosition()).isAir()) {
                // Each pass raises the boss one full block and rechecks the block at its new
                // position, so the loop ends at the first air block above.
                this.setPos(this.getX(), this.getY() + 1.0, this.getZ());
            }

            // Clamp to min Y
            if (this.getY() < this.level().getMinBuildHeight() + 5) {
                // Example: with a minimum build height of -64, anything below Y -59 is put back at
                // -59.
                this.setPos(this.getX(), this.level().getMinBuildHeight() + 5, this.getZ());
            }

            // At 150 of 300 health the bar shows half full.
            this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

            // The pre-decrement fires the ability once the counter reaches 0 or below, then
            // restarts it at 120 ticks, six seconds.
            if (--eyeRayCooldown <= 0) {
                useRandomEyeRay();
                eyeRayCooldown = 120;
            }

            if (--antiMagicCooldown <= 0) {
                triggerAntiMagicCone();
                // 300 ticks is fifteen seconds between anti-magic casts.
                antiMagicCooldown = 300;
            }

            // Runs on every server tick, so each step a projectile takes through the shield box is
            // checked.
            handleProjectileDeflection();
        }
    }

    /**
     * Scans projectiles within 1.8 blocks of the raised hitbox and stops those heading inward. A
     * projectile counts as incoming when the dot product of its unit motion and the unit vector
     * from it to a point 1.5 above the box center is at least 0.4, roughly within 66 degrees of
     * the direct line. A stopped projectile gets a small downward velocity and gravity, and is
     * skipped for 10 ticks afterwards.
     */
    private void handleProjectileDeflection() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        long gameTime = serverLevel.getGameTime();
        AABB shieldBox = this.getBoundingBox().inflate(1.8F);
        List<Projectile> projectiles = serverLevel.getEntitiesOfClass(Projectile.class, shieldBox);

        for (Projectile proj : projectiles) {
            if (!proj.isAlive()) continue;

            // Arrows and other projectiles on the ground, and near-still ones with squared speed
            // under 0.01 (under 0.1 blocks per tick), are left alone.
            if (proj instanceof AbstractArrow arrow && arrow.onGround()) continue;

            if (proj.onGround()) continue;

            Vec3 motion = proj.getDeltaMovement();
            if (motion.lengthSqr() < 0.01) continue;

            // Prevent rapid re-cancellation of the same projectile
            if (recentlyDeflected.containsKey(proj)) {
                long lastTime = recentlyDeflected.get(proj);
                // Within 10 ticks of the last stop the projectile is skipped; from 10 ticks on it
                // can be stopped again if it still heads inward.
                if (gameTime - lastTime < 10) continue;
            }

            Vec3 toXanathar = this.getBoundingBox().getCenter().add(0, 1.5, 0).subtract(proj.position()).normalize();
            Vec3 projDir = motion.normalize();
            double dot = toXanathar.dot(projDir);

            // Example: a projectile moving straight at the boss gives a dot of 1 and is stopped;
            // one passing at right angles gives 0 and is ignored.
            if (dot < 0.4) continue;

            serverLevel.sendParticles(ParticleTypes.PORTAL,
                    proj.getX(), proj.getY(), proj.getZ(),
                    16, 0.3, 0.3, 0.3, 0.05);

            serverLevel.playSound(null, proj.blockPosition(), SoundEvents.PLAYER_TELEPORT, SoundSource.HOSTILE, 0.4f, 0.3f);

            // Make it fall
            proj.setDeltaMovement(0, -0.05, 0);
            proj.setNoGravity(false);
            // hasImpulse marks the velocity change to be sent to clients, so they see the
            // projectile drop.
            proj.hasImpulse = true;

            // Track to avoid spam
            recentlyDeflected.put(proj, gameTime);
        }
    }




    /**
     * Picks one qualifying player at random, then one of ten ray origins; the origin index modulo
     * 8 picks the effect, so origins 8 and 9 on top reuse the effects of 0 and 1. The effect is
     * applied first, then a dust-particle line is drawn from the origin toward the player's eyes.
     */
    private void useRandomEyeRay() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        // The search area is a box reaching 40 blocks out on each axis, so its corners lie further
        // than 40 blocks in a straight line.
        List<ServerPlayer> playersInRange = serverLevel.getEntitiesOfClass(
                ServerPlayer.class,
                this.getBoundingBox().inflate(40.0)
        );
        // Only living players in line of sight whose game mode counts as survival remain.
        playersInRange.removeIf(p -> !p.isAlive() || p.isSpectator() || !hasLineOfSight(p) || !p.gameMode.isSurvival());
        if (playersInRange.isEmpty()) return;

        Player target = playersInRange.get(this.random.nextInt(playersInRange.size()));

        if (!this.level().isClientSide) {
            // Event 4 makes clients play the attack animation through handleEntityEvent.
            this.level().broadcastEntityEvent(this, (byte) 4);
        }

        Vec3 base = this.position();
        // Offsets are in world axes and do not turn with the boss: four points on each side at x
        // ±3.4 and two higher points at y 6.6.
        Vec3[] origins = {
                base.add(3.4, 4.5, 2.0),
                base.add(3.4, 4.5, -2.0),
                base.add(3.4, 4.5, 0.0),
                base.add(3.4, 4.5, 1.0),
                base.add(-3.4, 4.5, 2.0),
                base.add(-3.4, 4.5, -2.0),
                base.add(-3.4, 4.5, 0.0),
                base.add(-3.4, 4.5, 1.0),
                base.add(0.9, 6.6, 0.0),
                base.add(-0.9, 6.6, 0.0),
        };

        int ray = this.random.nextInt(origins.length);
        Vec3 from = origins[ray];
        Vec3 to = target.getEyePosition();

        // Unit direction from the origin to the target's eyes; the particle loop below steps along
        // it.
        double dx = to.x - from.x;
        double dy = to.y - from.y;
        double dz = to.z - from.z;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);

        double dirX = dx / length;
        double dirY = dy / length;
        double dirZ = dz / length;

        Vector3f color;

        switch (ray % 8) {
            case 0 -> {
                color = new Vector3f(1.0f, 0.0f, 1.0f);
                // Amplifier 4 is level V and 500 ticks is 25 seconds.
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 500, 4));
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_charm"), true);
            }
            case 1 -> {
                color = new Vector3f(0.0f, 0.4f, 0.5f); // dark cyan
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 500, 4));
                target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 500, 4));
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_paralyze"), true);
            }
            case 2 -> {
                color = new Vector3f(0.2f, 0.2f, 1.0f);
                // Amplifier 9 gives level X slowness for 25 seconds.
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 500, 9));
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_slow"), true);
            }
            case 3 -> {
                color = new Vector3f(0.2f, 0.2f, 0.2f);
                target.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 2));
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_enervation"), true);
            }
            case 4 -> {
                color = new Vector3f(0.3f, 0.8f, 1.0f);
                // The player is lifted 10 blocks only when the block at the destination is air;
                // otherwise only the message appears.
                double newY = target.getY() + 10;
                BlockPos pos = BlockPos.containing(target.getX(), newY, target.getZ());
                if (serverLevel.getBlockState(pos).isAir()) {
                    target.teleportTo(target.getX(), newY, target.getZ());
                }
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_telekinetic"), true);
            }
            case 5 -> {
                color = new Vector3f(1.0f, 1.0f, 1.0f);
                target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 400));
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_sleep"), true);
            }
            case 6 -> {
                color = new Vector3f(1.0f, 0.6f, 0.0f);
                // Each armor slot holding an item takes 100 durability damage, so worn-down pieces
                // can break.
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    if (slot.isArmor()) {
                        ItemStack armorItem = target.getItemBySlot(slot);
                        if (!armorItem.isEmpty()) {
                            armorItem.hurtAndBreak(100, target, slot);
                        }
                    }
                }
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_disintegration"), true);
            }
            case 7 -> {
                color = new Vector3f(0.5f, 0.0f, 0.0f);
                target.addEffect(new MobEffectInstance(MobEffects.HARM, 2));
                target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_death"), true);
            }
            default -> color = new Vector3f(1.0f, 1.0f, 1.0f);
        }

        // Particles every 0.7 blocks for up to 36 steps reach 24.5 blocks from the origin; the
        // loop ends after drawing the first particle inside a non-air block, so walls cut the
        // visible line short.
        for (int i = 0; i < 36; i++) {
            double px = from.x + dirX * i * 0.7;
            double py = from.y + dirY * i * 0.7;
            double pz = from.z + dirZ * i * 0.7;
            serverLevel.sendParticles(new DustParticleOptions(color, 1.0f), px, py, pz, 4, 0.05, 0.05, 0.05, 0.0);

            BlockPos checkPos = BlockPos.containing(px, py, pz);
            if (!serverLevel.getBlockState(checkPos).isAir()) break;
        }
    }

    /**
     * Targets the nearest player within 10 blocks, removes their effects except a fixed list of
     * harmful ones, and marks them with an anti-magic end time 100 ticks ahead.
     */
    private void triggerAntiMagicCone() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        Player target = serverLevel.getNearestPlayer(this, 10);
        if (target == null || !target.isAlive()) return;

        Vec3 from = this.position().add(0, 2.0, 0);
        // With a count of 25, sendParticles treats the three offsets as random spread, so the
        // clouds scatter around the start point by a quarter of the distance on each axis.
        Vec3 to = target.getEyePosition();

        // Visual beam
        serverLevel.sendParticles(ParticleTypes.CLOUD,
                from.x, from.y, from.z,
                25,
                (to.x - from.x) / 4.0,
                (to.y - from.y) / 4.0,
                (to.z - from.z) / 4.0,
                0.1);

        // Strip all effects except the listed ones
        for (MobEffectInstance effectInstance : List.copyOf(target.getActiveEffects())) {
            // The loop runs over List.copyOf because removeEffect changes the active-effect
            // collection, which cannot be modified while it is being iterated directly.
            var effectType = effectInstance.getEffect();
            // The kept effects include every one the eye rays apply, so a cone does not undo an
            // earlier ray.
            if (effectType != MobEffects.BAD_OMEN
                    && effectType != MobEffects.TRIAL_OMEN
                    && effectType != MobEffects.WITHER
                    && effectType != MobEffects.WEAKNESS
                    && effectType != MobEffects.MOVEMENT_SLOWDOWN
                    && effectType != MobEffects.DIG_SLOWDOWN
                    && effectType != MobEffects.BLINDNESS
                    && effectType != MobEffects.HARM) {
                target.removeEffect(effectInstance.getEffect());
            }
        }

        target.displayClientMessage(Component.translatable("message.dndmod.beholder_antimagic"), true);


        // Apply 5-second anti-magic disable
        applyAntiMagic(target, 100); // 5 sec


    }

    /**
     * True while the stored end time is later than the current game time; an unmarked player reads
     * 0 from getLong, so this is false for them.
     */
    private static boolean isInAntiMagicCone(Player player) {
        return player.getPersistentData().getLong("AntiMagicDisableUntil") > player.level().getGameTime();
    }

    /**
     * Overwrites any earlier end time instead of extending it. Example: at game time 1000 with 100
     * ticks, the stored value is 1100.
     */
    private static void applyAntiMagic(Player player, int ticks) {
        long disableUntil = player.level().getGameTime() + ticks;
        player.getPersistentData().putLong("AntiMagicDisableUntil", disableUntil);
    }

    @Override
    public boolean canBeAffected(MobEffectInstance pEffectInstance) {
        var effectType = pEffectInstance.getEffect();

        // Allow everything except these effects
        if (effectType == MobEffects.WEAKNESS
                || effectType == MobEffects.MOVEMENT_SLOWDOWN
                || effectType == MobEffects.DIG_SLOWDOWN
                || effectType == MobEffects.BLINDNESS) {
            return false;
        }

        return true;
    }


    @Override
    public void handleEntityEvent(byte id) {
        // Event 4 is broadcast by useRandomEyeRay; starting at tickCount restarts the attack
        // animation from the beginning on each ray.
        if (id == 4) {
            transientAttackAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public int getBaseExperienceReward() {
        return 500;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false; // Always present
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.RAVAGER_ROAR;
    }

    @Override
    public void playAmbientSound() {
        SoundEvent sound = this.getAmbientSound();
        if (sound != null) {
            // Pitch ranges from 1.6 to 1.8 at volume 0.6, a higher roar.
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), 0.6f, 1.6f + this.random.nextFloat() * 0.2f);
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        return 150; // roughly every 7.5 seconds
    }


    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        // Boss bar membership follows entity tracking, so a player sees the bar only while the
        // boss is tracked for them.
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    public Vec3 getPassengerRidingPosition(Entity passenger) {
        // Two blocks up, matching the hitbox offset in makeBoundingBox.
        return super.getPassengerRidingPosition(passenger).add(0, 2.0, 0);
    }

    @Override
    protected AABB makeBoundingBox() {
        // The whole hitbox sits two blocks above the entity position; the other two-block head
        // offsets in this class follow the same shift.
        return super.makeBoundingBox().move(0.0, 2.0, 0.0);
    }

    @Override
    public boolean isInWall() {
        return false; // Prevent suffocation logic entirely
    }

    /**
     * Keeps the boss 7 to 9 blocks from its target's eyes, flying by setting velocity directly
     * each tick. Holding the MOVE flag stops other movement goals from running alongside it.
     */
    public static class XanatharFlyChaseGoal extends Goal {
        private final XanatharEntity mob;

        public XanatharFlyChaseGoal(XanatharEntity mob) {
            this.mob = mob;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            // Since canContinueToUse is not overridden, this same check also decides when the goal
            // stops.
            LivingEntity target = mob.getTarget();
            return target != null && target.isAlive();
        }

        @Override
        public void tick() {
            LivingEntity target = mob.getTarget();
            if (target == null) return;

            Vec3 mobPos = mob.position().add(0, 2.0, 0); // head level
            Vec3 targetPos = target.getEyePosition();

            double distance = mobPos.distanceTo(targetPos);
            Vec3 direction = targetPos.subtract(mobPos).normalize();

            Vec3 move;
            // Example: at 5 blocks the boss backs off at 0.3 per tick, at 12 it closes in at 0.25,
            // and at 8 it stops moving horizontally.
            if (distance < 7.0) {
                move = direction.scale(-0.3); // retreat
            } else if (distance > 9.0) {
                move = direction.scale(0.25); // approach
            } else {
                move = Vec3.ZERO; // hover
            }

            // Smooth Y control
            double dy = targetPos.y - mobPos.y;
            // A vertical gap over 0.4 replaces the Y part with the gap clamped to ±0.2, so a
            // target 3 blocks higher gives 0.2 upward; smaller gaps keep the Y from the distance
            // rule.
            if (Math.abs(dy) > 0.4) {
                move = new Vec3(move.x, Mth.clamp(dy, -0.2, 0.2), move.z);
            }

            mob.setDeltaMovement(move);
            mob.lookAt(EntityAnchorArgument.Anchor.EYES, target.position());
            // Flags the new velocity to be sent to clients each tick.
            mob.hasImpulse = true;
        }
    }


    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType spawnType, @Nullable SpawnGroupData data) {
        this.refreshDimensions(); // Forces recalculation of bounding box
        this.setPersistenceRequired(); // Prevents vanilla despawn logic
        return super.finalizeSpawn(level, difficulty, spawnType, data);
    }



}
