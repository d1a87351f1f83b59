// Stand-in for net.minecraft.network.syncher.EntityDataSerializers (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
	public static final EntityDataSerializer<Integer> INT = v -> v;
	public static final EntityDataSerializer<Boolean> BOOLEAN = v -> v;

	private EntityDataSerializers() {
	}
}
