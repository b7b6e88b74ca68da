/*
 * A MobEffect subclass that adds nothing, so all of its behavior comes from the attribute
 * modifiers attached when it is built.
 */
package net.syvevan.dndmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CleaverEffect extends MobEffect {
    protected CleaverEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
