// Stand-in for Minecraft's ConstantHeight: always the one height it was given.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class ConstantHeight extends HeightProvider {
    private final VerticalAnchor value;

    private ConstantHeight(VerticalAnchor value) {
        this.value = value;
    }

    public static ConstantHeight of(VerticalAnchor value) {
        return new ConstantHeight(value);
    }
}
