/*
 * Draws the second Nightfather phase at its modelled size, with one fixed texture and a shadow
 * radius of 1.0.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseTwoEntity;

public class NightfatherPhaseTwoRenderer extends MobRenderer<NightfatherPhaseTwoEntity, NightfatherPhaseTwoModel<NightfatherPhaseTwoEntity>> {

    public NightfatherPhaseTwoRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new NightfatherPhaseTwoModel<>(context.bakeLayer(NightfatherPhaseTwoModel.LAYER_LOCATION)),
                1.0F
        );
    }

    @Override
    public ResourceLocation getTextureLocation(NightfatherPhaseTwoEntity entity) {
        // Unlike phase one, this texture does not change with health.
        return ResourceLocation.fromNamespaceAndPath(
                "dndmod",
                "textures/entity/nightfather_phase_two/nightfather_phase_two.png"
        );
    }

    @Override
    public void render(NightfatherPhaseTwoEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // A factor of 1.0 leaves the pose unchanged. There is no pushPose/popPose around it, so
        // any other value would stay on the stack after this method returns and affect whatever is
        // drawn next with it.
        float scale = 1.0F;
        poseStack.scale(scale, scale, scale);

        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
