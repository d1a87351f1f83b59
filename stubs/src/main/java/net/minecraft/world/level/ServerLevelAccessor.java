// Stand-in for net.minecraft.world.level.ServerLevelAccessor (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
