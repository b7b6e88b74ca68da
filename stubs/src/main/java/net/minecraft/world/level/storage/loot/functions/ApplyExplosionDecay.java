// Stand-in for Minecraft's ApplyExplosionDecay: drops each item of a stack with chance 1 / explosion radius.
package net.minecraft.world.level.storage.loot.functions;

public record ApplyExplosionDecay() implements LootItemFunction {
    public static LootItemFunction.Builder explosionDecay() {
        return ApplyExplosionDecay::new;
    }
}
