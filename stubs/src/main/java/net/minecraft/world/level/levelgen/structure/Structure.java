// Stand-in for Minecraft's Structure: a kind of structure; its pieces come from data the stand-in does not load.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
