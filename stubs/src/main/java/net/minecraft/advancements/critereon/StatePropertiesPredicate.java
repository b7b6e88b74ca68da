// Stand-in for Minecraft's StatePropertiesPredicate: property values a block state must have, each property known by its name.
package net.minecraft.advancements.critereon;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.LinkedHashMap;
import java.util.Map;

public record StatePropertiesPredicate(Map<Property<?>, Object> properties) {
    public boolean matches(BlockState state) {
        return properties.entrySet().stream().allMatch(wanted -> state.getValues().entrySet().stream()
                .anyMatch(actual -> actual.getKey().getName().equals(wanted.getKey().getName()) && actual.getValue().equals(wanted.getValue())));
    }

    public static class Builder {
        private final Map<Property<?>, Object> properties = new LinkedHashMap<>();

        public static Builder properties() {
            return new Builder();
        }

        /**
         * Only the integer overload exists here; Minecraft's Builder also takes boolean, string
         * and other comparable values.
         */
        public Builder hasProperty(Property<Integer> property, int value) {
            properties.put(property, value);
            return this;
        }

        public StatePropertiesPredicate build() {
            return new StatePropertiesPredicate(new LinkedHashMap<>(properties));
        }
    }
}
