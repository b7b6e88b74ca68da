package net.syvevan.dndmod;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.standin.Launcher;

/**
 * A small world for a test: the mod is started once per JVM, then each world gets a server of its own, so tests
 * don't see each other's blocks and entities.
 */
public class TestWorld {
    public final MinecraftServer server;
    public final ServerLevel level;

    public TestWorld() {
        // This runs from every constructor, so it must be harmless to repeat. The class comment
        // relies on the mod starting only once per JVM.
        Launcher.start();
        server = new MinecraftServer();
        level = server.overworld();
    }

    public ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, level, "Tester");
        player.setPos(x, y, z);
        // The position is set before the entity is added, so it never enters the level at the
        // origin.
        level.addFreshEntity(player);
        return player;
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }
}
