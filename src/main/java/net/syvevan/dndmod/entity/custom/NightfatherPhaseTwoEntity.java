/*
 * Runs a boss monster that fights players, iron golems and most other monsters, mixing melee goals
 * with timed attacks driven from tick(). On the server, tick() counts down per-ability cooldowns
 * and fires bite, tail sweep, acid breath, a darkness aura, slow healing and shadow summoning.
 * Each attack also sends a numbered entity event (4 bite, 5 breath, 6 tail) that handleEntityEvent
 * turns into a client animation start and a recorded start tick. The client half of tick() then
 * stops each animation 20 ticks later. A server boss bar follows the players tracking the entity
 * and shows the health fraction.
 */
package net.syvevan.dndmod.entity.custom;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.particle.ModParticles;

import org.jetbrains.annotations.Nullable;

public class NightfatherPhaseTwoEntity extends Monster {

    /**
     * Restarted by setupAnimationState; idleAnimationTimeout counts the ticks left until the next
     * restart.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    public final AnimationState biteAttackAnimationState = new AnimationState();
    public final AnimationState tailAttackAnimationState = new AnimationState();
    public final AnimationState breathAttackAnimationState = new AnimationState();

    /**
     * All cooldowns below are in server ticks; tick() lowers each by one per tick while it is
     * above zero, and an ability may fire once its value reaches zero.
     */
    private int breathAttackCooldown = 0;
    private int attackAnimCooldown = 0;



    private boolean isDying = false;
    private int deathParticlesTicks = 0;
    private boolean hasDied = false;

    private int shadowSummonCooldown = 0;
    private static final Set<UUID> pactAttackWarned = new HashSet<>();

    public final AnimationState spawnAnimationState = new AnimationState();

    public final AnimationState walkingAnimationState = new AnimationState();

    private int darknessAuraCooldown = 0;
    private int tailAttackCooldown = 0;
    private boolean tailAttackActive = false;

    /**
     * Green bar with 20 notches; players join and leave it through startSeenByPlayer and
     * stopSeenByPlayer, and aiStep keeps its progress in step with health.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.translatable("bossbar.nightfather_phase_two.title"), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_20);

    /**
     * Tick at which each attack animation last started, or -1 before the first; the client
     * compares tickCount against these to stop animations after 20 ticks.
     */
    private int biteAnimStartTick = -1;
    private int tailAnimStartTick = -1;
    private int breathAnimStartTick = -1;

    public NightfatherPhaseTwoEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Melee chase runs above wandering and looking, so a held target overrides idle movement.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.4D, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.5D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 20.0f));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.targetSelector.addGoal(5, new HurtByTargetGoal(this));
        // Lowest-priority hostile target: any monster except shadows and either Nightfather phase,
        // so the boss does not fight its own summons or itself.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Monster.class, true,
                entity -> !(entity instanceof ShadowEntity) && !(entity instanceof NightfatherPhaseOneEntity) && !(entity instanceof NightfatherPhaseTwoEntity)));
    }

    /**
     * Attribute set for this entity type: 500 health, 25 attack damage, strong knockback
     * resistance, near-zero fall damage and a 100-block follow range.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 500.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 25.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 6.0D)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER, 0.01D)
                .add(Attributes.ATTACK_KNOCKBACK, 2.0D)
                .add(Attributes.FOLLOW_RANGE, 100.0D);
    }

    private void setupAnimationState() {
        // Restarts the idle animation once the counter hits zero; since it is reset to 100 and
        // then counted down, a restart at tick t is followed by the next at t + 101.
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 100;
            this.idleAnimationState.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * Casts a stepped ray from a point in front of and above the head toward the target, leaving
     * short-lived wither clouds along it, then floods the end point with a block of longer-lived
     * clouds.
     */
    private void performBreathAttack(LivingEntity target) {
        this.level().broadcastEntityEvent(this, (byte) 5);

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, this.blockPosition(), SoundEvents.ENDER_DRAGON_SHOOT, SoundSource.HOSTILE, 2.0f, 0.3f + this.getRandom().nextFloat() * 0.2f);

            // Forward unit vector from yaw uses the usual Minecraft convention: yaw 0 faces +Z,
            // giving forward (0, 1); yaw 90 gives (-1, 0).
            float yawRad = (float) Math.toRadians(this.getYRot());
            double forwardX = -Mth.sin(yawRad);
            double forwardZ = Mth.cos(yawRad);
            double originX = this.getX() + forwardX * 5.0;
            double originY = this.getY() + 6.0;
            double originZ = this.getZ() + forwardZ * 5.0;

            double dx = target.getX() - originX;
            double dy = target.getY() - originY;
            double dz = target.getZ() - originZ;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Normalising makes each loop step advance exactly one block along the ray.
            dx /= length; dy /= length; dz /= length;

            int maxSteps = 24;
            double hitX = originX, hitY = originY, hitZ = originZ;
            boolean hitSomething = false;
            // Walks up to 24 one-block steps; the first non-air block or living entity other than
            // the boss and shadows ends the ray.
            for (int i = 0; i < maxSteps; i++) {
                double cx = originX + dx * i;
                double cy = originY + dy * i;
                double cz = originZ + dz * i;

                BlockPos blockPos = BlockPos.containing(cx, cy, cz);
                if (!serverLevel.getBlockState(blockPos).isAir()) {
                    // The impact point is pushed one step further horizontally while keeping the
                    // current height.
                    hitX = cx + dx; hitY = cy; hitZ = cz + dz;
                    hitSomething = true; break;
                }
                List<LivingEntity> entities = serverLevel.getEntitiesOfClass(LivingEntity.class,
                        new AABB(cx - 0.5, cy - 0.5, cz - 0.5, cx + 0.5, cy + 0.5, cz + 0.5));
                for (LivingEntity e : entities) {
                    if (e == this || e instanceof ShadowEntity) continue;
                    hitX = cx + dx; hitY = cy; hitZ = cz + dz;
                    // This break only leaves the entity loop; the check after the cloud below ends
                    // the ray.
                    hitSomething = true; break;
                }

                // A trail cloud is placed at every visited step, including the one that ended the
                // ray; it lasts 15 ticks and applies Wither III for 60 ticks.
                AreaEffectCloud cloud = new AreaEffectCloud(serverLevel, cx, cy, cz);
                cloud.setOwner(this);
                cloud.setRadius(0.8f);
                cloud.setDuration(15);
                cloud.setWaitTime(0);
                cloud.setRadiusPerTick(0f);
                cloud.setParticle(ModParticles.ACID_BREATH_PARTICLES.get());
                cloud.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 2));
                serverLevel.addFreshEntity(cloud);

                if (hitSomething) break;
            }
            // With no hit, the end point is 24 steps away horizontally but stays at the origin
            // height rather than following the ray's slope.
            if (!hitSomething) { hitX = originX + dx * maxSteps; hitY = originY; hitZ = originZ + dz * maxSteps; }

            // Grid of 21 by 21 horizontal offsets in half-block steps across plus or minus 5,
            // times 5 heights from -1 to 1, spawns 2205 clouds of radius 1.4 lasting 100 ticks
            // around the impact.
            for (double x = -5.0; x <= 5.0; x += 0.5) {
                for (double z = -5.0; z <= 5.0; z += 0.5) {
                    for (double y = -1.0; y <= 1.0; y += 0.5) {
                        double realX = hitX + x;
                        double realY = hitY + y;
                        double realZ = hitZ + z;

                        AreaEffectCloud cloud = new AreaEffectCloud(serverLevel, realX, realY, realZ);
                        cloud.setOwner(this);
                        cloud.setRadius(1.4f);
                        cloud.setDuration(100);
                        cloud.setWaitTime(0);
                        cloud.setRadiusPerTick(0f);
                        cloud.setParticle(ModParticles.ACID_BREATH_PARTICLES.get());
                        cloud.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 2));

                        serverLevel.addFreshEntity(cloud);
                    }
                }
            }
        }
    }

    @Override
    public void tick() {
        super.tick();

        // Client side only drives animations; all combat and cooldown logic runs in the server
        // branch.
        if (this.level().isClientSide()) {
            setupAnimationState();
            // Walking animation follows horizontal velocity; a squared speed above 1.0E-6 counts
            // as moving.
            if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6) {
                if (!walkingAnimationState.isStarted()) {
                    walkingAnimationState.start(this.tickCount);
                }
            } else {
                walkingAnimationState.stop();
            }

            // The start ticks here come from handleEntityEvent, so each attack animation plays for
            // 20 ticks after its event arrives.
            if (biteAttackAnimationState.isStarted() && tickCount - biteAnimStartTick >= 20) {
                biteAttackAnimationState.stop();
            }
            if (tailAttackAnimationState.isStarted() && tickCount - tailAnimStartTick >= 20) {
                tailAttackAnimationState.stop();
            }
            if (breathAttackAnimationState.isStarted() && tickCount - breathAnimStartTick >= 20) {
                breathAttackAnimationState.stop();
            }

        } else {
            if (attackAnimCooldown > 0) attackAnimCooldown--;
            if (tailAttackCooldown > 0) tailAttackCooldown--;
            if (breathAttackCooldown > 0) breathAttackCooldown--;
            if (darknessAuraCooldown > 0) darknessAuraCooldown--;

            LivingEntity target = this.getTarget();

            // Bite and tail sweep only fire against a player target; bite wins when both are ready
            // and the player is within 4 blocks.
            if (target instanceof Player playerTarget) {
                double distToTargetSq = this.distanceToSqr(playerTarget);

                // Bite: within 4 blocks (16 squared) it deals 25 damage directly and waits 35
                // ticks.
                if (distToTargetSq < 16.0 && attackAnimCooldown <= 0) {
                    this.level().broadcastEntityEvent(this, (byte) 4);
                    biteAnimStartTick = tickCount;
                    playerTarget.hurt(damageSources().mobAttack(this), 25f);
                    attackAnimCooldown = 35;
                } else if (distToTargetSq < 49.0 && tailAttackCooldown <= 0) {
                    this.level().broadcastEntityEvent(this, (byte) 6);
                    tailAnimStartTick = tickCount;
                    playerTarget.hurt(damageSources().mobAttack(this), 25f);

                    double velX = playerTarget.getX() - this.getX();
                    double velZ = playerTarget.getZ() - this.getZ();
                    double len = Math.sqrt(velX * velX + velZ * velZ);
                    // The horizontal direction from boss to target is normalised before the push;
                    // the zero-length guard keeps a target directly above or below from producing
                    // NaN.
                    if (len != 0) { velX /= len; velZ /= len; }
                    playerTarget.push(velX * 2.0, 0.5, velZ * 2.0);

                    for (Player other : this.level().getEntitiesOfClass(
                            Player.class,
                            this.getBoundingBox().inflate(10.0))) {
                        // Splash damage hits other players found within 10 blocks of the boss's
                        // box who stand within 3 blocks (9 squared) of the main target, each
                        // pushed away from the boss.
                        if (other != playerTarget && other.distanceToSqr(playerTarget) <= 9.0) {
                            other.hurt(damageSources().mobAttack(this), 20f);
                            double ox = other.getX() - this.getX();
                            double oz = other.getZ() - this.getZ();
                            double olen = Math.sqrt(ox * ox + oz * oz);
                            if (olen != 0) { ox /= olen; oz /= olen; }
                            other.push(ox * 2.0, 0.5, oz * 2.0);
                        }
                    }
                    tailAttackCooldown = 200;
                }
            }

            // Breath works on any living target, not only players, within 32 blocks (1024
            // squared).
            if (breathAttackCooldown <= 0 && target instanceof LivingEntity livingTarget) {
                if (this.distanceToSqr(livingTarget) < 1024.0) {
                    this.level().broadcastEntityEvent(this, (byte) 5);
                    breathAnimStartTick = tickCount;
                    performBreathAttack(livingTarget);
                    // Next breath in 14 to 24 seconds; for example nextInt returning 3 gives 20 *
                    // 17 = 340 ticks.
                    breathAttackCooldown = 20 * (14 + this.getRandom().nextInt(11));
                }
            }

            // Every 800 ticks, players within 50 blocks of the bounding box get 10 seconds of
            // Darkness; the cooldown restarts even when no player was found.
            if (darknessAuraCooldown <= 0) {
                boolean anyAffected = false;
                AABB auraBox = this.getBoundingBox().inflate(50.0);
                for (Player p : this.level().getEntitiesOfClass(Player.class, auraBox)) {
                    p.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 200, 0));
                    anyAffected = true;
                }
                // Only when at least one player was darkened, a 40 percent roll makes the boss
                // invisible for 200 ticks with particles and icon hidden.
                if (anyAffected && this.getRandom().nextFloat() < 0.40f) {
                    this.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200, 0, false, false));
                }
                darknessAuraCooldown = 800;
            }

            // Regenerates 2 health every 25 ticks while hurt, but not while it has Glowing.
            if (this.tickCount % 25 == 0 && this.getHealth() < this.getMaxHealth()) {
                if (!this.hasEffect(MobEffects.GLOWING)) {
                    this.heal(2.0f);
                }
            }

            // The summon cooldown only counts down while below full health, so at full health it
            // pauses instead of resetting; a hurt boss with the cooldown at zero summons at once.
            if (this.getHealth() < this.getMaxHealth()) {
                if (shadowSummonCooldown > 0) {
                    shadowSummonCooldown--;
                } else {
                    trySummonShadows();
                    shadowSummonCooldown = 400;
                }
            }
        }
    }

    /**
     * Places a group of shadows on the surface in a ring 8 to 12 blocks around the boss.
     */
    private void trySummonShadows() {
        if (this.level() instanceof ServerLevel serverLevel) {
            int playerCount = (int) serverLevel.players().stream()
                    .filter(p -> p.distanceTo(this) <= 48)
                    .count();
            // Summons one more than the number of players within 48 blocks, with a floor of two: 0
            // or 1 player gives 2, 3 players give 4.
            int numberToSummon = Math.max(2, playerCount + 1);

            for (int i = 0; i < numberToSummon; i++) {
                // Each shadow gets up to 10 random positions; the first that passes the block
                // check spawns it, and if all fail that shadow is skipped.
                for (int attempts = 0; attempts < 10; attempts++) {
                    double randomAngle = random.nextDouble() * 2.0 * Math.PI;
                    double randomDistance = 8.0 + random.nextDouble() * 4.0;
                    double offsetX = Math.cos(randomAngle) * randomDistance;
                    double offsetZ = Math.sin(randomAngle) * randomDistance;

                    int x = Mth.floor(this.getX() + offsetX);
                    int z = Mth.floor(this.getZ() + offsetZ);
                    // The top block of the motion-blocking, no-leaves heightmap sets the spawn
                    // height for the chosen column.
                    int y = serverLevel.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z)).getY();

                    BlockPos spawnPos = new BlockPos(x, y, z);
                    BlockState blockState = serverLevel.getBlockState(spawnPos);
                    BlockState aboveState = serverLevel.getBlockState(spawnPos.above());

                    if ((blockState.isAir() || blockState.getFluidState().isEmpty()) && (aboveState.isAir() || aboveState.getFluidState().isEmpty())) {
                        ShadowEntity shadow = ModEntities.SHADOW.get().create(serverLevel);
                        if (shadow != null) {
                            // Centred in the block and facing the boss's current yaw.
                            shadow.moveTo(x + 0.5, y, z + 0.5, this.getYRot(), 0.0F);
                            serverLevel.addFreshEntity(shadow);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean doHurtTarget(Entity entity) {
        // Melee hits from the attack goal play the bite animation and have a 25 percent chance to
        // apply Wither II for 250 ticks.
        boolean didDamage = super.doHurtTarget(entity);
        if (didDamage) {
            this.level().broadcastEntityEvent(this, (byte) 4);
            if (entity instanceof LivingEntity livingEntity) {
                if (this.random.nextFloat() < 0.25f) { livingEntity.addEffect(new MobEffectInstance(MobEffects.WITHER, 250, 1)); }
            }
        }
        return didDamage;
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Mirrors the event ids sent from the server; recording the start tick here is what lets
        // the client stop the animation after 20 ticks.
        if (id == 4) {
            this.biteAttackAnimationState.start(this.tickCount);
            biteAnimStartTick = this.tickCount;
        } else if (id == 5) {
            this.breathAttackAnimationState.start(this.tickCount);
            breathAnimStartTick = this.tickCount;
        } else if (id == 6) {
            this.tailAttackAnimationState.start(this.tickCount);
            tailAnimStartTick = this.tickCount;
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void die(DamageSource cause) {
        // The hasDied flag makes the roar and explosion particles play once even if die is reached
        // again.
        if (this.hasDied) return;
        this.hasDied = true;
        if (!this.level().isClientSide && this.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, this.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 4.0F, 1.5F);
            serverLevel.sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY() + 1.0, this.getZ(), 5, 0.0, 0.0, 0.0, 0.0);
        }
        super.die(cause);
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Updated every AI step so the bar shows the current health fraction, e.g. 250 of 500
        // shows half.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Never despawns when players move away.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.ENDER_DRAGON_GROWL;
    }

    @Override
    public void playAmbientSound() {
        SoundEvent soundevent = this.getAmbientSound();
        if (soundevent != null) {
            // Quiet and deep: volume 0.4 with pitch between 0.2 and 0.6.
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                    soundevent, this.getSoundSource(), 0.4F, 0.2F + this.random.nextFloat() * 0.4F);
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        return 100;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effectInstance) {
        // Immune to poison and wither, so its own wither clouds and wither-inflicting bites cannot
        // affect it.
        if (effectInstance.getEffect() == MobEffects.POISON || effectInstance.getEffect() == MobEffects.WITHER) {
            return false;
        }
        return super.canBeAffected(effectInstance);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // Spawning marks the boss as persistent, on top of the far-away check above.
        this.refreshDimensions();
        this.setPersistenceRequired();
        return super.finalizeSpawn(world, difficulty, spawnType, spawnGroupData);
    }

    @Override
    protected int getBaseExperienceReward() {
        // Base experience dropped on death.
        return 4000;
    }
}
