// Stand-in for Minecraft's FeatureConfiguration: what every feature configuration is.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
