/*
 * Packet for a terminal screen button press, carrying the button id and a block position as four
 * ints. STREAM_CODEC writes and reads them in one fixed order. handleData acts only on packets
 * headed to the server and moves the work onto the main thread. handleButtonAction drops the
 * request when the chunk is not loaded, then dispatches by button id.
 */
package ralrafen.network;

import ralrafen.RalrafenMod;
import ralrafen.procedures.HomeButtonProcedure;

import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber
public record RalrafenTerminalGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<RalrafenTerminalGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "ralrafen_terminal_gui_buttons"));
	/**
	 * Writer and reader must keep the same order, buttonID, x, y, z, each a 4-byte int, so every
	 * message is 16 bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RalrafenTerminalGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, RalrafenTerminalGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new RalrafenTerminalGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<RalrafenTerminalGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(RalrafenTerminalGuiButtonMessage message, final IPayloadContext context) {
		// Packets arriving on the client are ignored; only packets that a client sent to the
		// server are handled.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork runs the action on the main game thread. If it throws, the sender is
			// disconnected, with the exception message as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Coordinates are looked up in the sender's own level. The check below turns block
		// coordinates into chunk coordinates, for example x = 37 becomes 37 >> 4 = 2 and x = -1
		// becomes -1, and returns without doing anything when that chunk is not loaded.
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Only id 0 has an action, the home procedure; any other id passes the chunk check and
		// then does nothing.
		if (buttonID == 0) {
			HomeButtonProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Adds the type, codec and handler to the mod's network message table during common setup.
		RalrafenMod.addNetworkMessage(RalrafenTerminalGuiButtonMessage.TYPE, RalrafenTerminalGuiButtonMessage.STREAM_CODEC, RalrafenTerminalGuiButtonMessage::handleData);
	}
}
