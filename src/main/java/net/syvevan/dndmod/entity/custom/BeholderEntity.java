/*
 * A flying boss monster that hovers at a set distance from its target and fires a random eye ray
 * at a nearby player every 120 server ticks. Every 300 ticks it also strips most effects from the
 * closest player. The server side of tick pushes the body out of solid blocks and above the world
 * floor, updates the boss bar and counts down both cooldowns. Each ray cast broadcasts entity
 * event 4, and clients answer it in handleEntityEvent by starting the transient attack animation.
 * Movement comes from the nested chase goal. getIdleEyeState is a separate per-call timer that
 * switches between a default eye state and a random direction.
 */
package net.syvevan.dndmod.entity.custom;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffect;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

        public class BeholderEntity extends Monster {
            /**
             * Purple bar with six notches; tick sets its progress to the health fraction, and
             * players are added or removed as they start or stop tracking the entity.
             */
            private final ServerBossEvent bossEvent = new ServerBossEvent(Component.translatable("bossbar.dndmod.beholder"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);

            private int idleAnimationTimeout = 0;
            /**
             * Starts at 0, so the first server tick decrements it to -1 and casts a ray at once;
             * it is then reset to 120 even if no player qualified.
             */
            private int eyeRayCooldown = 0;
            /**
             * Same pattern as the ray cooldown: fires on the first server tick, then every 300
             * ticks.
             */
            private int antiMagicCooldown = 0;

            public final AnimationState idleAnimationState = new AnimationState();
            public final AnimationState transientAttackAnimationState = new AnimationState();

            /**
             * Eye cycle state read only by getIdleEyeState; with the duration at 0, the first call
             * flips straight into a direction phase.
             */
            private int eyeCycleTick = 0;
            private boolean showingDefault = true;
            private int nextEyeDirection = 1;
            private int currentPhaseDuration = 0;


            public BeholderEntity(EntityType<? extends Monster> entityType, Level level) {
                super(entityType, level);
                // Gravity is off because the chase goal sets the velocity directly every tick,
                // vertical part included.
                this.setNoGravity(true);


                // The idle animation is started only on the client, from time 0.
                if (level.isClientSide) {
                    this.idleAnimationState.start(0);
                }
            }

            /**
             * 200 health and a 48-block follow range, so the targeting goals can pick up players
             * far beyond the 40-block ray search box.
             */
            public static AttributeSupplier.Builder createAttributes() {
                return Monster.createMonsterAttributes()
                        .add(Attributes.MAX_HEALTH, 200.0)
                        .add(Attributes.ATTACK_DAMAGE, 10.0)
                        .add(Attributes.MOVEMENT_SPEED, 0.3)
                        .add(Attributes.FLYING_SPEED, 0.4)
                        .add(Attributes.FOLLOW_RANGE, 48.0);

            }

            @Override
            protected void registerGoals() {
                // The chase goal claims only the MOVE flag, so the look goals at priorities 1 and
                // 2 are not blocked by it.
                this.goalSelector.addGoal(0, new BeholderFlyChaseGoal(this));
                this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 10.0F));
                this.goalSelector.addGoal(2, new RandomLookAroundGoal(this));

                // Retaliation comes first; otherwise the nearest player is chosen, and the true
                // flag requires that it can be seen.
                this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
                this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
            }

            @Override
            public void tick() {
                super.tick();

                if (!level().isClientSide) {

                    // Lifts the entity one block when its feet block is solid and it collided
                    // vertically.
                    BlockPos blockPos = this.blockPosition();
                    if (!this.level().getBlockState(blockPos).isAir() && this.verticalCollision) {
                        this.setPos(this.getX(), this.getY() + 1.0, this.getZ());
                    }

                    // Keeps raising it one block at a time until the block at its position is air,
                    // so it never rests inside terrain.
                    while (!this.level().getBlockState(this.blockPosition()).isAir()) {
                        this.setPos(this.getX(), this.getY() + 1.0, this.getZ());
                    }

                    // Clamps the height to at least five blocks above the world's minimum build
                    // height.
                    if (this.getY() < level().getMinBuildHeight() + 5) {
                        this.setPos(this.getX(), level().getMinBuildHeight() + 5, this.getZ());
                    }

                    // The bar shows the health fraction, for example 150 of 200 health gives 0.75.
                    bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

                    // Pre-decrement, so the ray fires on the tick the counter reaches zero or
                    // below.
                    if (--eyeRayCooldown <= 0) {
                        useRandomEyeRay();
                        eyeRayCooldown = 120;
                    }

                    if (--antiMagicCooldown <= 0) {
                        triggerAntiMagicCone();
                        antiMagicCooldown = 300;
                    }


                }
            }

            private void useRandomEyeRay() {
                if (!(this.level() instanceof ServerLevel serverLevel)) return;

                // The search area is a box reaching 40 blocks past the bounding box on every axis,
                // not a sphere.
                List<ServerPlayer> players = serverLevel.getEntitiesOfClass(ServerPlayer.class, this.getBoundingBox().inflate(40.0));
                // Only living, non-spectator players in sight and in a game mode that counts as
                // survival can be hit.
                players.removeIf(p -> !p.isAlive() || p.isSpectator() || !this.hasLineOfSight(p) || !p.gameMode.isSurvival());
                if (players.isEmpty()) return;

                // Each qualifying player has an equal chance of being picked.
                Player target = players.get(this.random.nextInt(players.size()));
                if (!this.level().isClientSide) {
                    // Event 4 makes clients play the attack animation through handleEntityEvent.
                    this.level().broadcastEntityEvent(this, (byte) 4);
                }

                // Ten eye positions as fixed world-axis offsets from the feet; they do not turn
                // with the body. Indices 0 to 7 sit two blocks up at x = +2 or -2, and 8 and 9 sit
                // four blocks up.
                final Vec3[] eyeOffsets = {
                        this.position().add(2.0, 2.0, 1.0),
                        this.position().add(2.0, 2.0, -1.0),
                        this.position().add(2.0, 2.0, 0.0),
                        this.position().add(2.0, 2.0, 0.5),

                        this.position().add(-2.0, 2.0, 1.0),
                        this.position().add(-2.0, 2.0, -1.0),
                        this.position().add(-2.0, 2.0, 0.0),
                        this.position().add(-2.0, 2.0, 0.5),

                        this.position().add(0.5, 4.0, 0.0),
                        this.position().add(-0.5, 4.0, 0.0)
                };

                // Picks eye 0 to 9; the same index chooses both the ray's start point and its
                // effect.
                int ray = this.random.nextInt(eyeOffsets.length);
                Vec3 eyePos = eyeOffsets[ray];
                Vec3 targetEye = target.getEyePosition();

                // Unit vector from the chosen eye to the target's eyes, used only to lay out the
                // particle trail.
                double dx = targetEye.x - eyePos.x;
                double dy = targetEye.y - eyePos.y;
                double dz = targetEye.z - eyePos.z;
                double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                double nx = dx / length;
                double ny = dy / length;
                double nz = dz / length;

                Vector3f color;

                // Ten eyes share eight ray effects; the top two reuse the first two
                switch (ray % 8) {
                    // Effect amplifiers count from zero, so 2 here is Weakness III for 300 ticks.
                    case 0 -> {
                        color = new Vector3f(1.0F, 0.0F, 1.0F);
                        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 300, 2));
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_charm"), true);
                    }
                    // Slowness IV plus Mining Fatigue IV for 300 ticks.
                    case 1 -> {
                        color = new Vector3f(0.0F, 0.4F, 0.5F);
                        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 300, 3));
                        target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 300, 3));
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_paralyze"), true);
                    }
                    // Slowness VI for 300 ticks.
                    case 2 -> {
                        color = new Vector3f(0.2F, 0.2F, 1.0F);
                        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 300, 5));
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_slow"), true);
                    }
                    // Wither II for 200 ticks.
                    case 3 -> {
                        color = new Vector3f(0.2F, 0.2F, 0.2F);
                        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 1));
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_enervation"), true);
                    }
                    // Moves the target ten blocks straight up, but only if the block at that
                    // height is air; the message is shown either way.
                    case 4 -> {
                        color = new Vector3f(0.3F, 0.8F, 1.0F);
                        double newY = target.getY() + 10;
                        BlockPos pos = BlockPos.containing(target.getX(), newY, target.getZ());
                        if (serverLevel.getBlockState(pos).isAir()) {
                            target.teleportTo(target.getX(), newY, target.getZ());
                        }
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_telekinetic"), true);
                    }
                    case 5 -> {
                        // This constructor takes only a duration, so Blindness runs 300 ticks at
                        // amplifier 0.
                        color = new Vector3f(1.0F, 1.0F, 1.0F);
                        target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 300));
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_sleep"), true);
                    }
                    case 6 -> {
                        color = new Vector3f(1.0F, 0.6F, 0.0F);
                        // Each non-empty armor slot loses 50 durability, and the slot is passed so
                        // a broken piece is reported for that slot.
                        for (EquipmentSlot slot : EquipmentSlot.values()) {
                            if (slot.isArmor()) {
                                ItemStack item = target.getItemBySlot(slot);
                                if (!item.isEmpty()) {
                                    item.hurtAndBreak(50, target, slot);
                                }
                            }
                        }
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_disintegration"), true);
                    }
                    case 7 -> {
                        color = new Vector3f(0.5F, 0.0F, 0.0F);
                        // The 2 is the duration in ticks and the amplifier stays at 0; Instant
                        // Damage applies once.
                        target.addEffect(new MobEffectInstance(MobEffects.HARM, 2));
                        target.displayClientMessage(Component.translatable("message.dndmod.beholder_ray_death"), true);
                    }
                    // ray % 8 is always 0 to 7, so this branch never runs; it exists so that color
                    // is definitely assigned for the code below.
                    default -> color = new Vector3f(1.0F, 1.0F, 1.0F);
                }


                // Draws up to 24 dust particles one block apart from the eye along the ray,
                // whatever the target's distance. It stops after the first point inside a non-air
                // block, and that point still gets a particle.
                for (int i = 0; i < 24; i++) {
                    double x = eyePos.x + nx * i;
                    double y = eyePos.y + ny * i;
                    double z = eyePos.z + nz * i;
                    serverLevel.sendParticles(new DustParticleOptions(color, 1.0f), x, y, z, 1, 0, 0, 0, 0);

                    BlockPos pos = BlockPos.containing(x, y, z);
                    if (!serverLevel.getBlockState(pos).isAir()) {
                        break;
                    }
                }
            }

            private void triggerAntiMagicCone() {
                if (!(this.level() instanceof ServerLevel serverLevel)) return;

                // Only the nearest player within 10 blocks is affected, and nothing happens
                // without one.
                Player target = serverLevel.getNearestPlayer(this, 10.0);
                if (target == null || !target.isAlive()) return;

                Vec3 eyePos = this.position().add(0.0, 2.0, 0.0);
                Vec3 targetEye = target.getEyePosition();

                // With a count of 25, the offsets act as a random spread around the eye, scaled by
                // a quarter of the vector to the target so the cloud stretches toward it.
                serverLevel.sendParticles(ParticleTypes.CLOUD,
                        eyePos.x, eyePos.y, eyePos.z,
                        25,
                        (targetEye.x - eyePos.x) / 4.0,
                        (targetEye.y - eyePos.y) / 4.0,
                        (targetEye.z - eyePos.z) / 4.0,
                        0.1);

                // Iterates over a copy because removeEffect changes the live effect collection
                // during the loop.
                for (MobEffectInstance effect : List.copyOf(target.getActiveEffects())) {
                    Holder<MobEffect> type = effect.getEffect();
                    // These harmful effects are kept. Every other effect is removed, including
                    // harmful ones not listed here, such as poison.
                    if (type == MobEffects.BAD_OMEN ||
                            type == MobEffects.TRIAL_OMEN ||
                            type == MobEffects.WITHER ||
                            type == MobEffects.WEAKNESS ||
                            type == MobEffects.MOVEMENT_SLOWDOWN ||
                            type == MobEffects.DIG_SLOWDOWN ||
                            type == MobEffects.BLINDNESS ||
                            type == MobEffects.HARM) {
                        continue;
                    }

                    target.removeEffect(effect.getEffect());
                }

                target.displayClientMessage(Component.translatable("message.dndmod.beholder_antimagic"), true);

                // Marks the player as under anti-magic for 100 ticks.
                applyAntiMagic(target, 100);
            }
            /**
             * A player with no stored key reads 0, so they are never inside the cone.
             */
            private static boolean isInAntiMagicCone(Player player) {
                return player.getPersistentData().getLong("AntiMagicDisableUntil") > player.level().getGameTime();
            }
            /**
             * Overwrites rather than extends, for example game time 5000 plus 100 stores 5100.
             */
            private static void applyAntiMagic(Player player, int ticks) {
                long disableUntil = player.level().getGameTime() + ticks;
                player.getPersistentData().putLong("AntiMagicDisableUntil", disableUntil);
            }

            /**
             * Makes the beholder immune to Weakness, Slowness, Mining Fatigue and Blindness, which
             * covers every ray effect except Wither and Instant Damage.
             */
            @Override
            public boolean canBeAffected(MobEffectInstance effectInstance) {
                Holder<MobEffect> effectType = effectInstance.getEffect();

                if (effectType == MobEffects.WEAKNESS ||
                        effectType == MobEffects.MOVEMENT_SLOWDOWN ||
                        effectType == MobEffects.DIG_SLOWDOWN ||
                        effectType == MobEffects.BLINDNESS) {
                    return false;
                }

                return true;
            }

            /**
             * Runs on the client when the server broadcasts event 4 from useRandomEyeRay; every
             * other id keeps the default handling.
             */
            @Override
            public void handleEntityEvent(byte id) {
                if (id == 4) {
                    transientAttackAnimationState.start(this.tickCount);
                } else {
                    super.handleEntityEvent(id);
                }
            }

            @Override public int getBaseExperienceReward() { return 300; }
            /**
             * Never despawns because of distance; finalizeSpawn also marks it persistent.
             */
            @Override public boolean removeWhenFarAway(double distanceToClosestPlayer) { return false; }

            @Override protected SoundEvent getAmbientSound() { return SoundEvents.RAVAGER_ROAR; }
            /**
             * Plays to everyone nearby at volume 0.6 with a pitch from 1.6 to 1.8, higher than the
             * roar normally uses.
             */
            @Override
            public void playAmbientSound() {
                SoundEvent ambientSound = this.getAmbientSound();
                if (ambientSound != null) {
                    this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                            ambientSound, this.getSoundSource(), 0.6F, 1.6F + this.random.nextFloat() * 0.2F);
                }
            }
            @Override public int getAmbientSoundInterval() { return 150; }

            /**
             * Boss bar membership follows entity tracking, so only players who can see the entity
             * see the bar.
             */
            @Override public void startSeenByPlayer(ServerPlayer player) {
                super.startSeenByPlayer(player);
                bossEvent.addPlayer(player);
            }

            @Override public void stopSeenByPlayer(ServerPlayer player) {
                super.stopSeenByPlayer(player);
                bossEvent.removePlayer(player);
            }

            /**
             * Passengers sit two blocks higher, matching the raised bounding box.
             */
            @Override
            public Vec3 getPassengerRidingPosition(Entity passenger) {
                return super.getPassengerRidingPosition(passenger).add(0.0, 2.0, 0.0);
            }

            /**
             * The hitbox is lifted two blocks above the entity's position, which is why the eye
             * offsets, the anti-magic origin and the chase goal all add 2 to the y value.
             */
            @Override
            protected AABB makeBoundingBox() {
                return super.makeBoundingBox().move(0.0, 2.0, 0.0);
            }
            /**
             * Reports it is never inside a wall, so it takes no suffocation damage while
             * overlapping blocks.
             */
            @Override public boolean isInWall() { return false; }

            @Override
            public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
                // Recomputes the dimensions so the shifted bounding box is in place from the
                // start.
                this.refreshDimensions();
                this.setPersistenceRequired();
                return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
            }

            /**
             * canContinueToUse is not overridden, so the goal stops as soon as the target is gone
             * or dead.
             */
            public static class BeholderFlyChaseGoal extends Goal {
                private final BeholderEntity mob;

                public BeholderFlyChaseGoal(BeholderEntity mob) {
                    this.mob = mob;
                    this.setFlags(EnumSet.of(Flag.MOVE));
                }

                @Override
                public boolean canUse() {
                    return mob.getTarget() != null && mob.getTarget().isAlive();
                }

                @Override
                public void tick() {
                    LivingEntity target = mob.getTarget();
                    if (target == null) return;

                    // Measures from the body centre, two blocks up, to the target's eyes.
                    Vec3 mobPos = mob.position().add(0.0, 2.0, 0.0);
                    Vec3 targetPos = target.getEyePosition();

                    double distance = mobPos.distanceTo(targetPos);
                    Vec3 direction = targetPos.subtract(mobPos).normalize();

                    Vec3 move;
                    // Keeps a 7 to 9 block band. At distance 5 it backs away at 0.2 blocks per
                    // tick, at 12 it closes in at 0.2, and inside the band it holds still
                    // horizontally.
                    if (distance < 7.0) {

                        move = direction.scale(-0.2);
                    } else if (distance > 9.0) {

                        move = direction.scale(0.2);
                    } else {

                        move = Vec3.ZERO;
                    }


                    // When the height gap exceeds 0.4, the vertical speed is replaced by the gap
                    // clamped to plus or minus 0.2. A gap of 3 gives 0.2, while a gap of 0.3 keeps
                    // the vertical part of the approach or retreat.
                    double dy = targetPos.y - mobPos.y;
                    if (Math.abs(dy) > 0.4) {
                        move = new Vec3(move.x, Mth.clamp(dy, -0.2, 0.2), move.z);
                    }

                    // Velocity is set outright each tick rather than added, and hasImpulse flags
                    // the change so it is synced to clients.
                    mob.setDeltaMovement(move);
                    mob.lookAt(EntityAnchorArgument.Anchor.EYES, target.position());

                    mob.hasImpulse = true;
                }
            }

            /**
             * Advances one step per call, so phase lengths count calls, not ticks. The default
             * phase lasts 100 to 140 calls and returns 0. The direction phase lasts 80 to 100
             * calls and returns a direction from 1 to 4, picked once per phase.
             */
            public int getIdleEyeState() {
                eyeCycleTick++;

                if (eyeCycleTick >= currentPhaseDuration) {
                    eyeCycleTick = 0;
                    showingDefault = !showingDefault;

                    if (showingDefault) {
                        currentPhaseDuration = 100 + this.getRandom().nextInt(41);
                    } else {
                        currentPhaseDuration = 80 + this.getRandom().nextInt(21);
                        nextEyeDirection = 1 + getRandom().nextInt(4);
                    }
                }

                return showingDefault ? 0 : nextEyeDirection;
            }
        }
