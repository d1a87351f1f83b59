// Stand-in for net.minecraft.network.protocol.game.ClientboundInitializeBorderPacket (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.border.WorldBorder;

public class ClientboundInitializeBorderPacket implements Packet<Object> {
	private final double newCenterX;
	private final double newCenterZ;
	private final double newSize;
	private final int warningBlocks;
	private final int warningTime;

	public ClientboundInitializeBorderPacket(WorldBorder border) {
		this.newCenterX = border.getCenterX();
		this.newCenterZ = border.getCenterZ();
		this.newSize = border.getSize();
		this.warningBlocks = border.getWarningBlocks();
		this.warningTime = border.getWarningTime();
	}

	public double getNewCenterX() {
		return newCenterX;
	}

	public double getNewCenterZ() {
		return newCenterZ;
	}

	public double getNewSize() {
		return newSize;
	}

	public int getWarningBlocks() {
		return warningBlocks;
	}

	public int getWarningTime() {
		return warningTime;
	}

	@Override
	public String toString() {
		return "world border centre " + newCenterX + " " + newCenterZ + " size " + newSize;
	}
}
