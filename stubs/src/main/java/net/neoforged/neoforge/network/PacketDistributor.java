// Stand-in for net.neoforged.neoforge.network.PacketDistributor (NeoForge is not available here): only the members the mod calls.
// A payload is encoded with its registered codec, decoded again and handed to the handler of the receiving side.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private PacketDistributor() {
	}

	/** From the current client to the integrated server. */
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... others) {
		Minecraft client = Minecraft.getInstance();
		if (client == null || client.player == null)
			throw new IllegalStateException("Cannot send serverbound payloads on the server");
		ServerPlayer sender = client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID());
		if (sender == null)
			return;
		deliver(payload, PacketFlow.SERVERBOUND, sender, client.getSingleplayerServer()::execute, sender.connection.getConnection(), null);
		for (CustomPacketPayload other : others)
			sendToServer(other);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... others) {
		Minecraft client = Minecraft.CLIENTS.get(player.getUUID());
		if (client == null || client.player == null)
			return;
		deliver(payload, PacketFlow.CLIENTBOUND, client.player, client::execute, new Connection(reason -> client.show("disconnected: " + reason.getString())), client);
		for (CustomPacketPayload other : others)
			sendToPlayer(player, other);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... others) {
		for (Minecraft client : Minecraft.CLIENTS.values()) {
			// Only players that have a client in CLIENTS are reached here, while NeoForge sends to
			// every player on the server's player list.
			ServerPlayer player = client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID());
			if (player != null)
				sendToPlayer(player, payload, others);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver, Executor executor, Connection connection, Minecraft client) {
		PayloadRegistrar.Registration registration = PayloadRegistrar.REGISTERED.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Payload " + payload.type().id() + " is not registered");
		if (flow == PacketFlow.SERVERBOUND ? !registration.toServer() : !registration.toClient())
			throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent " + flow);
		// The buffer is built with RegistryAccess.EMPTY, while NeoForge uses the registries of the
		// connection.
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		((StreamCodec) registration.codec()).encode(buffer, payload);
		CustomPacketPayload decoded = (CustomPacketPayload) ((StreamCodec) registration.codec()).decode(buffer);
		IPayloadContext context = new IPayloadContext() {
			@Override
			public Player player() {
				return receiver;
			}

			@Override
			public PacketFlow flow() {
				return flow;
			}

			@Override
			public Connection connection() {
				return connection;
			}

			@Override
			public CompletableFuture<Void> enqueueWork(Runnable task) {
				CompletableFuture<Void> future = new CompletableFuture<>();
				executor.execute(() -> {
					try {
						task.run();
						future.complete(null);
					} catch (Throwable t) {
						future.completeExceptionally(t);
					}
				});
				return future;
			}
		};
		// The handler runs inside the send call, on the caller's thread or through runAsClient,
		// while NeoForge writes the payload to the connection and handles it later on the
		// receiving side.
		Runnable handle = () -> ((IPayloadHandler) registration.handler()).handle(decoded, context);
		if (client != null)
			client.runAsClient(handle);
		else
			handle.run();
	}

}
