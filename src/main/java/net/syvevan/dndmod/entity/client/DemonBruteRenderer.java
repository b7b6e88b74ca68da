/*
 * Draws the demon brute with a texture chosen by the entity's variant, looked up in a fixed map
 * from variant to texture path. Babies are shrunk slightly inside a pushed pose, and the shadow
 * radius is 0.85 blocks.
 */
package net.syvevan.dndmod.entity.client;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.syvevan.dndmod.entity.DemonBruteVariant;
import net.syvevan.dndmod.entity.custom.DemonBruteEntity;

public class DemonBruteRenderer extends MobRenderer<DemonBruteEntity, DemonBruteModel<DemonBruteEntity>> {

    /**
     * EnumMap filled once at class load with three entries; getTextureLocation reads it for every
     * draw, and a variant with no entry here gets a null texture from the lookup.
     */
    private static final Map<DemonBruteVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(DemonBruteVariant.class), (map) -> {
        map.put(DemonBruteVariant.BLUE, ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/demonbrute/demonbrute_blue.png"));
        map.put(DemonBruteVariant.RED, ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/demonbrute/demonbrute_red.png"));
        map.put(DemonBruteVariant.PURPLE, ResourceLocation.fromNamespaceAndPath("dndmod", "textures/entity/demonbrute/demonbrute_purple.png"));
    });

    public DemonBruteRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new DemonBruteModel<>(pContext.bakeLayer(DemonBruteModel.LAYER_LOCATION)), 0.85f);
    }

    @Override
    public ResourceLocation getTextureLocation(DemonBruteEntity pEntity) {
        // For example, an entity whose getVariant returns RED gets
        // textures/entity/demonbrute/demonbrute_red.png.
        return LOCATION_BY_VARIANT.get(pEntity.getVariant());
    }

    @Override
    public void render(DemonBruteEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack,
                       MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.pushPose();
        // Babies are drawn at 0.90, only ten percent smaller, unlike the halving used for the
        // chickens.
        if(pEntity.isBaby()){
            pPoseStack.scale(0.90f, 0.90f, 0.90f);
        }
        else{
            // A scale of 1 leaves adults at model size.
            pPoseStack.scale(1f, 1f, 1f);
        }
        super.render(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        // Restores the pose pushed above so the scale does not carry over to the next entity.
        pPoseStack.popPose();
    }
}
