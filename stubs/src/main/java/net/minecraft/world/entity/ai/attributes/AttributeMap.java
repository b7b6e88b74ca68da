// Stand-in for Minecraft's AttributeMap: a living entity's attribute instances, made from its supplier's base
// values (an attribute the supplier lacks starts at its default).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        // Never null here, unlike Minecraft for unsupplied attributes.
        return instances.computeIfAbsent(attribute, a -> new AttributeInstance(supplier.getBaseValue(a)));
    }

    public double getValue(Holder<Attribute> attribute) {
        return getInstance(attribute).getValue();
    }
}
