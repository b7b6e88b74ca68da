// Stand-in for Minecraft's DataProvider: something the data generator runs to write files, as plain JSON of what it holds.
package net.minecraft.data;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.client.model.generators.ModelFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.SequencedMap;
import java.util.Set;

public interface DataProvider {
    /**
     * Takes no output and returns nothing; Minecraft's run takes a CachedOutput and returns a
     * CompletableFuture that completes when its writing is done.
     */
    void run();

    /** Writes the value to the path as JSON: an object of its fields, "type" naming its kind when it has one. */
    static void saveStable(Object value, Path path) {
        // Minecraft's saveStable encodes a JsonElement, sorts object keys and writes through a
        // CachedOutput that skips files whose hash is unchanged; here the JSON comes from walking
        // the value by reflection and the file is always written.
        try {
            Files.createDirectories(path.getParent());
            Json json = new Json();
            json.root(value);
            Files.writeString(path, json.out.append('\n'));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A small JSON writer: registered things and keys by their id, holders by key, other objects by their fields. */
    final class Json {
        private final StringBuilder out = new StringBuilder();
        private final Set<Object> visiting = Collections.newSetFromMap(new IdentityHashMap<>());
        private String indent = "\n";

        private void root(Object v) {
            if (v instanceof Map<?, ?> || v instanceof Iterable<?>) value(v);
            else members(fields(v), '{', '}');
        }

        private void value(Object v) {
            String text = text(v);
            if (v == null || v instanceof Boolean || v instanceof Number) out.append(v);
            else if (text != null) string(text);
            else if (v instanceof Holder<?> holder) value(holder.value());
            else if (v instanceof Optional<?> optional) value(optional.orElse(null));
            else if (v instanceof OptionalLong optional) value(optional.isPresent() ? optional.getAsLong() : null);
            else if (v instanceof Map<?, ?> map) {
                List<Map.Entry<String, Object>> entries = new ArrayList<>();
                map.forEach((key, item) -> entries.add(new AbstractMap.SimpleEntry<>(name(key), item)));
                if (!(map instanceof SequencedMap<?, ?>)) entries.sort(Map.Entry.comparingByKey()); // a stable order
                members(entries, '{', '}');
            }
            else if (v instanceof Iterable<?> || v.getClass().isArray()) members(list(v), '[', ']');
            else if (v.getClass().getName().startsWith("java.") || v.getClass().isHidden() || !visiting.add(v)) string(String.valueOf(v));
            else {
                members(fields(v), '{', '}');
                visiting.remove(v);
            }
        }

        private static String text(Object v) {
            if (v instanceof CharSequence || v instanceof Character || v instanceof ResourceLocation) return v.toString();
            if (v instanceof ResourceKey<?> key) return key.location().toString();
            if (v instanceof TagKey<?> tag) return "#" + tag.location();
            if (v instanceof HolderSet.Named<?> named) return "#" + named.key().location();
            if (v instanceof Holder.Reference<?> reference) return reference.key().location().toString();
            if (v instanceof ModelFile model) return model.getLocation().toString();
            if (v instanceof Property<?> property) return property.getName();
            if (v instanceof Enum<?> e) return e.name().toLowerCase(Locale.ROOT);
            for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
                @SuppressWarnings("unchecked") ResourceLocation id = v == null ? null : ((Registry<Object>) registry).getKey(v);
                if (id != null) return id.toString();
            }
            return null;
        }

        private static String name(Object key) {
            String text = text(key);
            return text != null ? text : String.valueOf(key);
        }

        private static List<Map.Entry<String, Object>> list(Object v) {
            List<Map.Entry<String, Object>> items = new ArrayList<>();
            if (v instanceof Iterable<?> iterable) iterable.forEach(item -> items.add(new AbstractMap.SimpleEntry<>("", item)));
            else for (int i = 0; i < Array.getLength(v); i++) items.add(new AbstractMap.SimpleEntry<>("", Array.get(v, i)));
            return items;
        }

        /** The object's kind, when it is one of several kinds of a type (a condition, a function...), then its fields, superclass first. */
        private static List<Map.Entry<String, Object>> fields(Object v) {
            // Keys keep field declaration order, superclass first, whereas Minecraft's saveStable
            // sorts the keys of every object it writes.
            List<Map.Entry<String, Object>> fields = new ArrayList<>();
            List<Class<?>> classes = new ArrayList<>();
            for (Class<?> c = v.getClass(); c != Object.class && c != Record.class && c != null; c = c.getSuperclass()) classes.addFirst(c);
            if (classes.stream().anyMatch(c -> c.getInterfaces().length > 0)) {
                Class<?> kind = v.getClass().isAnonymousClass() ? v.getClass().getSuperclass() : v.getClass();
                fields.add(new AbstractMap.SimpleEntry<>("type", snake(kind.getSimpleName().equals("Builder") ? kind.getEnclosingClass().getSimpleName() : kind.getSimpleName())));
            }
            for (Class<?> c : classes) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                    try {
                        field.setAccessible(true);
                        Object value = field.get(v);
                        if (value != null && !Optional.empty().equals(value) && !OptionalLong.empty().equals(value)) fields.add(new AbstractMap.SimpleEntry<>(snake(field.getName()), value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return fields;
        }

        private void members(List<Map.Entry<String, Object>> members, char open, char close) {
            out.append(open);
            indent += "  ";
            for (int i = 0; i < members.size(); i++) {
                out.append(i == 0 ? "" : ",").append(indent);
                if (open == '{') string(members.get(i).getKey()).append(": ");
                value(members.get(i).getValue());
            }
            indent = indent.substring(0, indent.length() - 2);
            out.append(members.isEmpty() ? "" : indent).append(close);
        }

        private StringBuilder string(String s) {
            out.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < ' ') out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            return out.append('"');
        }

        private static String snake(String name) {
            return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
        }
    }
}
