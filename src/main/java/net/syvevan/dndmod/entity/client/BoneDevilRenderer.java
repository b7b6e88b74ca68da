/*
 * Draws the bone devil with its baked model and a fixed texture, enlarged 1.4 times.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.BoneDevilEntity;

public class BoneDevilRenderer extends MobRenderer<BoneDevilEntity, BoneDevilModel<BoneDevilEntity>> {

    public BoneDevilRenderer(EntityRendererProvider.Context context) {
        // The third argument is the shadow radius in blocks. bakeLayer needs
        // BoneDevilModel.LAYER_LOCATION to have been registered before this renderer is built.
        super(context, new BoneDevilModel<>(context.bakeLayer(BoneDevilModel.LAYER_LOCATION)), 0.85F);
    }

    @Override
    public ResourceLocation getTextureLocation(BoneDevilEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/bone_devil/bone_devil.png");
    }

    @Override
    public void render(BoneDevilEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        float scale = 1.4F;
        // pushPose before scaling and popPose after keep the 1.4 factor inside this draw, so later
        // draws on the same stack start unscaled.
        poseStack.pushPose();
        poseStack.scale(scale, scale, scale);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
