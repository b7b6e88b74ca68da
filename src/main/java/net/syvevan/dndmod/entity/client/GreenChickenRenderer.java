/*
 * Draws the green chicken with its baked model and one fixed texture, halving it for babies. The
 * scale is applied between pushPose and popPose around the parent render, so it affects nothing
 * else drawn in the frame.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.GreenChickenEntity;

public class GreenChickenRenderer extends MobRenderer<GreenChickenEntity, GreenChickenModel<GreenChickenEntity>> {
    public GreenChickenRenderer(EntityRendererProvider.Context pContext) {
        // The third argument is the shadow radius of 0.3 blocks.
        super(pContext, new GreenChickenModel<>(pContext.bakeLayer(GreenChickenModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation getTextureLocation(GreenChickenEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/green_chicken/green_chicken.png");
    }

    @Override
    public void render(GreenChickenEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.pushPose();
        // Babies are drawn at half size, so a model 1 block tall shows as half a block.
        if(pEntity.isBaby()){
            pPoseStack.scale(0.5f, 0.5f, 0.5f);
        }
        else{
            // Adults are scaled by 1, which leaves the model unchanged.
            pPoseStack.scale(1f, 1f, 1f);
        }
        super.render(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        // Without this pop, the baby scale would stay on the stack for later entities.
        pPoseStack.popPose();
    }
}
