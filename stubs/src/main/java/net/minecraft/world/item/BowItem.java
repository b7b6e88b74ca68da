// Stand-in for Minecraft's BowItem: only its type and constructor are used by dndmod.
package net.minecraft.world.item;

/**
 * Unlike Minecraft, this bow cannot be drawn or shoot arrows.
 */
public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }
}
