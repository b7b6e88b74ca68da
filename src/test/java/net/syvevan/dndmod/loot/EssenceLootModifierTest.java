/*
 * Runs the essence loot modifier on empty loot lists from 200 kills of one mob type and gathers
 * every essence item dropped. A cow should give only common essence, a warden should give
 * legendary essence and neither common nor uncommon, so each mob drops from its own tier.
 */
package net.syvevan.dndmod.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class EssenceLootModifierTest {
    /** The essences 200 kills of the mob drop, the modifier applied to each kill's loot as Forge applies it. */
    private static Set<Item> essencesFrom(EntityType<?> type) {
        TestWorld world = new TestWorld();
        // The killed entity goes in as THIS_ENTITY, since the modifier picks the tier from it; the
        // table id follows the vanilla entities/<name> form.
        LootContext context = new LootContext(ResourceLocation.withDefaultNamespace("entities/" + EntityType.getKey(type).getPath()),
                RandomSource.create(), Map.of(LootContextParams.THIS_ENTITY, world.spawn(type, 0, 64, 0)));
        // No conditions, so apply runs on every kill.
        EssenceLootModifier modifier = new EssenceLootModifier(new LootItemCondition[0]);
        Set<Item> dropped = new HashSet<>();
        // Two hundred kills with a real random source give a lower-chance drop ample chances to
        // appear; one kill alone could miss it.
        for (int kill = 0; kill < 200; kill++) {
            modifier.apply(new ObjectArrayList<>(), context).forEach(stack -> dropped.add(stack.getItem()));
        }
        return dropped;
    }

    @Test
    void mobDropsTheEssenceOfItsTier() {
        Set<Item> cow = essencesFrom(EntityType.COW);
        assertTrue(cow.contains(ModItems.COMMON_ESSENCE.get()));
        assertFalse(cow.contains(ModItems.RARE_ESSENCE.get()) || cow.contains(ModItems.VERY_RARE_ESSENCE.get())
                || cow.contains(ModItems.LEGENDARY_ESSENCE.get()));

        Set<Item> warden = essencesFrom(EntityType.WARDEN);
        assertTrue(warden.contains(ModItems.LEGENDARY_ESSENCE.get()));
        assertFalse(warden.contains(ModItems.COMMON_ESSENCE.get()) || warden.contains(ModItems.UNCOMMON_ESSENCE.get()));
    }
}
