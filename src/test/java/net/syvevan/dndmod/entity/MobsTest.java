/*
 * Checks every registered mod entity type against its attribute supplier, then follows the thrown
 * dagger through a full throw. The first test creates one entity of each type, skips the dagger
 * projectile and records max health per type. It then spot-checks values and checks that the spawn
 * eggs create the expected types. The second test throws the dagger twice, first as a survival
 * player and then as a creative one, at a demon brute six blocks away. It ticks each projectile
 * until removed and checks the brute's health, the stack count and the one item left on the
 * ground.
 */
package net.syvevan.dndmod.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.custom.EthanDaggerProjectileEntity;
import net.syvevan.dndmod.item.ModItems;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class MobsTest {
    @Test
    void everyMobTypeIsMadeWithItsRegisteredAttributes() {
        ServerLevel level = new TestWorld().level;
        Map<EntityType<?>, Double> maxHealth = new HashMap<>();
        for (RegistryObject<EntityType<?>> type : ModEntities.ENTITY_TYPES.getEntries()) {
            Entity entity = type.get().create(level);
            // Every type other than the projectile is cast to LivingEntity, so any new non-living
            // type would fail here with a ClassCastException.
            if (entity instanceof EthanDaggerProjectileEntity) continue;
            LivingEntity mob = (LivingEntity) entity;
            // Attributes must be registered for the type, and the failure message names the type's
            // id.
            assertTrue(DefaultAttributes.hasSupplier(type.get()), type.getId().toString());
            // A new entity starting at full health shows its max-health attribute was in place
            // when its health was set.
            assertEquals(mob.getMaxHealth(), mob.getHealth());
            maxHealth.put(type.get(), mob.getAttributeValue(Attributes.MAX_HEALTH));
        }
        // The map is keyed by type, so 13 counts distinct living types.
        assertEquals(13, maxHealth.size());
        assertEquals(200, maxHealth.get(ModEntities.BEHOLDER.get()));
        assertEquals(300, maxHealth.get(ModEntities.XANATHAR.get()));
        assertEquals(400, maxHealth.get(ModEntities.NIGHTFATHER_PHASE_ONE.get()));
        assertEquals(500, maxHealth.get(ModEntities.NIGHTFATHER_PHASE_TWO.get()));
        assertEquals(4, maxHealth.get(ModEntities.BLUE_CHICKEN.get()));

        // getType resolves the entity type the egg spawns. The brute starts with 40 health and an
        // attack damage of 8.
        LivingEntity brute = ((ForgeSpawnEggItem) ModItems.DEMONBRUTE_SPAWN_EGG.get()).getType().create(level);
        assertEquals(40, brute.getHealth());
        assertEquals(8, brute.getAttributeValue(Attributes.ATTACK_DAMAGE));
        LivingEntity lesser = ((ForgeSpawnEggItem) ModItems.LESSER_DEMON_SPAWN_EGG.get()).getType().create(level);
        assertSame(ModEntities.LESSER_DEMON.get(), lesser.getType());
    }

    @Test
    void theEthanDaggerIsThrownHurtsTheMobItHitsAndDropsThereUnlessInCreative() {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0.5, 64, 0.5);
        LivingEntity brute = world.spawn(ModEntities.DEMONBRUTE.get(), 0.5, 64, 6.5);
        // Survival runs first and creative second, so the drop and damage checks below depend on
        // this order.
        for (boolean creative : new boolean[]{false, true}) {
            player.getAbilities().instabuild = creative;
            player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.ETHAN_DAGGER.get()));
            player.gameMode.useItem(player, world.level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
            // A survival throw uses up the only dagger, leaving 0, while a creative throw leaves
            // the stack at 1.
            assertEquals(creative ? 1 : 0, player.getMainHandItem().getCount());
            Entity dagger = world.level.getEntities().stream().filter(e -> e instanceof EthanDaggerProjectileEntity).findFirst().orElseThrow();
            // Each dagger gets at most 10 ticks and stops early once removed. The assertion then
            // requires it to have hit within that budget.
            for (int tick = 0; tick < 10 && !dagger.isRemoved(); tick++) dagger.tick();
            assertTrue(dagger.isRemoved());
        }
        // The brute starts at 40, so a final 34 means a single hit for 6.
        assertEquals(34, brute.getHealth()); // the second throw lands within the brute's hurt frames
        ItemEntity drop = (ItemEntity) world.level.getEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
        // The one drop is a dagger lying within 2 blocks of the brute, where it struck.
        assertTrue(drop.getItem().is(ModItems.ETHAN_DAGGER.get()) && drop.distanceTo(brute) < 2);
        // Only the survival throw leaves an item, so exactly one item entity exists.
        assertEquals(1, world.level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
    }
}
