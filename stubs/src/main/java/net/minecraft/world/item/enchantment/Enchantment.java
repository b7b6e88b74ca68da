// Stand-in for Minecraft's Enchantment: only its type is named by dndmod (enchantments are held by key and holder).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
