// Stand-in for Forge's ConfiguredModel: a model in a block state, with its rotation.
package net.minecraftforge.client.model.generators;

public class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX;
    public final int rotationY;
    public final boolean uvLock;

    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.uvLock = uvLock;
    }

    public ConfiguredModel(ModelFile model) {
        this(model, 0, 0, false);
    }
}
