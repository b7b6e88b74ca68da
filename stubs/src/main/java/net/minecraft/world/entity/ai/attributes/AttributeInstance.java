// Stand-in for Minecraft's AttributeInstance: one attribute's base value and modifiers of a living entity.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeInstance {
    private double baseValue;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void addOrUpdateTransientModifier(AttributeModifier modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public void removeModifier(ResourceLocation id) {
        modifiers.remove(id);
    }

    /** Base plus the added values, then the base-multiplied parts, then each total multiplier. */
    public double getValue() {
        double added = baseValue;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADD_VALUE) added += m.amount();
        double value = added;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += added * m.amount();
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1 + m.amount();
        // Returned unclamped, while Minecraft clamps the result to the attribute's allowed range.
        return value;
    }
}
