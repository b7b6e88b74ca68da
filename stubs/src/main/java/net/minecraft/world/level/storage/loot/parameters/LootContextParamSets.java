// Stand-in for Minecraft's LootContextParamSets: the kinds of loot context dndmod names.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet BLOCK = new LootContextParamSet("block");
}
