/*
 * Declares the mod's status effects in a deferred register under the "dndmod" namespace, so each
 * effect object is built from its supplier only when Forge runs registration, not when the class
 * loads. Two entries attach an attribute modifier, which the game applies to an entity while the
 * effect is on it and removes when it ends; the other two carry no modifier. The RegistryObject
 * fields stay unresolved until register has been given the mod event bus and registration has run.
 */
package net.syvevan.dndmod.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "dndmod");

    /**
     * A multiplier of -0.1 on the total scales final movement speed by 0.9, so at level one a
     * final speed of 0.1 becomes 0.09.
     */
    public static final RegistryObject<MobEffect> SPIDER_CLIMB_EFFECT =
            MOB_EFFECTS.register("spider_climb_effect",
                    () -> new SpiderClimbEffect(MobEffectCategory.NEUTRAL, 0x6B4E3D)
                            .addAttributeModifier(
                                    Attributes.MOVEMENT_SPEED,
                                    ResourceLocation.fromNamespaceAndPath("dndmod", "spider_climb_effect"),
                                    -0.1F,
                                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                            ));

    /**
     * ADD_MULTIPLIED_BASE adds 0.6 times the attribute's base value rather than scaling the total
     * after other modifiers.
     */
    public static final RegistryObject<MobEffect> CLEAVER_EFFECT =
            MOB_EFFECTS.register("cleaver_effect",
                    () -> new CleaverEffect(MobEffectCategory.BENEFICIAL, 0x8C8C8C)
                            .addAttributeModifier(
                                    Attributes.SWEEPING_DAMAGE_RATIO,
                                    ResourceLocation.fromNamespaceAndPath("dndmod", "cleaver_effect"),
                                    0.6F,
                                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                            ));

    public static final RegistryObject<MobEffect> WITHER_RESISTANCE_EFFECT =
            MOB_EFFECTS.register("wither_resistance_effect",
                    WitherResistanceEffect::new);

    public static final RegistryObject<MobEffect> POISON_RESISTANCE_EFFECT =
            MOB_EFFECTS.register("poison_resistance_effect",
                    PoisonResistanceEffect::new);

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
