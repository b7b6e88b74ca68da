// Stand-in for Minecraft's RuleTest: which blocks an ore may replace, kept as data.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public interface RuleTest {
}
