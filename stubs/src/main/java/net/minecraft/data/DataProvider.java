// Stand-in for Minecraft's DataProvider: something the data generator runs to write files.
package net.minecraft.data;

public interface DataProvider {
}
