/*
 * Defines eating stats for seven foods: six apples that share nutrition 4 and saturation modifier
 * 1.6 but differ in the effects they may grant, plus a quick-to-eat raspberry. These are plain
 * builder results and are not registered here.
 */
package net.syvevan.dndmod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ModFoodProperties {
    /**
     * Saturation is nutrition × modifier × 2, so 4 × 1.6 × 2 = 12.8. Each effect rolls its own
     * chance, so at 0.5 any subset of the three may apply. Durations are in ticks (2400 = 2
     * minutes), and amplifiers count from 0, so HEAL at 8 is level IX. alwaysEdible allows eating
     * on a full hunger bar.
     */
    public static final FoodProperties AURELIA_APPLE = new FoodProperties.Builder().nutrition(4)
            .saturationModifier(1.6f)
            .effect(new MobEffectInstance(MobEffects.GLOWING, 2400, 0, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.HEAL, 10, 8, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.NIGHT_VISION, 2400, 0, false, true), 0.5f)
            .alwaysEdible().build();

    public static final FoodProperties ADAMANTIUM_APPLE = new FoodProperties.Builder().nutrition(4)
            .saturationModifier(1.6f)
            .effect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 2400, 1, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1200, 2, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 2400, 0, false, true), 0.5f)
            .alwaysEdible().build();

    public static final FoodProperties MYTHRIL_APPLE = new FoodProperties.Builder().nutrition(4)
            .saturationModifier(1.6f)
            .effect(new MobEffectInstance(MobEffects.HUNGER, 2400, 0, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1200, 2, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.JUMP, 1200, 2, false, true), 0.5f)
            .alwaysEdible().build();

    public static final FoodProperties DRAGON_STEEL_APPLE = new FoodProperties.Builder().nutrition(4)
            .saturationModifier(1.6f)
            .effect(new MobEffectInstance(MobEffects.DARKNESS, 2400, 0, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1200, 3, false, true), 0.5f)
            .effect(new MobEffectInstance(MobEffects.DIG_SPEED, 1200, 2, false, true), 0.5f)
            .alwaysEdible().build();

    /**
     * A chance of 1.0 makes every effect certain. Health Boost at amplifier 9 is level X and adds
     * 40 health. The heal is listed after it, so it applies once the higher maximum is in place.
     * Its sixth argument hides the heal's icon.
     */
    public static final FoodProperties ELDERWOOD_APPLE = new FoodProperties.Builder().nutrition(4)
            .saturationModifier(1.6f)
            .effect(new MobEffectInstance(MobEffects.WEAKNESS, 2400, 4, false, true), 1.0f)
            .effect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 1200, 9, false, true), 1.0f)
            .effect(new MobEffectInstance(MobEffects.HEAL, 10, 6, false, true, false), 1.0f)
            .alwaysEdible().build();

    public static final FoodProperties BLOOD_IRON_APPLE = new FoodProperties.Builder().nutrition(4)
            .saturationModifier(1.6f)
            .effect(new MobEffectInstance(MobEffects.BLINDNESS, 2400, 0, false, true), 1.0f)
            .effect(new MobEffectInstance(MobEffects.ABSORPTION, 1200, 9, false, true), 1.0f)
            .alwaysEdible().build();

    /**
     * Saturation is 2 × 0.15 × 2 = 0.6. fast() shortens the eating time.
     */
    public static final FoodProperties RASPBERRY = new FoodProperties.Builder().nutrition(2)
            .saturationModifier(0.15f).fast().build();




}
