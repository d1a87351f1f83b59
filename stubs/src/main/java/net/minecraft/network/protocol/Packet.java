// Stand-in for net.minecraft.network.protocol.Packet (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
