// Stand-in for Minecraft's Tool: a tool's rules (block tag -> correct for drops or not).
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;
import java.util.Optional;

public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock) {
    /** The first rule that matches the block and says something about drops decides. */
    public boolean isCorrectForDrops(BlockState state) {
        for (Rule rule : rules) {
            if (rule.correctForDrops().isPresent() && state.is(rule.blocks())) {
                return rule.correctForDrops().get();
            }
        }
        return false;
    }

    public record Rule(TagKey<Block> blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {
        public static Rule minesAndDrops(TagKey<Block> blocks, float speed) {
            return new Rule(blocks, Optional.of(speed), Optional.of(true));
        }

        public static Rule deniesDrops(TagKey<Block> blocks) {
            return new Rule(blocks, Optional.empty(), Optional.of(false));
        }
    }
}
