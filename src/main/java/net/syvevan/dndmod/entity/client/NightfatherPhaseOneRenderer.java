/*
 * Draws the first Nightfather phase enlarged 1.4 times and swaps to an enraged texture once its
 * health falls below half. The texture is chosen on every frame from the entity's current health.
 * The swap therefore happens as soon as the health the client sees crosses the line, and it
 * reverses if the entity heals back above it.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseOneEntity;

public class NightfatherPhaseOneRenderer extends MobRenderer<NightfatherPhaseOneEntity, NightfatherPhaseOneModel<NightfatherPhaseOneEntity>> {

    private static final ResourceLocation NORMAL_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/nightfather_phase_one/nightfather_phase_one.png");

    private static final ResourceLocation ENRAGED_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/nightfather_phase_one/nightfather_phase_one_enraged.png");

    public NightfatherPhaseOneRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new NightfatherPhaseOneModel<>(context.bakeLayer(NightfatherPhaseOneModel.LAYER_LOCATION)),
                0.85F
        );
    }

    @Override
    public ResourceLocation getTextureLocation(NightfatherPhaseOneEntity entity) {
        // The test is strict less-than: with a max health of 200 the texture changes at 99.5 or
        // lower, and exactly 100 still shows the normal one.
        if (entity.getHealth() < entity.getMaxHealth() / 2.0F) {
            return ENRAGED_TEXTURE;
        }

        return NORMAL_TEXTURE;
    }

    @Override
    public void render(NightfatherPhaseOneEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        float scale = 1.4F;
        // The push/pop pair confines the 1.4 scale to this draw, so it does not carry over to
        // later draws on the same stack.
        poseStack.pushPose();
        poseStack.scale(scale, scale, scale);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
