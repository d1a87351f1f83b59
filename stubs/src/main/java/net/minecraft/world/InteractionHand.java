// Stand-in for net.minecraft.world.InteractionHand (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
