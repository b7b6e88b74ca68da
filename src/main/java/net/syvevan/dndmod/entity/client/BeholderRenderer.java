/*
 * Draws the Beholder with its baked model and a 0.85 shadow radius, choosing a texture every frame
 * from the entity's state. While it is neither aggressive nor targeting, its idle eye state
 * selects one of four eye-direction textures. Otherwise the base texture is used.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.BeholderEntity;

public class BeholderRenderer extends MobRenderer<BeholderEntity, BeholderModel<BeholderEntity>> {

    public BeholderRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new BeholderModel<BeholderEntity>(pContext.bakeLayer(BeholderModel.LAYER_LOCATION)), 0.85f);
    }

    @Override
    public ResourceLocation getTextureLocation(BeholderEntity entity) {
        if (!entity.isAggressive() && entity.getTarget() == null) {
            // States 1 to 4 map to left, right, up and down; 0 or any other value falls back to
            // the base texture.
            switch (entity.getIdleEyeState()) {
                case 1: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/beholder/beholder_eye_left.png");
                case 2: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/beholder/beholder_eye_right.png");
                case 3: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/beholder/beholder_eye_up.png");
                case 4: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/beholder/beholder_eye_down.png");
                default: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/beholder/beholder.png");
            }
        }
        // Reached whenever the Beholder is aggressive or has a target.
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/beholder/beholder.png");
    }

    @Override
    public void render(BeholderEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        float scale = 1f;

        // A factor of 1 leaves the model at its modelled size.
        pPoseStack.scale(scale, scale, scale);

        super.render(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }
}
