// Stand-in for net.minecraft.network.syncher.EntityDataAccessor (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
