// Stand-in for Forge's VariantBlockStateBuilder: a block's models by state, as a fixed variant or a function of the state.
package net.minecraftforge.client.model.generators;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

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

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        this.forAllStates = mapper;
        return this;
    }
}
