// Stand-in for net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft is not available here): only the members the mod calls.
// Records every packet sent to the player and hands it to the player's client.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	/** Where sent packets go: the host's client copy of the player. */
	public static BiConsumer<ServerPlayer, Packet<?>> delivery = (p, packet) -> {
	};
	public ServerPlayer player;
	public final List<Packet<?>> sent = new ArrayList<>();
	private final Connection connection;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
		this.connection = new Connection(reason -> disconnect(reason));
	}

	public void send(Packet<?> packet) {
		sent.add(packet);
		delivery.accept(player, packet);
	}

	/** Moves the player to the position and tells the client. */
	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.teleportTo(player.serverLevel(), x, y, z, yRot, xRot);
	}

	public Connection getConnection() {
		return connection;
	}

	public void disconnect(Component reason) {
		player.getServer().getPlayerList().remove(player, reason);
	}
}
