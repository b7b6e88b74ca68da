// Stand-in for Minecraft's Material: a texture on a named atlas.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public TextureAtlasSprite sprite() {
        // This gives a new empty sprite on every call; Minecraft's looks the sprite up on its
        // atlas.
        return new TextureAtlasSprite();
    }
}
