// Stand-in for Minecraft's DustParticleOptions: a dust particle's colour and scale.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
}
