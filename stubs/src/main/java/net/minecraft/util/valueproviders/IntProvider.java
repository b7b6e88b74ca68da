// Stand-in for Minecraft's IntProvider: a source of ints for world generation.
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
}
