package net.syvevan.dndmod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Beneficial effect with no attribute modifiers; any protection it grants has to be applied by
 * code that checks for it.
 */
public class PoisonResistanceEffect extends MobEffect {

    public PoisonResistanceEffect() {
        /*
         * MobEffectCategory.BENEFICIAL
         * This is what makes it a positive potion effect.
         *
         * 0x4E9A06
         * This is the potion color shown in particles and UI.
         * You can change that hex value if you want a different color.
         */
        super(MobEffectCategory.BENEFICIAL, 0x4E9A06);
    }
}
