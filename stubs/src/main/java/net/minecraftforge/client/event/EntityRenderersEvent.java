// Stand-in for Forge's EntityRenderersEvent: the client's registration of entity renderers and model layer
// definitions; what is registered is kept (for the whole run) so renderers and layers can be looked up.
package net.minecraftforge.client.event;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Keeps registered entity renderers and layer definitions in static maps shared by every event,
 * read back through getRenderer and getLayerDefinitions, lookups that Forge's events do not have.
 */
public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            RENDERERS.put(entityType, provider);
        }

        @SuppressWarnings("unchecked")
        public static <T extends Entity> EntityRendererProvider<T> getRenderer(EntityType<T> entityType) {
            return (EntityRendererProvider<T>) RENDERERS.get(entityType);
        }
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            LAYERS.put(layerLocation, supplier);
        }

        public static Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayerDefinitions() {
            return Collections.unmodifiableMap(LAYERS);
        }
    }
}
