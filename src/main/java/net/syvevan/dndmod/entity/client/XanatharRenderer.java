/*
 * Draws Xanathar with its own model and texture set, enlarged 1.4 times, with a 0.85 shadow
 * radius. Texture choice follows the same rules as the Beholder: idle eye states 1 to 4 pick
 * eye-direction textures, and any other state, or being aggressive or targeting, gives the base
 * texture.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.XanatharEntity;

public class XanatharRenderer extends MobRenderer<XanatharEntity, XanatharModel<XanatharEntity>> {
    public XanatharRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new XanatharModel<XanatharEntity>(pContext.bakeLayer(XanatharModel.LAYER_LOCATION)), 0.85f);
    }

    @Override
    public ResourceLocation getTextureLocation(XanatharEntity entity) {
        // Idle eye textures only while not aggressive and without a target:
        if (!entity.isAggressive() && entity.getTarget() == null) {
            // For example, state 3 selects xanathar_eye_up.png, and state 0 gives xanathar.png.
            switch (entity.getIdleEyeState()) {
                case 1: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/xanathar/xanathar_eye_left.png");
                case 2: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/xanathar/xanathar_eye_right.png");
                case 3: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/xanathar/xanathar_eye_up.png");
                case 4: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/xanathar/xanathar_eye_down.png");
                default: return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/xanathar/xanathar.png");
            }
        }
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/xanathar/xanathar.png");
    }

    @Override
    public void render(XanatharEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        float scale = 1.4f;

        // Pushing before scaling and popping after the base render keeps the 1.4 factor on this
        // entity only, so anything drawn later with the same stack keeps its own size.
        pPoseStack.pushPose();
        pPoseStack.scale(scale, scale, scale);

        super.render(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.popPose();
    }
}
