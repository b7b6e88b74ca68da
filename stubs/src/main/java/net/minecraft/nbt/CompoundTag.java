// Stand-in for Minecraft's CompoundTag: a plain map of named values; a missing key reads as zero/false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public void putUUID(String key, java.util.UUID value) {
        values.put(key, value);
    }

    /** A missing key has no id to read, and throws as the game's does. */
    public java.util.UUID getUUID(String key) {
        if (!(values.get(key) instanceof java.util.UUID id)) throw new IllegalArgumentException("No UUID under " + key);
        return id;
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        // A nonzero number reads false here; the game's reads it as true.
        return values.get(key) instanceof Boolean b && b;
    }
}
