// Stand-in for Minecraft's ParticleTypes: the game's particles dndmod names, registered as the game does.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    public static final SimpleParticleType ASH = register("ash");
    public static final SimpleParticleType CLOUD = register("cloud");
    public static final SimpleParticleType ENCHANT = register("enchant");
    public static final SimpleParticleType EXPLOSION = register("explosion");
    public static final SimpleParticleType FLAME = register("flame");
    public static final SimpleParticleType LARGE_SMOKE = register("large_smoke");
    public static final SimpleParticleType PORTAL = register("portal");
    public static final SimpleParticleType SMOKE = register("smoke");
    public static final SimpleParticleType SOUL = register("soul");
    public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame");
    public static final SimpleParticleType TRIAL_OMEN = register("trial_omen");

    private static SimpleParticleType register(String name) {
        // Every type is registered with overrideLimiter false; Minecraft registers some with true,
        // explosion among them.
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, name, new SimpleParticleType(false));
    }
}
