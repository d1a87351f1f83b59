// Stand-in for net.minecraft.world.level.chunk.LevelChunk (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class LevelChunk {
	public LevelChunk(ChunkPos pos) {
	}
}
