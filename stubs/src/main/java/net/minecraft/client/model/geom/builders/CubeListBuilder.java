// Stand-in for Minecraft's CubeListBuilder: collects a part's boxes, each with the texture offset and mirroring last set.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int x, int y) {
        xTexOffs = x;
        yTexOffs = y;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    /**
     * Only this overload exists here; Minecraft's builder also has addBox forms without a
     * deformation or with a name.
     */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new ModelPart.Cube(xTexOffs, yTexOffs, x, y, z, width, height, depth, deformation.grow(), mirror));
        return this;
    }

    List<ModelPart.Cube> getCubes() {
        return List.copyOf(cubes);
    }
}
