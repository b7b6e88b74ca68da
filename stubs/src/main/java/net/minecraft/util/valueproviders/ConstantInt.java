// Stand-in for Minecraft's ConstantInt: an int provider that always gives its value.
package net.minecraft.util.valueproviders;

public class ConstantInt extends IntProvider {
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt of(int value) {
        return new ConstantInt(value);
    }

    public int getValue() {
        return value;
    }
}
