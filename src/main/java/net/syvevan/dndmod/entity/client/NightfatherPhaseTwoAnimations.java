/*
 * Holds the six animation definitions for the Nightfather's second phase. Each is one second long
 * with no channels added, so none of them moves any part.
 */
package net.syvevan.dndmod.entity.client;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder animations for NightfatherPhaseTwoModel: one second long, no keyframes, until the
 * art is made.
 */
public class NightfatherPhaseTwoAnimations {
    /**
     * withLength takes seconds. Looping is never set on the builder, so each definition plays
     * through once rather than repeating.
     */
    public static final AnimationDefinition NIGHTFATHER_PHASE_TWO_WALKING = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition NIGHTFATHER_PHASE_TWO_IDLE = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition NIGHTFATHER_PHASE_TWO_BITE_ATTACK = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition NIGHTFATHER_PHASE_TWO_TAIL_ATTACK = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition NIGHTFATHER_PHASE_TWO_BREATH_WEAPON = AnimationDefinition.Builder.withLength(1f).build();
    public static final AnimationDefinition NIGHTFATHER_PHASE_TWO_SPAWN = AnimationDefinition.Builder.withLength(1f).build();
}
