// Stand-in for Minecraft's Minecraft: the single-player client; its window, entity models and the local player (set when one joins).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    private final Window window = new Window(1L);
    private final EntityModelSet entityModels = new EntityModelSet();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }
}
