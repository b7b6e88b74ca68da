// Stand-in for Forge's CustomPayloadEvent: its Context hands a packet's handler the sender and runs its work.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** One thread of play in the stand-in, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /**
         * Ignored here; Forge records the flag.
         */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
