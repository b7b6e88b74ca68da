/*
 * On each client tick the client reads both physical keys and sends a two-boolean message only
 * when a value or the local player changes. The server handler stores the latest message per
 * sender in a weak map, which isAltDown and isCtrlDown read back. A player with no entry counts as
 * holding neither key.
 */
package net.syvevan.dndmod.network;

import java.util.Map;
import java.util.WeakHashMap;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.syvevan.dndmod.DNDMod;
import org.lwjgl.glfw.GLFW;

/**
 * The armour-set ability keys (Alt, Ctrl) a client holds. Each client reads its own keyboard and sends this when it
 * changes; the server keeps the last state per player for the armour handlers.
 */
public class HeldAbilityKeys {
    /**
     * Weak keys let an entry go once its Player object is otherwise unreferenced. Writes go
     * through enqueueWork, so they happen on the main thread and not on the network thread.
     */
    private static final Map<Player, HeldAbilityKeys> HELD = new WeakHashMap<>();
    private final boolean altDown, ctrlDown;

    public HeldAbilityKeys(boolean altDown, boolean ctrlDown) {
        this.altDown = altDown;
        this.ctrlDown = ctrlDown;
    }

    /**
     * The write order, Alt then Ctrl, must match the read order in decode.
     */
    public static void encode(HeldAbilityKeys msg, FriendlyByteBuf buffer) {
        buffer.writeBoolean(msg.altDown);
        buffer.writeBoolean(msg.ctrlDown);
    }

    public static HeldAbilityKeys decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the first boolean read becomes altDown.
        return new HeldAbilityKeys(buffer.readBoolean(), buffer.readBoolean());
    }

    public void handle(CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            // A null sender means there is no server-side player to file the state under, so the
            // message is dropped.
            if (context.getSender() != null) HELD.put(context.getSender(), this);
        });
        // The packet is marked handled now, while the map update runs later on the main thread.
        context.setPacketHandled(true);
    }

    public static boolean isAltDown(Player player) {
        HeldAbilityKeys keys = HELD.get(player);
        return keys != null && keys.altDown;
    }

    public static boolean isCtrlDown(Player player) {
        HeldAbilityKeys keys = HELD.get(player);
        return keys != null && keys.ctrlDown;
    }

    @Mod.EventBusSubscriber(modid = DNDMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * The last state sent and the player it was sent for. Each tick compares against these, so
         * a packet goes out only on a change.
         */
        private static LocalPlayer sentFor;
        private static boolean altSent, ctrlSent;

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            LocalPlayer player = Minecraft.getInstance().player;
            // Acting only in the END phase makes this run once per tick. With no local player,
            // such as on a menu, nothing is read or sent.
            if (event.phase != TickEvent.Phase.END || player == null)
                return;

            // Keys are read straight from the GLFW window, so the left and right variants both
            // count whatever the key bindings are.
            long window = Minecraft.getInstance().getWindow().getWindow();
            boolean isAltDown = InputConstants.isKeyDown(window, GLFW.GLFW_KEY_LEFT_ALT) ||
                    InputConstants.isKeyDown(window, GLFW.GLFW_KEY_RIGHT_ALT);
            boolean isCtrlDown = InputConstants.isKeyDown(window, GLFW.GLFW_KEY_LEFT_CONTROL) ||
                    InputConstants.isKeyDown(window, GLFW.GLFW_KEY_RIGHT_CONTROL);

            // A new player (joined or respawned) is a new entity on the server too, so it is sent its keys again.
            if (player != sentFor || isAltDown != altSent || isCtrlDown != ctrlSent) {
                DNDMod.CHANNEL.send(new HeldAbilityKeys(isAltDown, isCtrlDown), player.connection.getConnection());
                sentFor = player;
                altSent = isAltDown;
                ctrlSent = isCtrlDown;
            }
        }
    }
}
