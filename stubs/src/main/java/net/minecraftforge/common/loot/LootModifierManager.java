// Stand-in for Forge's LootModifierManager: the global loot modifiers the server loaded from the data, by id.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LootModifierManager {
    private static final Map<ResourceLocation, IGlobalLootModifier> registeredLootModifiers = new LinkedHashMap<>();

    public static void load(Map<ResourceLocation, IGlobalLootModifier> modifiers) {
        // Never cleared; Forge's reload replaces all.
        registeredLootModifiers.putAll(modifiers);
    }

    public static Collection<IGlobalLootModifier> getAllLootMods() {
        return registeredLootModifiers.values();
    }
}
