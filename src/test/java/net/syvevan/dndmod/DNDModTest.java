/*
 * Checks, after one start of the mod, that its effects, potions, sounds and particles are
 * reachable under the dndmod namespace and match the holders in the mod's classes. The static
 * start runs before the single test, and id builds each key the lookups use.
 */
package net.syvevan.dndmod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.standin.Launcher;
import net.syvevan.dndmod.effect.ModEffects;
import net.syvevan.dndmod.potion.ModPotions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DNDModTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("dndmod", path);
    }

    @Test
    void startRegistersEffectsPotionsSoundsAndParticles() {
        assertSame(ModEffects.SPIDER_CLIMB_EFFECT.get(), BuiltInRegistries.MOB_EFFECT.getValue(id("spider_climb_effect")));
        assertTrue(BuiltInRegistries.MOB_EFFECT.containsKey(id("poison_resistance_effect")));
        assertSame(ModPotions.LONG_POISON_RESISTANCE_POTION.get(), BuiltInRegistries.POTION.getValue(id("dnd_mod_long_poison_resistance_potion")));
        // 20 * 60 * 8 is 9600 ticks, which is eight minutes at 20 ticks a second.
        assertEquals(20 * 60 * 8, ModPotions.LONG_POISON_RESISTANCE_POTION.get().getEffects().get(0).getDuration());
        assertSame(ModEffects.POISON_RESISTANCE_EFFECT.get(), ModPotions.LONG_POISON_RESISTANCE_POTION.get().getEffects().get(0).getEffect().value());
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(id("chisel_use")));
        // The sound event's own location must equal the key it is registered under.
        assertEquals(id("shadowfell_music"), BuiltInRegistries.SOUND_EVENT.getValue(id("shadowfell_music")).getLocation());
        assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(id("hellfire_particles")));
    }
}
