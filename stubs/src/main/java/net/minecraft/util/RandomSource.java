// Stand-in for Minecraft's RandomSource: a java.util.Random under the game's name.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    long nextLong();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    static RandomSource create() {
        return new Source();
    }

    class Source extends Random implements RandomSource {
    }
}
