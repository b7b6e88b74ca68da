// Stand-in for Minecraft's LootItemFunction: a change a loot table makes to each item it gives; its Builder makes one.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.List;
import java.util.function.BiFunction;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    /** The stack after each of the functions in turn. */
    static ItemStack applyAll(List<LootItemFunction> functions, ItemStack stack, LootContext context) {
        for (LootItemFunction function : functions) stack = function.apply(stack, context);
        return stack;
    }

    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
