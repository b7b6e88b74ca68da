/*
 * Declares the mod's two custom status effects in a deferred register under the dndmod namespace
 * and attaches that register to a mod event bus. Each effect is built lazily by its supplier when
 * the registry fills, and carries one attribute modifier whose id matches the effect's own name.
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
     * The modifier amount is 0, so ADD_MULTIPLIED_TOTAL scales movement speed by 1 + 0 and leaves
     * it unchanged at any effect level.
     */
    public static final RegistryObject<MobEffect> SPIDER_CLIMB_EFFECT = MOB_EFFECTS.register("spider_climb_effect", () -> new SpiderClimbEffect(MobEffectCategory.NEUTRAL, 0x6B4E3D)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("dndmod", "spider_climb_effect"), 0.0F, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    /**
     * The sweeping damage bonus is scaled by effect level: 0.6 at amplifier 0, 1.2 at amplifier 1.
     */
    public static final RegistryObject<MobEffect> CLEAVER_EFFECT = MOB_EFFECTS.register("cleaver_effect", () -> new CleaverEffect(MobEffectCategory.BENEFICIAL, 0x301934)
            .addAttributeModifier(Attributes.SWEEPING_DAMAGE_RATIO, ResourceLocation.fromNamespaceAndPath("dndmod", "cleaver_effect"), 0.6F, AttributeModifier.Operation.ADD_VALUE));

    /**
     * Must be called with the mod event bus before registration runs, or the two RegistryObjects
     * never resolve.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
