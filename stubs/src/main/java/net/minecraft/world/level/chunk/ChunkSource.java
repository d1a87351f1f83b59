// Stand-in for net.minecraft.world.level.chunk.ChunkSource (Minecraft is not available here): only the members the mod calls.
// A level's loaded chunks: a chunk is loaded once something asks for it, or a player stands in it.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ChunkPos;

public class ChunkSource {
	private final Map<ChunkPos, LevelChunk> loaded = new HashMap<>();

	public boolean hasChunk(int chunkX, int chunkZ) {
		return loaded.containsKey(new ChunkPos(chunkX, chunkZ));
	}

	public LevelChunk getChunk(int chunkX, int chunkZ) {
		return loaded.computeIfAbsent(new ChunkPos(chunkX, chunkZ), LevelChunk::new);
	}
}
