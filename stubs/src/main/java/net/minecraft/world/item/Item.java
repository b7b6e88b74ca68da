// Stand-in for Minecraft's Item: only the members dndmod calls.
package net.minecraft.world.item;

public class Item {
    public Item(Item.Properties properties) {
    }

    public static class Properties {
    }
}
