/*
 * Renders the mythril shield item with the vanilla shield geometry, drawing only its handle and
 * plate with the plain shield material. It extends the renderer used for items without a level,
 * and all drawing happens in renderByItem between a push and pop of the pose.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ShieldModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MythrilShieldRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Vanilla shield geometry, baked once in the constructor and reused for every draw.
     */
    private final ShieldModel model;

    public MythrilShieldRenderer(EntityModelSet modelSet) {
        super(null, modelSet);
        // Bakes the shared vanilla SHIELD layer, so this shield has the same shape as the vanilla
        // one.
        this.model = new ShieldModel(modelSet.bakeLayer(ModelLayers.SHIELD));
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                             MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Patterns are never rendered, so the plain shield texture is always used
        boolean blocking = false;
        poseStack.pushPose();
        // Mirrors the Y and Z axes, as vanilla shield drawing does, so the model comes out upright
        // and facing the right way.
        poseStack.scale(1.0F, -1.0F, -1.0F);

        Material material = blocking ? ModelBakery.SHIELD_BASE : ModelBakery.NO_PATTERN_SHIELD;
        // wrap remaps the model's UVs onto the material's sprite in the atlas, and the foil buffer
        // adds the enchantment glint only when stack.hasFoil() is true.
        VertexConsumer vertexConsumer = material.sprite().wrap(
                ItemRenderer.getFoilBufferDirect(buffer, model.renderType(material.atlasLocation()), false, stack.hasFoil())
        );

        // Render the handle + plate
        this.model.handle().render(poseStack, vertexConsumer, packedLight, packedOverlay);
        // Both parts share one vertex consumer, so they get the same texture and glint.
        this.model.plate().render(poseStack, vertexConsumer, packedLight, packedOverlay);

        // Pops the mirrored pose so that later item rendering is not flipped.
        poseStack.popPose();
    }
}
