// Stand-in for net.minecraft.network.syncher.EntityDataSerializer (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	T copy(T value);
}
