// Stand-in for Minecraft's Climate: climate points and the list of biomes placed at them.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;

import java.util.List;

public class Climate {
    /**
     * Keeps the raw floats, where Minecraft quantizes each into a long parameter.
     */
    public static ParameterPoint parameters(float temperature, float humidity, float continentalness, float erosion,
                                            float depth, float weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, offset);
    }

    public record ParameterPoint(float temperature, float humidity, float continentalness, float erosion, float depth,
                                 float weirdness, float offset) {
    }

    public static class ParameterList<T> {
        private final List<Pair<ParameterPoint, T>> values;

        public ParameterList(List<Pair<ParameterPoint, T>> values) {
            this.values = List.copyOf(values);
        }
    }
}
