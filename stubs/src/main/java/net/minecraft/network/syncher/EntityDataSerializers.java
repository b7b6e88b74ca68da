// Stand-in for Minecraft's EntityDataSerializers: the kinds of synced value dndmod names.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
    };
}
