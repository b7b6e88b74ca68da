/*
 * Builds each mod entity's renderer from the provider registered for its type and checks what it
 * draws with. Every type must have a provider. Textures change with variant, aggression, target
 * and health, and some renderers scale their models. Each renderer is made with a new
 * EntityModelSet, so its model layers are baked afresh every time. The scale helper reads the pose
 * at the moment the renderer asks for a vertex buffer. The shield test reaches the item renderer
 * through the client extensions the item registers.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.DemonBruteVariant;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.entity.custom.*;
import net.syvevan.dndmod.item.ModItems;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RenderersTest {
    private final TestWorld world = new TestWorld();

    private static <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
        // create bakes the renderer's model layers, so a layer that can't be baked fails here.
        return EntityRenderersEvent.RegisterRenderers.getRenderer(type).create(new EntityRendererProvider.Context(new EntityModelSet()));
    }

    private static <T extends Entity> String texture(EntityType<T> type, T entity) {
        // Only the path part of the texture location is returned, so expected values leave out the
        // namespace.
        return renderer(type).getTextureLocation(entity).getPath();
    }

    /** The scale the model is drawn at, read when the renderer asks for its buffer. */
    private static <T extends Entity> float renderScale(EntityType<T> type, T entity) {
        // A fresh pose stack means any scaling seen at draw time comes from the renderer itself.
        PoseStack poseStack = new PoseStack();
        float[] drawn = new float[1];
        // The buffer lambda records m00, the x entry of the current pose, and hands back no
        // buffer, since only the recorded value is needed.
        renderer(type).render(entity, 0, 0, poseStack, renderType -> {
            drawn[0] = poseStack.last().pose().m00();
            return null;
        }, 0);
        // If the renderer never asks for a buffer, the result stays 0.
        return drawn[0];
    }

    @Test
    void everyEntityHasARendererBakedFromItsLayer() {
        for (RegistryObject<EntityType<?>> type : ModEntities.ENTITY_TYPES.getEntries()) {
            assertNotNull(EntityRenderersEvent.RegisterRenderers.getRenderer(type.get()), type.getId().toString());
            // Calling create for every type catches a provider that can't bake its layer, not just
            // a missing provider.
            renderer(type.get());
        }
    }

    @Test
    void texturesFollowVariantEyeStateAndHealth() {
        DemonBruteEntity brute = world.spawn(ModEntities.DEMONBRUTE.get(), 0, 64, 0);
        for (DemonBruteVariant variant : DemonBruteVariant.values()) {
            CompoundTag tag = new CompoundTag();
            // Each variant goes in by ordinal under the Variant key and is read back through
            // readAdditionalSaveData, the same route as loading a save. The texture name is the
            // variant name in lower case.
            tag.putInt("Variant", variant.ordinal());
            brute.readAdditionalSaveData(tag);
            assertEquals("textures/entity/demonbrute/demonbrute_" + variant.name().toLowerCase() + ".png",
                    texture(ModEntities.DEMONBRUTE.get(), brute));
        }

        // A calm beholder glances aside first; an aggressive one stares with the base texture.
        BeholderEntity beholder = world.spawn(ModEntities.BEHOLDER.get(), 5, 64, 0);
        // The test fixes only the eye-texture prefix for a calm beholder.
        assertTrue(texture(ModEntities.BEHOLDER.get(), beholder).startsWith("textures/entity/beholder/beholder_eye_"));
        beholder.setAggressive(true);
        assertEquals("textures/entity/beholder/beholder.png", texture(ModEntities.BEHOLDER.get(), beholder));

        XanatharEntity xanathar = world.spawn(ModEntities.XANATHAR.get(), 10, 64, 0);
        assertTrue(texture(ModEntities.XANATHAR.get(), xanathar).startsWith("textures/entity/xanathar/xanathar_eye_"));
        // The Xanathar switches to its base texture once it has a target.
        xanathar.setTarget(world.player(12, 64, 0));
        assertEquals("textures/entity/xanathar/xanathar.png", texture(ModEntities.XANATHAR.get(), xanathar));

        NightfatherPhaseOneEntity nightfather = world.spawn(ModEntities.NIGHTFATHER_PHASE_ONE.get(), 20, 64, 0);
        // With a max health of 400, exactly 200 still shows the base texture, while 199 shows the
        // enraged one. The switch is strictly below half.
        nightfather.setHealth(nightfather.getMaxHealth() / 2);
        assertEquals("textures/entity/nightfather_phase_one/nightfather_phase_one.png",
                texture(ModEntities.NIGHTFATHER_PHASE_ONE.get(), nightfather));
        nightfather.setHealth(nightfather.getMaxHealth() / 2 - 1);
        assertEquals("textures/entity/nightfather_phase_one/nightfather_phase_one_enraged.png",
                texture(ModEntities.NIGHTFATHER_PHASE_ONE.get(), nightfather));
    }

    @Test
    void renderersScaleTheirModels() {
        assertEquals(1.4f, renderScale(ModEntities.XANATHAR.get(), world.spawn(ModEntities.XANATHAR.get(), 0, 64, 0)), 1e-6);
        assertEquals(1.4f, renderScale(ModEntities.NIGHTFATHER_PHASE_ONE.get(),
                world.spawn(ModEntities.NIGHTFATHER_PHASE_ONE.get(), 5, 64, 0)), 1e-6);
        BlueChickenEntity chick = world.spawn(ModEntities.BLUE_CHICKEN.get(), 10, 64, 0);
        // An age of -24000 makes the chicken a baby, which is drawn at half scale.
        chick.setAge(-24000);
        assertEquals(0.5f, renderScale(ModEntities.BLUE_CHICKEN.get(), chick), 1e-6);
    }

    @Test
    void mythrilShieldHandsItsRendererToTheClient() {
        List<IClientItemExtensions> extensions = new ArrayList<>();
        ModItems.MYTHRIL_SHIELD_ITEM.get().initializeClient(extensions::add);
        // The first extension the item registers supplies its custom renderer.
        BlockEntityWithoutLevelRenderer renderer = extensions.get(0).getCustomRenderer();
        assertInstanceOf(MythrilShieldRenderer.class, renderer);

        PoseStack poseStack = new PoseStack();
        renderer.renderByItem(new ItemStack(ModItems.MYTHRIL_SHIELD_ITEM.get()), ItemDisplayContext.FIXED, poseStack,
                renderType -> null, 0, 0);
        // The renderer pops every transform it pushes, so the stack ends on the identity matrix.
        assertEquals(new Matrix4f(), poseStack.last().pose()); // the flip is popped off again
    }
}
