// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft is not available here): only the members the mod calls.
// The client's tab list answers from the integrated server's player list, as its player info packets would report it.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final MinecraftServer server;

	public ClientPacketListener(MinecraftServer server) {
		this.server = server;
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		ServerPlayer player = server.getPlayerList().getPlayer(id);
		return player == null ? null : new PlayerInfo(player.getGameProfile(), player.gameMode.getGameModeForPlayer());
	}
}
