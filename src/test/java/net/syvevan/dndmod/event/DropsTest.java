/*
 * Tests the mod's hit reactions and mob loot by hurting or killing mobs as a player in a fresh
 * TestWorld. dropsOf spawns a number of mobs at one spot, kills each with a maximal player attack,
 * and sums every item entity in the level by item, so the map pools the drops of all kills. The
 * loot test asserts exact counts only for the raw chicken. For other drops it checks ranges, or
 * only that nothing outside an allowed set appears, which leaves room for drops that vary from run
 * to run.
 */
package net.syvevan.dndmod.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.ModEntities;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import static net.syvevan.dndmod.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

class DropsTest {
    @Test
    void anEndRodHitSpeedsTheSheepUpAndUsesARod() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0.5, 64, 0.5);
        ItemStack rods = new ItemStack(Items.END_ROD, 2);
        // The rods go in the first main inventory slot, where the handler is expected to take one.
        player.getInventory().items.set(0, rods);
        Sheep sheep = world.spawn(EntityType.SHEEP, 1, 64, 0);
        sheep.hurt(player.damageSources().playerAttack(player), 1);
        // Speed amplifier 9 is level X.
        assertEquals(9, sheep.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // The count falls from 2 to 1 on this same stack object, so the rod must be taken from the
        // stack in place.
        assertEquals(1, rods.getCount());
        assertEquals(List.of("Tester*MOAN* Do it Again..."), player.getReceivedMessages().stream().map(Component::getString).toList());
    }

    /** What the mobs of this type drop when a player kills them, item by item. */
    private static Map<Item, Integer> dropsOf(Supplier<? extends EntityType<? extends LivingEntity>> type, int kills) {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0.5, 64, 0.5);
        for (int i = 0; i < kills; i++)
            world.spawn(type.get(), 3, 64, 0).hurt(player.damageSources().playerAttack(player), Float.MAX_VALUE);
        Map<Item, Integer> drops = new HashMap<>();
        // Integer::sum adds together the counts of separate stacks of the same item.
        for (var entity : world.level.getEntities())
            if (entity instanceof ItemEntity item) drops.merge(item.getItem().getItem(), item.getItem().getCount(), Integer::sum);
        return drops;
    }

    @Test
    void theModsMobsDropTheirLoot() {
        Map<Item, Integer> chicken = dropsOf(ModEntities.BLUE_CHICKEN, 1);
        // One kill gives exactly one raw chicken. Any other drop must come from the allowed set.
        assertEquals(1, chicken.get(Items.CHICKEN));
        assertTrue(Set.of(COMMON_ESSENCE.get(), UNCOMMON_ESSENCE.get(), Items.FEATHER, Items.CHICKEN, RAW_MYTHRIL.get())
                .containsAll(chicken.keySet()), chicken.toString());

        Map<Item, Integer> nightfather = dropsOf(ModEntities.NIGHTFATHER_PHASE_TWO, 1);
        // Phase two drops only these two essences, 8 to 16 legendary and 16 to 24 very rare.
        assertEquals(Set.of(LEGENDARY_ESSENCE.get(), VERY_RARE_ESSENCE.get()), nightfather.keySet());
        assertTrue(nightfather.get(LEGENDARY_ESSENCE.get()) >= 8 && nightfather.get(LEGENDARY_ESSENCE.get()) <= 16);
        assertTrue(nightfather.get(VERY_RARE_ESSENCE.get()) >= 16 && nightfather.get(VERY_RARE_ESSENCE.get()) <= 24);

        // Twenty kills are used so that at least one rare essence or bone is all but certain to
        // drop.
        Map<Item, Integer> boneDevils = dropsOf(ModEntities.BONE_DEVIL, 20);
        assertTrue(boneDevils.containsKey(RARE_ESSENCE.get()) || boneDevils.containsKey(Items.BONE));
        assertTrue(Set.of(RARE_ESSENCE.get(), VERY_RARE_ESSENCE.get(), POISON_SACK.get(), Items.BONE, FIRE_CRYSTAL.get())
                .containsAll(boneDevils.keySet()), boneDevils.toString());
    }
}
