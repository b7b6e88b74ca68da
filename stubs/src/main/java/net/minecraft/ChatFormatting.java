// Stand-in for Minecraft's ChatFormatting: only the formats dndmod names.
package net.minecraft;

public enum ChatFormatting {
    BLUE
}
