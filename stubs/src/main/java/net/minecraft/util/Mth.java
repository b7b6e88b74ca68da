// Stand-in for Minecraft's Mth: only the members dndmod and the stand-in call.
package net.minecraft.util;

public class Mth {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
