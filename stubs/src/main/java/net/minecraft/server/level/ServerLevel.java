// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft is not available here): only the members the mod calls.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements net.minecraft.world.level.ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	private final BlockPos sharedSpawnPos;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, IntFunction<BlockState> generator, BlockPos sharedSpawnPos, Path dataFolder) {
		super(dimension, false, generator, new HashMap<>());
		this.server = server;
		this.sharedSpawnPos = sharedSpawnPos;
		this.dataStorage = new DimensionDataStorage(dataFolder);
	}

	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public BlockPos getSharedSpawnPos() {
		return sharedSpawnPos;
	}

	public BlockState generatedAt(int y) {
		return generator.apply(y);
	}

	/** The blocks set in this level, for the host's world save. */
	public java.util.Map<BlockPos, BlockState> changedBlocks() {
		return blocks;
	}

	/**
	 * Returns count in this stub and adds each particle to the level itself, whereas the game
	 * sends particle packets to nearby players and returns how many players it sent them to.
	 */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		for (int i = 0; i < count; i++)
			addParticle(particle, x, y, z, dx, dy, dz);
		return count;
	}

	public void tick() {
		gameTime++;
		for (java.util.Map.Entry<BlockPos, java.util.Map.Entry<net.minecraft.world.level.block.Block, Long>> e : List.copyOf(scheduledTicks.entrySet())) {
			if (e.getValue().getValue() > gameTime)
				continue;
			scheduledTicks.remove(e.getKey());
			BlockState state = getBlockState(e.getKey());
			if (state.is(e.getValue().getKey()))
				state.tick(this, e.getKey(), random);
		}
		for (Entity e : List.copyOf(entities))
			if (!(e instanceof ServerPlayer))
				e.tick();
	}
}
