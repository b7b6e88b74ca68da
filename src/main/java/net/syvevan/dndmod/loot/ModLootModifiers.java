package net.syvevan.dndmod.loot;

import com.mojang.serialization.MapCodec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the codecs of the mod's global loot modifiers. The names are the "type" the loot
 * modifier JSON files refer to, e.g. dndmod:add_item.
 */
public class ModLootModifiers {
    /**
     * The namespace must match the mod id, since the JSON files name their type as dndmod:<name>.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "dndmod");

    /**
     * The suppliers return the static codecs, so each registered entry is the same object that the
     * modifiers' codec() returns.
     */
    public static final RegistryObject<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("add_item", () -> AddItemModifier.CODEC);

    public static final RegistryObject<MapCodec<? extends IGlobalLootModifier>> ESSENCE_LOOT =
            LOOT_MODIFIER_SERIALIZERS.register("essence_loot", () -> EssenceLootModifier.CODEC);

    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
