// Stand-in for Mojang's Window: the game window's GLFW handle (no native window is opened).
package com.mojang.blaze3d.platform;

public final class Window {
    private final long window;

    public Window(long window) {
        this.window = window;
    }

    public long getWindow() {
        return window;
    }
}
