// Stand-in for net.minecraft.core.RegistryAccess (Minecraft is not available here): only the members the mod calls.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {
	};
}
