// Stand-in for net.minecraft.world.level.ChunkPos (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
}
