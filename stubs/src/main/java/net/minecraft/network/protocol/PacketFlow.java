// Stand-in for net.minecraft.network.protocol.PacketFlow (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
