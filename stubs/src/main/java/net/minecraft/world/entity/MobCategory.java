// Stand-in for net.minecraft.world.entity.MobCategory (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER, CREATURE, AMBIENT, MISC
}
