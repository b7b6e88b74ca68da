// Stand-in for Minecraft's ShieldItem: only its type and constructor are used by dndmod.
package net.minecraft.world.item;

/**
 * Unlike Minecraft, using this shield does not raise it to block.
 */
public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }
}
