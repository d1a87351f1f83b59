// Stand-in for net.minecraft.world.entity.MobSpawnType (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
	COMMAND
}
