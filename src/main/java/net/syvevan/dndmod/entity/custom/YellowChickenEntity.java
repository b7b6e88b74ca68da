package net.syvevan.dndmod.entity.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.syvevan.dndmod.entity.ModEntities;

import org.jetbrains.annotations.Nullable;

/**
 * A yellow chicken; its drops are handed out by ModEvents on death.
 */
public class YellowChickenEntity extends Animal {

    /**
     * The entity type is passed straight through, so every type built from this class shares these
     * goals and attributes.
     */
    public YellowChickenEntity(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete, so floating at 0 overrides strolling and looking
        // around while the chicken is in water.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    /**
     * Max health 4.0 is two hearts. Follow range is the distance in blocks at which the mob keeps
     * track of a target.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    public boolean isFood(ItemStack pStack) {
        // Only wheat seeds count as food here, so no other item starts breeding.
        return pStack.getItem() == Items.WHEAT_SEEDS;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The other parent's type is never checked, so the offspring is always a yellow chicken.
        // create may return null, as the annotation allows.
        return ModEntities.YELLOW_CHICKEN.get().create(pLevel);
    }
}
