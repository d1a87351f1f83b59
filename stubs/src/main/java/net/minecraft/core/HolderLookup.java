// Stand-in for net.minecraft.core.HolderLookup (Minecraft is not available here): only the members the mod calls.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
