/*
 * Draws the bone devil with its baked model and one fixed texture, enlarging it by ten percent at
 * render time while leaving the entity's hitbox unchanged.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.BoneDevilEntity;

public class BoneDevilRenderer extends MobRenderer<BoneDevilEntity, BoneDevilModel<BoneDevilEntity>> {
    public BoneDevilRenderer(EntityRendererProvider.Context pContext) {
        // The last argument is the shadow radius, 0.85 blocks.
        super(pContext, new BoneDevilModel<>(pContext.bakeLayer(BoneDevilModel.LAYER_LOCATION)), 0.85f);
    }

    @Override
    public ResourceLocation getTextureLocation(BoneDevilEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/bone_devil/bone_devil.png");
    }

    @Override
    public void render(BoneDevilEntity pEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack,
                       MultiBufferSource pBuffer, int pPackedLight) {

        // With 1.10, a part modelled 2 blocks tall is drawn about 2.2 blocks tall.
        float scaleFactor = 1.10f;

        // Pushing first keeps the scale local to this entity; the popPose after super.render
        // restores the stack for whatever is drawn next.
        pPoseStack.pushPose();
        pPoseStack.scale(scaleFactor, scaleFactor, scaleFactor);

        super.render(pEntity, pEntityYaw, pPartialTick, pPoseStack, pBuffer, pPackedLight);
        pPoseStack.popPose();
    }
}
