// Stand-in for Minecraft's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) implements Comparable<ResourceLocation> {
    /**
     * Neither this nor parse checks the characters, unlike Minecraft, which throws on a namespace
     * or path it does not allow.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public static ResourceLocation parse(String location) {
        int colon = location.indexOf(':');
        return colon < 0 ? withDefaultNamespace(location) : new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
    }

    /** The location, or null when a character isn't allowed (paths take a-z 0-9 / . _ -, namespaces no /). */
    public static ResourceLocation tryParse(String location) {
        ResourceLocation parsed = parse(location);
        return parsed.namespace.matches("[a-z0-9_.-]*") && parsed.path.matches("[a-z0-9/._-]*") ? parsed : null;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int compareTo(ResourceLocation other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
