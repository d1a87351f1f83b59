// Stand-in for net.neoforged.neoforge.network.registration.PayloadRegistrar (NeoForge is not available here): only the members the mod calls.
// Registered payload types, their codecs, handlers and directions, looked up by PacketDistributor.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	public record Registration(StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<? extends CustomPacketPayload> handler,
			boolean toServer, boolean toClient) {
	}

	public static final Map<ResourceLocation, Registration> REGISTERED = new HashMap<>();

	/**
	 * The version is ignored in this stub, while NeoForge uses it to match payloads with the other
	 * side of the connection.
	 */
	public PayloadRegistrar(String version) {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <T extends CustomPacketPayload> PayloadRegistrar add(CustomPacketPayload.Type<T> type, StreamCodec<? extends FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer,
			boolean toClient) {
		if (REGISTERED.containsKey(type.id()))
			throw new IllegalStateException("Payload " + type.id() + " is already registered");
		REGISTERED.put(type.id(), new Registration((StreamCodec) codec, handler, toServer, toClient));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? extends FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, true, false);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? extends FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, true, true);
	}
}
