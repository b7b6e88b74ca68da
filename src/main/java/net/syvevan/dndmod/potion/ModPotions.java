/*
 * Registers seven potions under the dndmod namespace, each wrapping one effect from ModEffects at
 * amplifier 0, which is level I. Durations are in ticks at 20 per second, so 20 * 60 is one
 * minute, 20 * 60 * 3 is three and 20 * 60 * 8 is eight. Nothing exists until register attaches
 * the deferred register to an event bus.
 */
package net.syvevan.dndmod.potion;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.effect.ModEffects;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "dndmod");

    /**
     * The supplier runs at registry time, and getHolder returns an Optional, so get throws if the
     * spider climb effect is not yet bound by then.
     */
    public static final RegistryObject<Potion> SPIDER_CLIMB_POTION = POTIONS.register("dnd_mod_spider_climb_potion",
            () -> new Potion(new MobEffectInstance(
                    ModEffects.SPIDER_CLIMB_EFFECT.getHolder().get(),
                    20 * 60,
                    0)));

    public static final RegistryObject<Potion> CLEAVER_POTION = POTIONS.register("dnd_mod_cleaver_potion",
            () -> new Potion(new MobEffectInstance(
                    ModEffects.CLEAVER_EFFECT.getHolder().get(),
                    20 * 60,
                    0)));

    public static final RegistryObject<Potion> WITHER_RESISTANCE_POTION = POTIONS.register("dnd_mod_wither_resistance_potion",
            () -> new Potion(new MobEffectInstance(
                    ModEffects.WITHER_RESISTANCE_EFFECT.getHolder().get(),
                    20 * 60 * 3,
                    0)));

    public static final RegistryObject<Potion> POISON_RESISTANCE_POTION = POTIONS.register("dnd_mod_poison_resistance_potion",
            () -> new Potion(new MobEffectInstance(
                    ModEffects.POISON_RESISTANCE_EFFECT.getHolder().get(),
                    20 * 60 * 3,
                    0)));

    public static final RegistryObject<Potion> LONG_WITHER_RESISTANCE_POTION = POTIONS.register("dnd_mod_long_wither_resistance_potion",
            () -> new Potion(new MobEffectInstance(
                    ModEffects.WITHER_RESISTANCE_EFFECT.getHolder().get(),
                    20 * 60 * 8,
                    0)));

    /**
     * Lasts 3600 ticks, three minutes, the same as the base wither and poison resistance potions,
     * while the other long variants run 9600 ticks.
     */
    public static final RegistryObject<Potion> LONG_SPIDER_CLIMB_POTION = POTIONS.register("dnd_mod_long_spider_climb_potion",
            () -> new Potion(new MobEffectInstance(
                    ModEffects.SPIDER_CLIMB_EFFECT.getHolder().get(),
                    20 * 60 * 3,
                    0)));

    public static final RegistryObject<Potion> LONG_POISON_RESISTANCE_POTION = POTIONS.register("dnd_mod_long_poison_resistance_potion",
            () -> new Potion(new MobEffectInstance(
                    ModEffects.POISON_RESISTANCE_EFFECT.getHolder().get(),
                    20 * 60 * 8,
                    0)));

    /**
     * Must be given the bus that fires registry events, or none of these potions is ever created.
     */
    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
