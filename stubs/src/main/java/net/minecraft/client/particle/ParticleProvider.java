// Stand-in for Minecraft's ParticleProvider: makes particles of one type (nothing is spawned on screen).
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {
}
