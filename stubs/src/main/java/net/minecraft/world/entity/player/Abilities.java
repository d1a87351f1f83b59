// Stand-in for net.minecraft.world.entity.player.Abilities (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean flying;
	public boolean mayfly;
}
