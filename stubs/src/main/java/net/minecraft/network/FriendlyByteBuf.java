// Stand-in for Minecraft's FriendlyByteBuf: the values written, read back in the same order (no bytes).
package net.minecraft.network;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayDeque;
import java.util.Deque;

public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf writeInt(int value) {
        values.add(value);
        return this;
    }

    public int readInt() {
        // A value of another type throws here, where the game's buffer reads the next four bytes
        // as an int.
        return (Integer) values.remove();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public boolean readBoolean() {
        return (Boolean) values.remove();
    }

    public FriendlyByteBuf writeResourceKey(ResourceKey<?> key) {
        values.add(key.location());
        return this;
    }

    public <T> ResourceKey<T> readResourceKey(ResourceKey<? extends Registry<T>> registry) {
        return ResourceKey.create(registry, (net.minecraft.resources.ResourceLocation) values.remove());
    }
}
