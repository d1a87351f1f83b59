// Stand-in for net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket (Minecraft is not available here): only the members the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public class ClientboundPlayerAbilitiesPacket implements Packet<Object> {
	/**
	 * Abilities are ignored; the game copies them.
	 */
	public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
	}
}
