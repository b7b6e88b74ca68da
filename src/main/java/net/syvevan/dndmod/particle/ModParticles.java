/*
 * Declares three particle types under the dndmod namespace in a deferred register, which creates
 * them only once register attaches it to an event bus; until then the RegistryObject fields can't
 * be resolved with get.
 */
package net.syvevan.dndmod.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "dndmod");

    /**
     * The true argument sets the override-limiter flag, so these particles skip the client's
     * distance and particle-setting culling; all three types are built the same way.
     */
    public static final RegistryObject<SimpleParticleType> HELLFIRE_PARTICLES = PARTICLE_TYPES.register("hellfire_particles", ()
            -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> BLACK_SOUL_PARTICLES = PARTICLE_TYPES.register("black_soul_particles", ()
            -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> ACID_BREATH_PARTICLES = PARTICLE_TYPES.register("acid_breath_particles", ()
            -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
