/*
 * Tests the armour-set abilities from key press to effect. Held keys are read in a client tick
 * event and reported for the matching server player, and after a long enough hold the ability
 * applies its effects and messages. Players stand 200 blocks apart on x so one set's area effects
 * can't reach another. The helpers keep the order the code needs: keys sets the keyboard state and
 * posts a client tick for each listed player, so only those report their keys, and tick then
 * advances the level and each given player. Keys are released after each test so the shared
 * keyboard state can't carry over.
 */
package net.syvevan.dndmod.event;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.RegistryObject;
import net.syvevan.dndmod.TestWorld;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import java.util.List;

import static net.syvevan.dndmod.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

class ArmourAbilitiesTest {
    private final TestWorld world = new TestWorld();

    @SafeVarargs
    private ServerPlayer wearing(double x, RegistryObject<Item>... feetFirst) {
        ServerPlayer player = world.player(x, 65, 0.5);
        for (int i = 0; i < 4; i++) player.getInventory().armor.set(i, new ItemStack(feetFirst[i].get()));
        return player;
    }

    private void tick(int ticks, ServerPlayer... players) {
        for (int i = 0; i < ticks; i++) {
            // The supplier always reports time left, so each level tick runs in full before the
            // players tick.
            world.level.tick(() -> true);
            for (ServerPlayer player : players) player.tick();
        }
    }

    private static long count(ServerPlayer player, String key) {
        // Only exact key matches count, unlike the prefix match used for rays.
        return player.getReceivedMessages().stream().map(Component::getString).filter(key::equals).count();
    }

    /** Sets Alt and Ctrl on the keyboard; then each client reads it in its tick and reports the keys to the server. */
    private static void keys(boolean down, ServerPlayer... clients) {
        InputConstants.setKeyDown(GLFW.GLFW_KEY_LEFT_ALT, down);
        InputConstants.setKeyDown(GLFW.GLFW_KEY_RIGHT_CONTROL, down);
        for (ServerPlayer player : clients) {
            // A LocalPlayer wrapping each server player is made the client player for one client
            // tick, so the key state is reported for that player only.
            Minecraft.getInstance().player = new LocalPlayer(player);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        // Clearing the client player afterwards stops later client ticks from reporting for
        // anyone.
        Minecraft.getInstance().player = null;
    }

    @AfterEach
    void releaseKeys() {
        // With no clients listed, this only releases the keys; no report is sent.
        keys(false);
    }

    @Test
    void eachSetGrantsItsAbilityOnceItsKeyIsHeldForASecond() {
        ServerPlayer pact = wearing(0.5, PACT_EMPOWERED_DRAGON_STEEL_BOOTS, PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS,
                PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE, PACT_EMPOWERED_DRAGON_STEEL_HELMET);
        ServerPlayer oath = wearing(200.5, OATH_EMPOWERED_AURELIA_BOOTS, OATH_EMPOWERED_AURELIA_LEGGINGS,
                OATH_EMPOWERED_AURELIA_CHESTPLATE, OATH_EMPOWERED_AURELIA_HELMET);
        // The near sheep is 9.5 blocks from the Oath wearer and the far one 24.5.
        Sheep near = world.spawn(EntityType.SHEEP, 210, 65, 0), far = world.spawn(EntityType.SHEEP, 225, 65, 0);
        ServerPlayer turtle = wearing(400.5, TURTLE_MASTER_ADAMANTIUM_BOOTS, TURTLE_MASTER_ADAMANTIUM_LEGGINGS,
                TURTLE_MASTER_ADAMANTIUM_CHESTPLATE, TURTLE_MASTER_ADAMANTIUM_HELMET);
        ServerPlayer swift = wearing(600.5, SWIFT_SPEED_MYTHRIL_BOOTS, SWIFT_SPEED_MYTHRIL_LEGGINGS,
                SWIFT_SPEED_MYTHRIL_CHESTPLATE, SWIFT_SPEED_MYTHRIL_HELMET);
        // This player wears a full turtle set but is never passed to keys, so its client never
        // reports the keys as held.
        ServerPlayer otherClient = wearing(800.5, TURTLE_MASTER_ADAMANTIUM_BOOTS, TURTLE_MASTER_ADAMANTIUM_LEGGINGS,
                TURTLE_MASTER_ADAMANTIUM_CHESTPLATE, TURTLE_MASTER_ADAMANTIUM_HELMET);
        ServerPlayer[] all = {pact, oath, turtle, swift, otherClient};
        keys(true, pact, oath, turtle, swift);
        // Twenty ticks of holding grant nothing, and the 21st grants every ability, so the hold
        // must last longer than one second.
        tick(20, all);
        assertFalse(pact.hasEffect(MobEffects.DAMAGE_BOOST) || near.hasEffect(MobEffects.GLOWING)
                || turtle.hasEffect(MobEffects.DAMAGE_RESISTANCE) || swift.hasEffect(MobEffects.MOVEMENT_SPEED));
        tick(1, all);

        assertEquals(4, pact.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertEquals(List.of(1L, 1L), List.of(count(pact, "message.dndmod.armor_binds"), count(pact, "message.dndmod.nightfather_accepts")));
        var bindingCurse = world.level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.BINDING_CURSE);
        assertEquals(1, pact.getInventory().armor.get(3).getEnchantments().getLevel(bindingCurse));
        // Both sheep start glowing, but only the near one is blinded.
        assertTrue(near.hasEffect(MobEffects.GLOWING) && near.hasEffect(MobEffects.BLINDNESS));
        assertTrue(far.hasEffect(MobEffects.GLOWING) && !far.hasEffect(MobEffects.BLINDNESS));
        // The Oath wearer doesn't glow itself.
        assertFalse(oath.hasEffect(MobEffects.GLOWING));
        assertEquals(1, count(oath, "message.dndmod.oath_radiates"));
        // The turtle set gives Resistance and Slowness, both at amplifier 4.
        assertEquals(4, turtle.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(4, turtle.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(1, count(turtle, "message.dndmod.shell_hardens"));
        assertFalse(otherClient.hasEffect(MobEffects.DAMAGE_RESISTANCE), "its own client holds no key");
        assertEquals(4, swift.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(1, count(swift, "message.dndmod.weightless"));

        // After release, no Slowness comes for 599 ticks, and on the 600th the Swift set's
        // Slowness IV arrives with the exhaustion message.
        keys(false, all);
        tick(599, swift);
        assertFalse(swift.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        tick(1, swift);
        assertEquals(4, swift.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(1, count(swift, "message.dndmod.exhaustion_sets_in"));
    }

    @Test
    void pactRefusesAWeakWearerAndAnAbilityWaitsOutItsCooldown() {
        ServerPlayer strong = wearing(0.5, PACT_EMPOWERED_DRAGON_STEEL_BOOTS, PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS,
                PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE, PACT_EMPOWERED_DRAGON_STEEL_HELMET);
        ServerPlayer weak = wearing(50.5, PACT_EMPOWERED_DRAGON_STEEL_BOOTS, PACT_EMPOWERED_DRAGON_STEEL_LEGGINGS,
                PACT_EMPOWERED_DRAGON_STEEL_CHESTPLATE, PACT_EMPOWERED_DRAGON_STEEL_HELMET);
        // With 9 health, the Pact is refused: no Strength and a single too_weak message, even
        // though the key is held for 60 ticks.
        weak.setHealth(9);
        keys(true, strong, weak);
        tick(60, strong, weak);
        keys(false, strong, weak);
        // One tick with the keys up ends the first hold before the second begins.
        tick(1, strong, weak);
        keys(true, strong);
        // The second 60-tick hold brings no second acceptance. It brings at least two recovering
        // messages instead, so a hold during the cooldown is turned away more than once.
        tick(60, strong);

        assertFalse(weak.hasEffect(MobEffects.DAMAGE_BOOST));
        assertEquals(1, count(weak, "message.dndmod.too_weak"));
        assertEquals(1, count(strong, "message.dndmod.nightfather_accepts"));
        assertTrue(count(strong, "message.dndmod.pact_recovering") >= 2);
    }
}
