// Stand-in for Minecraft's SetItemCountFunction: sets the count of the items (or adds to it).
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider value, boolean add) implements LootItemFunction {
    public static LootItemFunction.Builder setCount(NumberProvider value) {
        return () -> new SetItemCountFunction(value, false);
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        stack.setCount((add ? stack.getCount() : 0) + value.getInt(context));
        return stack;
    }
}
