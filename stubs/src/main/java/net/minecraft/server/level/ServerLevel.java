// Stand-in for Minecraft's ServerLevel: a level of the single-player server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final StructureManager structureManager = new StructureManager();
    private final List<Vec3> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        this(server, dimension, null);
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }

    /** One game tick: the clock moves on. */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
    }

    @Override
    public List<ServerPlayer> players() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public Entity getEntity(UUID uuid) {
        return getEntities().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public LevelChunk getChunk(BlockPos pos) {
        // A new chunk object is made on every call, unlike Minecraft, which returns the chunk it
        // has loaded, so two calls for one position never give the same object.
        return new LevelChunk(this, pos.getX() >> 4, pos.getZ() >> 4);
    }

    public StructureManager structureManager() {
        return structureManager;
    }

    /** Nothing is drawn: the level only notes where particles were sent; the count of players reached is none. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        sentParticles.add(new Vec3(x, y, z));
        return 0;
    }

    public List<Vec3> getSentParticles() {
        return sentParticles;
    }
}
