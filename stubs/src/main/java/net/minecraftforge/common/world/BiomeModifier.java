// Stand-in for Forge's BiomeModifier: a change to biomes, loaded from data; kept as data.
package net.minecraftforge.common.world;

public interface BiomeModifier {
}
