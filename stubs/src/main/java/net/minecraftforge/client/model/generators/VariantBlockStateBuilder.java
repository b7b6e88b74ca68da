// Stand-in for Forge's VariantBlockStateBuilder: a block's models by state, as a fixed variant or a function of the state.
package net.minecraftforge.client.model.generators;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();
    private Function<BlockState, ConfiguredModel[]> forAllStates;

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    void variant(String state, ConfiguredModel... models) {
        variants.put(state, models);
    }

    /** The variants given, or, with forAllStates, the models of each state of the block by its property values. */
    Map<String, ConfiguredModel[]> variants() {
        if (forAllStates == null) return variants;
        Map<String, ConfiguredModel[]> all = new LinkedHashMap<>();
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            // Enum values use name() in lower case; Forge uses the property's serialized name,
            // which can differ.
            all.put(state.getValues().entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().getName()))
                    .map(e -> e.getKey().getName() + "=" + (e.getValue() instanceof Enum<?> value ? value.name().toLowerCase(Locale.ROOT) : e.getValue()))
                    .collect(Collectors.joining(",")), forAllStates.apply(state));
        }
        return all;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        this.forAllStates = mapper;
        return this;
    }
}
