package net.syvevan.dndmod.entity;

/**
 * The demon brute's colour; the renderer picks a texture per variant.
 */
public enum DemonBruteVariant {
    /**
     * Appending keeps existing ordinals; reordering shifts them.
     */
    BLUE,
    RED,
    PURPLE
}
