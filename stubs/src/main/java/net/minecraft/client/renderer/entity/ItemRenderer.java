// Stand-in for Minecraft's ItemRenderer: only the foil-buffer lookup dndmod calls (the glint itself isn't drawn).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    public static VertexConsumer getFoilBufferDirect(MultiBufferSource bufferSource, RenderType renderType, boolean noEntity, boolean withGlint) {
        // Both flags are ignored here; Minecraft's adds a glint buffer when withGlint is true.
        return bufferSource.getBuffer(renderType);
    }
}
