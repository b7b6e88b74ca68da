// Stand-in for Forge's SimpleChannel: the messages registered on a channel; one sent is encoded, decoded and handed
// to its handler on the same machine (nothing goes over a network).
package net.minecraftforge.network;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> MessageBuilder<MSG> messageBuilder(Class<MSG> type, NetworkDirection direction) {
        // The direction is ignored in this stub; Forge uses it to reject a message that arrives on
        // the wrong side.
        return new MessageBuilder<>(type);
    }

    /** Sends the message to the server over a player's link: its handler runs there with that player as sender. */
    @SuppressWarnings("unchecked")
    public void send(Object msg, Connection connection) {
        MessageBuilder<Object> message = (MessageBuilder<Object>) messages.get(msg.getClass());
        if (message == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        message.encoder.accept(msg, buffer);
        message.consumer.accept(message.decoder.apply(buffer), new CustomPayloadEvent.Context(connection.getPlayer()));
    }

    public class MessageBuilder<MSG> {
        private final Class<MSG> type;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<MSG> type) {
            this.type = type;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The stand-in has one thread of play, so the handler runs where the message arrives. */
        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.put(type, this);
        }
    }
}
