/*
 * Holds the four animation definitions for the Nightfather's first phase. Each is built one second
 * long with no channels, so playing any of them moves no part and leaves the model at rest.
 */
package net.syvevan.dndmod.entity.client;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder animations for NightfatherPhaseOneModel: one second long, no keyframes, until the
 * art is made.
 */
public class NightfatherPhaseOneAnimations {
    public static final AnimationDefinition ANIMS_NIGHTFATHER_PHASE_ONE_WALKING = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition ANIMS_NIGHTFATHER_PHASE_ONE_IDLE = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition ANIMS_NIGHTFATHER_PHASE_ONE_ATTACK_1 = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition ANIMS_NIGHTFATHER_PHASE_ONE_BREATH_WEAPON = AnimationDefinition.Builder.withLength(1f).build();
}
