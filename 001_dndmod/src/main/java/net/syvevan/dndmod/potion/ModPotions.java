/*
 * Registers two potions under the "dndmod" namespace, each wrapping one custom effect from
 * ModEffects. The entries exist only after register(eventBus) attaches the deferred register to
 * the mod event bus.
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
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "dndmod");


    /**
     * The supplier runs only when the potion registry fires. getHolder() returns an Optional, so
     * get() throws if the effect is not registered by then. 600 ticks is 30 seconds at 20 ticks
     * per second, and amplifier 0 is level I.
     */
    public static final RegistryObject<Potion> SPIDER_CLIMB_POTION = POTIONS.register("dnd_mod_spider_climb_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.SPIDER_CLIMB_EFFECT.getHolder().get(), 600, 0)));

    public static final RegistryObject<Potion> CLEAVER_POTION = POTIONS.register("dnd_mod_cleaver_potion",
            () -> new Potion(new MobEffectInstance(ModEffects.CLEAVER_EFFECT.getHolder().get(), 600, 0)));



    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
