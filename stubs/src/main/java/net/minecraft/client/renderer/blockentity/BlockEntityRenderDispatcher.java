// Stand-in for Minecraft's BlockEntityRenderDispatcher: only named as a parameter by dndmod.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
