/*
 * Draws the shadow mob the same way RedShadowRenderer draws the red shadow, differing only in
 * model class and texture path.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.ShadowEntity;

public class ShadowRenderer extends MobRenderer<ShadowEntity, ShadowModel<ShadowEntity>> {

    public ShadowRenderer(EntityRendererProvider.Context context) {
        super(context, new ShadowModel<>(context.bakeLayer(ShadowModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(ShadowEntity entity) {
        // The path is relative to the mod's assets folder, so the file lives at
        // assets/dndmod/textures/entity/shadow/shadow.png.
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/shadow/shadow.png");
    }

    @Override
    public void render(ShadowEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // The 1.0 factor leaves the pose as received. With no push/pop around it, that holds only
        // while the factor stays 1.0.
        float scale = 1.0F;
        poseStack.scale(scale, scale, scale);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
