// Stand-in for Minecraft's StateDefinition: an owner's properties and every state (one per combination of values).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(Map.of());
        // States are built in the order properties were added, so any() holds each property's
        // first value; Minecraft orders properties by name and takes its default state from a
        // function.
        for (Property<?> property : this.properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        for (Map<Property<?>, Comparable<?>> values : combinations) {
            Map<Property<?>, Comparable<?>> fixed = java.util.Collections.unmodifiableMap(values);
            states.put(fixed, factory.create(owner, fixed));
        }
    }

    public O getOwner() {
        return owner;
    }

    public List<S> getPossibleStates() {
        return List.copyOf(states.values());
    }

    public S any() {
        return states.values().iterator().next();
    }

    /** The state with exactly these property values. */
    public S getState(Map<Property<?>, Comparable<?>> values) {
        S state = states.get(values);
        if (state == null) throw new IllegalArgumentException("No state of " + owner + " with " + values);
        return state;
    }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * A repeated property is accepted here; Minecraft's builder throws when the name is
         * already used.
         */
        public Builder<O, S> add(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
