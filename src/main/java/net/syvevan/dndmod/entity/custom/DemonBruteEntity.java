/*
 * Defines a hostile melee mob whose look comes from a DemonBruteVariant stored as an integer in
 * synced entity data. finalizeSpawn rolls the variant on the server when the mob first appears,
 * the data tracker carries it to clients, where getVariant turns it back into the enum, and the
 * save methods write and read the same integer so a reloaded brute keeps its colour. Its goals
 * match the other melee monsters; its stats add knockback resistance.
 */
package net.syvevan.dndmod.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.syvevan.dndmod.entity.DemonBruteVariant;

import org.jetbrains.annotations.Nullable;

/**
 * A melee demon whose colour variant is picked at spawn, synced to clients for the renderer and
 * saved with the entity.
 */
public class DemonBruteEntity extends Monster {
    /**
     * The variant's ordinal; 0 (BLUE) until finalizeSpawn picks one.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.defineId(DemonBruteEntity.class, EntityDataSerializers.INT);

    public DemonBruteEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Knockback resistance 0.5 halves the knockback it takes; 40 health is twenty hearts and 8 is
     * damage per hit.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    /**
     * Calling super first keeps the inherited entries defined; without defining VARIANT here,
     * every get or set on it would fail.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        pBuilder.define(VARIANT, 0);
    }

    /**
     * Indexes the enum by the stored ordinal, so reordering or removing DemonBruteVariant
     * constants changes which variant existing brutes show, and a number at or beyond the constant
     * count throws.
     */
    public DemonBruteVariant getVariant() {
        return DemonBruteVariant.values()[this.entityData.get(VARIANT)];
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putInt("Variant", this.entityData.get(VARIANT));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // getInt gives 0 when the tag is absent, so a brute saved without one loads as the first
        // variant; setting the data on the server also sends it to clients.
        this.entityData.set(VARIANT, pCompound.getInt("Variant"));
    }

    /**
     * Runs when the mob first enters the world, not when it is loaded from a save, so the save
     * data alone keeps a brute's variant across reloads; with n constants, nextInt(n) yields 0 to
     * n-1.
     */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnGroupData) {
        // Each variant is equally likely.
        this.entityData.set(VARIANT, this.random.nextInt(DemonBruteVariant.values().length));
        return super.finalizeSpawn(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }
}
