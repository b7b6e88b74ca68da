// Stand-in for Minecraft's PackOutput: the folder generated files go under, in the data-pack / resource-pack layout.
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;

import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public PathProvider createPathProvider(Target target, String kind) {
        return new PathProvider(outputFolder.resolve(target.directory), kind);
    }

    /**
     * Has no REPORTS target, unlike the game's enum.
     */
    public enum Target {
        DATA_PACK("data"), RESOURCE_PACK("assets");

        private final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    /** <root>/<namespace>/<kind>/<path>.json */
    public record PathProvider(Path root, String kind) {
        public Path json(ResourceLocation id) {
            return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
        }
    }
}
