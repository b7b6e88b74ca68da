// Stand-in for Minecraft's TextureAtlasSprite: a texture on an atlas; wrap hands the buffer back (nothing is drawn).
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class TextureAtlasSprite {
    public VertexConsumer wrap(VertexConsumer consumer) {
        return consumer;
    }
}
