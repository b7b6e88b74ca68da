/*
 * Draws the yellow chicken with its baked model and one fixed texture, halving it while it is a
 * baby. The parent render runs inside a pushed pose, so the scale is undone as soon as this
 * chicken is drawn.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.YellowChickenEntity;

public class YellowChickenRenderer extends MobRenderer<YellowChickenEntity, YellowChickenModel<YellowChickenEntity>> {
    public YellowChickenRenderer(EntityRendererProvider.Context pContext) {
        // The final argument sets a shadow radius of 0.3 blocks.
        super(pContext, new YellowChickenModel<>(pContext.bakeLayer(YellowChickenModel.LAYER_LOCATION)), 0.3f);
    }

    @Override
    public ResourceLocation getTextureLocation(YellowChickenEntity pEntity) {
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/yellow_chicken/yellow_chicken.png");
    }

    @Override
    public void render(YellowChickenEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.pushPose();
        // Babies get a 0.5 scale, so a model 1 block tall appears half a block tall.
        if(pEntity.isBaby()){
            pPoseStack.scale(0.5f, 0.5f, 0.5f);
        }
        else{
            // Scaling adults by 1 leaves them exactly at model size.
            pPoseStack.scale(1f, 1f, 1f);
        }
        super.render(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        // Matches the pushPose above; without it the scale would leak into whatever is rendered
        // next.
        pPoseStack.popPose();
    }
}
