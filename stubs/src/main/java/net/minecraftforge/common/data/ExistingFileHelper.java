// Stand-in for Forge's ExistingFileHelper: the resources known to exist because another provider generates them.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

import java.util.HashSet;
import java.util.Set;

public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();

    public void trackGenerated(ResourceLocation location, PackType packType, String pathSuffix, String pathPrefix) {
        generated.add(packType + ":" + location.getNamespace() + ":" + pathPrefix + "/" + location.getPath() + pathSuffix);
    }
}
