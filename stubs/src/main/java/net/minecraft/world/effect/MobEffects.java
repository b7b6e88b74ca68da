// Stand-in for Minecraft's MobEffects: the vanilla effects dndmod names, registered as holders.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> ABSORPTION = register("absorption");
    public static final Holder<MobEffect> BAD_OMEN = register("bad_omen");
    public static final Holder<MobEffect> BLINDNESS = register("blindness");
    public static final Holder<MobEffect> CONFUSION = register("nausea");
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength");
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance");
    public static final Holder<MobEffect> DARKNESS = register("darkness");
    public static final Holder<MobEffect> DIG_SLOWDOWN = register("mining_fatigue");
    public static final Holder<MobEffect> DIG_SPEED = register("haste");
    public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace");
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance");
    public static final Holder<MobEffect> GLOWING = register("glowing");
    public static final Holder<MobEffect> HARM = register("instant_damage");
    public static final Holder<MobEffect> HEAL = register("instant_health");
    public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost");
    public static final Holder<MobEffect> HUNGER = register("hunger");
    public static final Holder<MobEffect> INVISIBILITY = register("invisibility");
    public static final Holder<MobEffect> JUMP = register("jump_boost");
    public static final Holder<MobEffect> LEVITATION = register("levitation");
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");
    public static final Holder<MobEffect> POISON = register("poison");
    public static final Holder<MobEffect> REGENERATION = register("regeneration");
    public static final Holder<MobEffect> SATURATION = register("saturation");
    public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling");
    public static final Holder<MobEffect> TRIAL_OMEN = register("trial_omen");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> WITHER = register("wither");

    /**
     * Every effect is a bare NEUTRAL effect with colour 0 and no modifiers or tick action, so
     * poison deals no damage and speed adds no speed; the game gives each effect its own category,
     * colour and behaviour.
     */
    private static Holder<MobEffect> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name),
                new MobEffect(MobEffectCategory.NEUTRAL, 0));
    }
}
