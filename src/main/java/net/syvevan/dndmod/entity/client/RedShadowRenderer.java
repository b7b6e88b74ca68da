/*
 * Draws the red shadow with its own baked model, a fixed texture and a half-block shadow radius.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.RedShadowEntity;

public class RedShadowRenderer extends MobRenderer<RedShadowEntity, RedShadowModel<RedShadowEntity>> {

    public RedShadowRenderer(EntityRendererProvider.Context context) {
        // 0.5 is the shadow radius, smaller than the 0.85 used for the bone devil.
        super(context, new RedShadowModel<>(context.bakeLayer(RedShadowModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(RedShadowEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/red_shadow/red_shadow.png");
    }

    @Override
    public void render(RedShadowEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // Scaling by 1.0 changes nothing. Nothing pushes or pops the pose here, so a different
        // factor would outlast this call and carry into later draws on the same stack.
        float scale = 1.0F;
        poseStack.scale(scale, scale, scale);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
