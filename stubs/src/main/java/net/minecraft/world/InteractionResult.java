// Stand-in for net.minecraft.world.InteractionResult (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL;
}
