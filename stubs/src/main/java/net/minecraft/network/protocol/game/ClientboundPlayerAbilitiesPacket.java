// Stand-in for net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public class ClientboundPlayerAbilitiesPacket implements Packet<Object> {
	public final boolean flying;
	public final boolean mayfly;

	public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
		this.flying = abilities.flying;
		this.mayfly = abilities.mayfly;
	}
}
