// Stand-in for Minecraft's EntityModelSet: bakes a model layer from the layer definitions known to the client
// (the vanilla ones dndmod uses, and those registered through EntityRenderersEvent.RegisterLayerDefinitions).
package net.minecraft.client.model.geom;

import net.minecraft.client.model.ShieldModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;

import java.util.function.Supplier;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = EntityRenderersEvent.RegisterLayerDefinitions.getLayerDefinitions().get(location);
        if (definition == null && location.equals(ModelLayers.SHIELD)) definition = ShieldModel::createLayer;
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.get().bakeRoot();
    }
}
