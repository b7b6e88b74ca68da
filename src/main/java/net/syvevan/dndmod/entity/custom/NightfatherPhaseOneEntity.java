/*
 * Runs the first phase of a boss mob. On the server it regenerates health, fires a poison breath
 * at nearby targets, summons shadows once below half health, and on death spawns the second-phase
 * entity after a delay. The server broadcasts entity events 4 and 5, and handleEntityEvent turns
 * them into attack and breath animations on the client. A boss bar follows the entity's health and
 * is shown to each player who can see it.
 */
package net.syvevan.dndmod.entity.custom;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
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
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.item.ModItems;
import net.syvevan.dndmod.particle.ModParticles;

import org.jetbrains.annotations.Nullable;

public class NightfatherPhaseOneEntity extends Monster {
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Client-only countdown. When it reaches zero it is reset to 100 and the idle animation
     * restarts, so the loop repeats about every 101 client ticks.
     */
    private int idleAnimationTimeout = 0;
    public final AnimationState transientAttackAnimationState = new AnimationState();
    public final AnimationState breathAttackAnimationState = new AnimationState();

    /**
     * Server ticks until the next breath attack. It only counts down while the mob has a target,
     * so the countdown pauses when no target is held.
     */
    private int breathAttackCooldown = 0;
    /**
     * Client ticks left in the melee animation. Event 4 sets it to 35, and tick stops the
     * animation when it reaches zero.
     */
    private int attackAnimCooldown = 0;

    /**
     * Set in die(). While it is true, tick emits smoke and explosion bursts, capped by
     * deathParticlesTicks at 80 ticks.
     */
    private boolean isDying = false;
    private int deathParticlesTicks = 0;
    /**
     * Guards die() against running twice, so one entity schedules only one phase-two spawn.
     */
    private boolean hasDied = false;
    private int shadowSummonCooldown = 0;
    private static final Set<UUID> pactAttackWarned = new HashSet<>();
    /**
     * Green boss bar with twelve notches. Players are added and removed as tracking starts and
     * stops, and aiStep keeps its progress equal to the health fraction.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.translatable("bossbar.nightfather_phase_one.title"),
            BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_12);

    public NightfatherPhaseOneEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Lower numbers win. Floating beats melee, and melee beats wandering and looking around.
     */
    @Override protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Speed modifier 1.25. The false flag means the mob does not keep chasing a target it can
        // no longer see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.25, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        // Picks players as targets unless they wear all four pact-empowered dragon steel pieces.
        // Armor index 3 is the helmet and index 0 is the boots, and a single missing piece makes
        // the player a valid target.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true, player -> {
            if (player instanceof Player p) {
                ItemStack helmet = p.getInventory().armor.get(3);
                ItemStack chestplate = p.getInventory().armor.get(2);
                ItemStack leggings = p.getInventory().armor.get(1);
                ItemStack boots = p.getInventory().armor.get(0);

                boolean isWearingPactArmor =
                        helmet.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_HELMET.get() &&
                                chestplate.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE.get() &&
                                leggings.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS.get() &&
                                boots.getItem() == ModItems.PACT_EMPOWERED_DRAGON_STEEL_BOOTS.get();

                return !isWearingPactArmor;
            }
            return false;
        }));

        // Iron golems and retaliation against attackers share priority 3, below the player
        // targeting.
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
    }

    /**
     * Health is 400, so the half-health threshold used for the faster breath and the shadow
     * summons is 200.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 400.00D)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 25.0f)
                .add(Attributes.KNOCKBACK_RESISTANCE, 3.0f)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER, 0.01)
                .add(Attributes.FOLLOW_RANGE, 100.0);
    }

    private void setupAnimationState() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 100;
            this.idleAnimationState.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }

    }
    /**
     * Aims a breath line from two blocks above the mob's feet toward the target's mid-height. It
     * lays short-lived clouds along the line and then drops a large cloud grid where the line
     * ends.
     */
    private void performBreathAttack(LivingEntity target) {
        this.level().broadcastEntityEvent(this, (byte) 5);

        // Everything below spawns sounds and entities, so it only runs on the server.
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        // Pitch falls between 0.3 and 0.5, which gives a deep, varied shot sound.
        float pitch = 0.3F + this.getRandom().nextFloat() * 0.2F;
        serverLevel.playSound(null, this.blockPosition(), SoundEvents.ENDER_DRAGON_SHOOT, SoundSource.HOSTILE, 1.5F, pitch);

        double dx = target.getX() - this.getX();
        double dy = target.getY() + target.getBbHeight() * 0.5 - (this.getY() + 2.0);
        double dz = target.getZ() - this.getZ();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double dirX = dx / length;
        double dirY = dy / length;
        double dirZ = dz / length;

        double originX = this.getX();
        double originY = this.getY() + 2.0;
        double originZ = this.getZ();

        // Default end point is 12 blocks along the aim direction, used when no entity is hit along
        // the way.
        double burstX = originX + dirX * 12.0;
        double burstY = originY + dirY * 12.0;
        double burstZ = originZ + dirZ * 12.0;

        boolean hitEntity = false;

        // Walks the line one block per step, from 0 to 11 blocks. Each step checks a 1×1×1 box for
        // a living entity other than this mob or a ShadowEntity. A hit moves the burst point half
        // a block past that step. That step's cloud is still placed before the loop stops. For
        // example, a target found at step 5 gets trail clouds at steps 0 to 5 and a burst at 5.5
        // blocks.
        for (int i = 0; i < 12; i++) {
            double baseX = originX + dirX * i;
            double baseY = originY + dirY * i;
            double baseZ = originZ + dirZ * i;

            AABB box = new AABB(baseX - 0.5, baseY - 0.5, baseZ - 0.5, baseX + 0.5, baseY + 0.5, baseZ + 0.5);
            List<LivingEntity> entities = serverLevel.getEntitiesOfClass(LivingEntity.class, box);

            for (LivingEntity entity : entities) {
                if (entity != this && !(entity instanceof ShadowEntity)) {
                    burstX = baseX + dirX * 0.5;
                    burstY = baseY + dirY * 0.5;
                    burstZ = baseZ + dirZ * 0.5;
                    hitEntity = true;
                    break;
                }
            }

            AreaEffectCloud poisonCloud = new AreaEffectCloud(serverLevel, baseX, baseY, baseZ);
            poisonCloud.setOwner(this);
            poisonCloud.setRadius(1.0f);
            poisonCloud.setDuration(15);
            poisonCloud.setWaitTime(0);
            poisonCloud.setRadiusPerTick(0.0f);
            poisonCloud.setParticle(ModParticles.ACID_BREATH_PARTICLES.get());
            // Trail clouds last 15 ticks and apply Wither III (amplifier 2) for 60 ticks.
            poisonCloud.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 2));
            serverLevel.addFreshEntity(poisonCloud);

            if (hitEntity) break;
        }

        // The grid spans ±2 blocks on x and z in 0.5 steps, which is 9 values each, and 3 heights
        // from burstY−1 to burstY. That makes 243 clouds, each with a 1.2 radius, lasting 60 ticks
        // and applying Wither III for 80 ticks.
        for (double x = -2; x <= 2; x += 0.5) {
            for (double z = -2; z <= 2; z += 0.5) {
                for (double y = 0; y <= 1.0; y += 0.5) {
                    double offsetX = burstX + x;
                    double offsetY = burstY + y - 1;
                    double offsetZ = burstZ + z;

                    AreaEffectCloud poisonCloud = new AreaEffectCloud(serverLevel, offsetX, offsetY, offsetZ);
                    poisonCloud.setOwner(this);
                    poisonCloud.setRadius(1.2f);
                    poisonCloud.setDuration(60);
                    poisonCloud.setWaitTime(0);
                    poisonCloud.setRadiusPerTick(0.0f);
                    poisonCloud.setParticle(ModParticles.ACID_BREATH_PARTICLES.get());

                    poisonCloud.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 2));

                    serverLevel.addFreshEntity(poisonCloud);
                }
            }
        }
    }

    /**
     * Counts the players within 48 blocks and summons max(2, count + 1) shadows. No players or one
     * player gives 2 shadows, and three players give 4.
     */
    private void trySummonShadows() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        int playerCount = (int) serverLevel.players().stream()
                .filter(p -> p.distanceTo(this) <= 48)
                .count();

        int numberToSummon = Math.max(2, playerCount + 1);

        for (int i = 0; i < numberToSummon; i++) {
            // Each shadow gets up to 10 random tries on a ring 8 to 12 blocks from the boss. If
            // every try fails, that shadow is skipped.
            for (int attempt = 0; attempt < 10; attempt++) {
                double angle = random.nextDouble() * 2 * Math.PI;
                double distance = 8 + random.nextDouble() * 4;

                double offsetX = Math.cos(angle) * distance;
                double offsetZ = Math.sin(angle) * distance;

                int x = Mth.floor(this.getX() + offsetX);
                int z = Mth.floor(this.getZ() + offsetZ);
                // Uses the top surface that blocks motion, ignoring leaves, so shadows land on the
                // ground rather than in tree canopies.
                int y = serverLevel.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z)).getY();

                BlockPos spawnPos = new BlockPos(x, y, z);
                BlockState block = serverLevel.getBlockState(spawnPos);
                BlockState blockAbove = serverLevel.getBlockState(spawnPos.above());

                // Passes when both the block and the one above it hold no fluid, which includes
                // plain air.
                if ((block.isAir() || block.getFluidState().isEmpty()) &&
                        (blockAbove.isAir() || blockAbove.getFluidState().isEmpty())) {

                    ShadowEntity shadow = ModEntities.SHADOW.get().create(serverLevel);
                    if (shadow != null) {
                        shadow.moveTo(x + 0.5, y, z + 0.5, this.getYRot(), 0);
                        serverLevel.addFreshEntity(shadow);
                    }
                    // Leaves the try loop once a position passes, even if create() returned null.
                    break;
                }
            }
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean didDamage = super.doHurtTarget(target);

        if (didDamage) {
            this.level().broadcastEntityEvent(this, (byte) 4);

            if (target instanceof LivingEntity livingTarget) {
                if (random.nextFloat() < 0.25f) {
                    livingTarget.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0));
                }

                if (livingTarget instanceof Player player) {
                    boolean hasFullAurelia =
                            player.getInventory().getArmor(3).getItem() == ModItems.OATH_EMPOWERED_AURELIA_HELMET.get() &&
                                    player.getInventory().getArmor(2).getItem() == ModItems.OATH_EMPOWERED_AURELIA_CHESTPLATE.get() &&
                                    player.getInventory().getArmor(1).getItem() == ModItems.OATH_EMPOWERED_AURELIA_LEGGINGS.get() &&
                                    player.getInventory().getArmor(0).getItem() == ModItems.OATH_EMPOWERED_AURELIA_BOOTS.get();

                    if (hasFullAurelia) {
                        livingTarget.addEffect(new MobEffectInstance(MobEffects.HARM, 20, 1));
                    }
                }
            }
        }

        return didDamage;
    }


    /**
     * Consumes the custom ids 4 (melee) and 5 (breath). Any other id goes to super so the usual
     * entity events keep working.
     */
    @Override
    public void handleEntityEvent(byte id) {
        if (id == 4) {
            this.transientAttackAnimationState.start(this.tickCount);
            this.attackAnimCooldown = 35;
        } else if (id == 5) {
            this.breathAttackAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (this.level().isClientSide()) {
            setupAnimationState();

            if (this.attackAnimCooldown > 0) {
                this.attackAnimCooldown--;
                if (this.attackAnimCooldown == 0) {
                    this.transientAttackAnimationState.stop();
                }
            }
        } else {
            // Heals 2 health every 25 ticks while hurt, unless the mob is glowing. For example,
            // recovering 200 missing health takes 100 heals, or 2500 ticks.
            if (this.tickCount % 25 == 0 && this.getHealth() < this.getMaxHealth() && !this.hasEffect(MobEffects.GLOWING)) {
                this.heal(2.0f);
            }

            if (this.getTarget() instanceof LivingEntity target) {
                if (this.breathAttackCooldown > 0) {
                    this.breathAttackCooldown--;
                }

                // The cooldown is chosen when the breath fires: 200 ticks at half health or above,
                // 120 ticks below it.
                boolean belowHalf = this.getHealth() < this.getMaxHealth() / 2.0f;
                int cooldown = belowHalf ? 120 : 200;

                // A squared distance under 100 means the target is within 10 blocks.
                if (this.breathAttackCooldown <= 0 && this.distanceToSqr(target) < 100.0) {
                    performBreathAttack(target);
                    this.breathAttackCooldown = cooldown;
                }
            }

            // The summon cooldown starts at zero, so the first summon happens on the first tick
            // below 200 health. After that, summons come about every 400 ticks, and the countdown
            // pauses whenever health is back at half or above.
            if (this.getHealth() < this.getMaxHealth() / 2.0f) {
                if (this.level() instanceof ServerLevel serverLevel) {
                    if (this.shadowSummonCooldown > 0) {
                        this.shadowSummonCooldown--;
                    } else {
                        trySummonShadows();
                        this.shadowSummonCooldown = 400;
                    }
                }
            }

            // Sends 20 smoke and 20 explosion particles each tick. deathParticlesTicks stops the
            // bursts after 80 ticks.
            if (this.isDying && this.deathParticlesTicks < 80 && this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
                        this.getX(), this.getY() + 1.0, this.getZ(),
                        20, 0.5, 0.6, 0.5, 0.01);
                serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                        this.getX(), this.getY() + 1.0, this.getZ(),
                        20, 0.3, 0.3, 0.3, 0.005);
                this.deathParticlesTicks++;
            }
        }
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData) {
        this.refreshDimensions();
        // Marks the mob as persistent so normal despawn rules do not remove the boss.
        this.setPersistenceRequired();
        return super.finalizeSpawn(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    /**
     * Plays a very low growl and leaves an explosion-particle cloud. The cloud has no effects
     * added, a 6.5 radius, a 20-tick wait and an 80-tick duration. It then schedules phase two at
     * this entity's position as read when the task runs.
     */
    @Override
    public void die(DamageSource source) {
        if (this.hasDied) return;
        this.hasDied = true;
        super.die(source);

        if (!this.level().isClientSide && this.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, this.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 2.5F, 0.1F);

            AreaEffectCloud deathCloud = new AreaEffectCloud(serverLevel, this.getX(), this.getY() + 1.5, this.getZ());
            deathCloud.setRadius(6.5f);
            deathCloud.setDuration(80);
            deathCloud.setWaitTime(20);
            deathCloud.setParticle(ParticleTypes.EXPLOSION);
            deathCloud.setRadiusPerTick(0);
            serverLevel.addFreshEntity(deathCloud);

            this.isDying = true;
            this.deathParticlesTicks = 0;

            // Phase two is spawned on the server thread after a short delay
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            // The delay thread only hands the work to the server with execute, so the entity is
            // created and added on the server thread.
            scheduler.schedule(() -> serverLevel.getServer().execute(() -> {
                EntityType<?> phaseTwo = ModEntities.NIGHTFATHER_PHASE_TWO.get();
                Entity entity = phaseTwo.create(serverLevel);
                if (entity != null) {
                    entity.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
                    serverLevel.addFreshEntity(entity);
                }
            }), 2, TimeUnit.SECONDS);
            // shutdown() stops new tasks only. By default a scheduled executor still runs delayed
            // tasks already queued, so the spawn happens, and the thread ends afterwards.
            scheduler.shutdown();
        }
    }

    /**
     * Rejects Poison and Wither outright, so the Wither from its own breath clouds and melee
     * cannot affect it.
     */
    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        if (effect.getEffect() == MobEffects.POISON || effect.getEffect() == MobEffects.WITHER) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    public void startSeenByPlayer(ServerPlayer pServerPlayer)
    {
        super.startSeenByPlayer(pServerPlayer);
        // Tracking visibility controls who sees the boss bar, so only players with the entity
        // loaded get it.
        this.bossEvent.addPlayer(pServerPlayer);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer pServerPlayer)
    {
        super.stopSeenByPlayer(pServerPlayer);
        this.bossEvent.removePlayer(pServerPlayer);
    }

    @Override
    public void aiStep()
    {
        super.aiStep();
        // Updates the bar each AI step. For example, 100 of 400 health shows a quarter-full bar.
        bossEvent.setProgress(getHealth() / getMaxHealth());
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Distance never despawns the boss. Together with setPersistenceRequired, the fight stays
        // in place when players walk away.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.RAVAGER_AMBIENT;
    }

    public void playAmbientSound() {
        SoundEvent soundevent = this.getAmbientSound();
        if (soundevent != null) {
            // Plays at volume 0.4 with a pitch between 0.2 and 0.6, which deepens the ravager
            // sound.
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), soundevent, this.getSoundSource(), 0.4F, 0.2F + this.random.nextFloat() * 0.4F);
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        // A base interval of 100 ticks between ambient sounds.
        return 100;
    }

    protected int getBaseExperienceReward() {
        // Gives 500 base experience.
        return 500;
    }
}
