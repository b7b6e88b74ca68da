// Stand-in for Minecraft's UniformGenerator: a number between min and max, whole numbers taken with both ends included.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max));
    }

    @Override
    public float getFloat(LootContext context) {
        float low = min.getFloat(context);
        return low + context.getRandom().nextFloat() * (max.getFloat(context) - low);
    }

    @Override
    public int getInt(LootContext context) {
        int low = min.getInt(context), high = max.getInt(context);
        // When max is below min, this stub returns min. Minecraft's nextInt throws instead.
        return high <= low ? low : low + context.getRandom().nextInt(high - low + 1);
    }
}
