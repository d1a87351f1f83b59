// Stand-in for net.minecraft.network.protocol.game.ClientboundInitializeBorderPacket (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.border.WorldBorder;

/**
 * Keeps only centre and size; the game's packet also carries lerp and warning fields.
 */
public class ClientboundInitializeBorderPacket implements Packet<Object> {
	private final double newCenterX;
	private final double newCenterZ;
	private final double newSize;

	public ClientboundInitializeBorderPacket(WorldBorder border) {
		this.newCenterX = border.getCenterX();
		this.newCenterZ = border.getCenterZ();
		this.newSize = border.getSize();
	}

	@Override
	public String toString() {
		return "world border centre " + newCenterX + " " + newCenterZ + " size " + newSize;
	}
}
