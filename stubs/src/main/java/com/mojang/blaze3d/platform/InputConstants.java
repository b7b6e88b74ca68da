// Stand-in for Mojang's InputConstants: the keyboard as the set of GLFW key codes held down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    private static final Set<Integer> KEYS_DOWN = new HashSet<>();

    /**
     * The window is ignored here; Minecraft asks GLFW about that window.
     */
    public static boolean isKeyDown(long window, int key) {
        return KEYS_DOWN.contains(key);
    }

    /** What GLFW's key callback reports: a key pressed (down) or released. */
    public static void setKeyDown(int key, boolean down) {
        if (down) KEYS_DOWN.add(key);
        else KEYS_DOWN.remove(key);
    }
}
