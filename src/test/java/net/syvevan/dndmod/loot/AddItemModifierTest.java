/*
 * Rolls loot contexts for named tables and checks whether the mod's add-item modifier puts its
 * item in. The helper pins every float the random source returns, so a chance either passes or
 * fails by a known margin. Tables and blocks that don't match must get nothing.
 */
package net.syvevan.dndmod.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.*;

class AddItemModifierTest {
    /** Rolls the table with every chance roll drawing this float, and with the block state when one is given. */
    private static boolean rollGives(String table, float roll, BlockState state, Supplier<Item> item) {
        new TestWorld();
        // Only nextFloat is overridden, so every chance check in the roll sees the same fixed
        // value.
        RandomSource random = new RandomSource.Source() {
            @Override
            public float nextFloat() {
                return roll;
            }
        };
        LootContext context = new LootContext(ResourceLocation.withDefaultNamespace(table), random,
                state == null ? Map.of() : Map.of(LootContextParams.BLOCK_STATE, state));
        // The empty table gives nothing of its own, so any chisel or seed found is added by what
        // runs for the context's table id.
        ObjectArrayList<ItemStack> loot = LootTable.EMPTY.getRandomItems(context);
        return loot.stream().anyMatch(stack -> stack.is(item.get()));
    }

    @Test
    void tableRollGetsTheItemWhenTableAndChanceMatch() {
        // Chance 0.75: a roll of 0.7 is under it and hits, 0.8 is over it and misses.
        assertTrue(rollGives("chests/jungle_temple", 0.7f, null, ModItems.CHISEL));
        assertFalse(rollGives("chests/jungle_temple", 0.8f, null, ModItems.CHISEL), "chance 0.75 missed");
        // Even a roll of 0.0 gives nothing for a table the modifier isn't tied to.
        assertFalse(rollGives("chests/simple_dungeon", 0.0f, null, ModItems.CHISEL), "another table");
    }

    @Test
    void blockDropGetsTheItemForItsBlockOnly() {
        // The seeds come from short grass only; the same roll on stone gives none.
        assertTrue(rollGives("blocks/short_grass", 0.1f, Blocks.SHORT_GRASS.defaultBlockState(), ModItems.COMMON_ESSENCE_SEEDS));
        assertFalse(rollGives("blocks/stone", 0.1f, Blocks.STONE.defaultBlockState(), ModItems.COMMON_ESSENCE_SEEDS));
    }
}
