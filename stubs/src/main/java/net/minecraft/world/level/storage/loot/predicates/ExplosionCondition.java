// Stand-in for Minecraft's ExplosionCondition: passes outside explosions, and in one with chance 1 / radius.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record ExplosionCondition() implements LootItemCondition {
    public static LootItemCondition.Builder survivesExplosion() {
        return ExplosionCondition::new;
    }

    @Override
    public boolean test(LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        return radius == null || context.getRandom().nextFloat() <= 1.0F / radius;
    }
}
