// Stand-in for Minecraft's ArmorTrim: the trim material and pattern on a piece of armor.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Holder;

public record ArmorTrim(Holder<TrimMaterial> material, Holder<TrimPattern> pattern) {
}
