// Stand-in for Minecraft's ApplyExplosionDecay: in an explosion, keeps each item of a stack with chance 1 / radius.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record ApplyExplosionDecay() implements LootItemFunction {
    public static LootItemFunction.Builder explosionDecay() {
        return ApplyExplosionDecay::new;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        if (radius != null) {
            int kept = 0;
            for (int i = 0; i < stack.getCount(); i++) if (context.getRandom().nextFloat() <= 1.0F / radius) kept++;
            stack.setCount(kept);
        }
        return stack;
    }
}
