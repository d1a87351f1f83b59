/*
 * Turns a button press on the terminal home screen into a server-side procedure call. The client
 * side packs the button id and a block position into four ints through STREAM_CODEC. During common
 * setup, registerMessage registers the type together with the codec and handleData. handleData
 * accepts only serverbound copies and queues handleButtonAction on the server thread. That method
 * returns early unless the position's chunk is present, otherwise it dispatches on the id. Several
 * ids lead to the same procedure, and ids without a branch are ignored.
 */
package ralrafen.network;

import ralrafen.RalrafenMod;
import ralrafen.procedures.ConfigButtonProcedure;
import ralrafen.procedures.ConnectButtonProcedure;
import ralrafen.procedures.F10ProcedureProcedure;
import ralrafen.procedures.F2ProcedureProcedure;
import ralrafen.procedures.F3ProcedureProcedure;
import ralrafen.procedures.F4ProcedureProcedure;
import ralrafen.procedures.F5ProcedureProcedure;
import ralrafen.procedures.F6ProcedureProcedure;
import ralrafen.procedures.F7ProcedureProcedure;
import ralrafen.procedures.F8ProcedureProcedure;
import ralrafen.procedures.F9ProcedureProcedure;
import ralrafen.procedures.IndexButtonProcedure;
import ralrafen.procedures.JoystickPressedDownProcedure;
import ralrafen.procedures.JoystickPressedLeftProcedure;
import ralrafen.procedures.JoystickPressedRightProcedure;
import ralrafen.procedures.JoystickPressedUpProcedure;
import ralrafen.procedures.PublicRalrafenTransferingProcedure;
import ralrafen.procedures.SpecsButtonProcedure;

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
public record TerminalHomeGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * The path terminal_home_gui_buttons sets this payload's id apart from the connect and index
	 * button payloads, each of which has its own handler.
	 */
	public static final Type<TerminalHomeGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "terminal_home_gui_buttons"));
	/**
	 * Four ints in the fixed order buttonID, x, y, z, 16 bytes in all. The reader must consume
	 * them in the order the writer emits them, or fields land in the wrong record components.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TerminalHomeGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TerminalHomeGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new TerminalHomeGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<TerminalHomeGuiButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Runs where the payload is received, which is not the main thread, so the work is handed to
	 * enqueueWork instead of touching the level here. Copies flowing to the client are skipped.
	 * Any exception from the queued work disconnects the sender, using the exception message as
	 * the reason.
	 */
	public static void handleData(TerminalHomeGuiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The level is taken from the sending player, never chosen by the client; the chunk test
		// after it uses x and z shifted right by 4, so z = 16 checks chunk 1 and z = -17 checks
		// chunk -2.
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// The branches are separate ifs with distinct ids, so a press runs at most one procedure.
		// Ids 5, 10, 11, 16 and 19, and anything below 1 or above 31, match nothing.
		if (buttonID == 1) {

			JoystickPressedLeftProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			JoystickPressedRightProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			// Down and up take only the world and the player; the coordinates sent with ids 3 and
			// 4 go unused.
			JoystickPressedDownProcedure.execute(world, entity);
		}
		if (buttonID == 4) {

			JoystickPressedUpProcedure.execute(world, entity);
		}
		if (buttonID == 6) {

			// Connect is reached from ids 6, 13, 15 and 20, config from 8 and 12, index from 9,
			// 14, 18 and 21, and specs from 7 and 17, so a change to one of these procedures
			// affects every id that points to it.
			ConnectButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			SpecsButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			ConfigButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			IndexButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {

			ConfigButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {

			ConnectButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {

			IndexButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {

			ConnectButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 17) {

			SpecsButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 18) {

			IndexButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 20) {

			ConnectButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 21) {

			IndexButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 22) {

			// On this screen id 22 is the only route to the public transfer procedure; no id
			// reaches the non-public transfer or the home procedure.
			PublicRalrafenTransferingProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 23) {

			// Ids 23 to 31 map in order onto F2 through F10, e.g. id 27 = 23 + 4 runs F6; no id
			// here reaches F1.
			F2ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 24) {

			F3ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 25) {

			F4ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 26) {

			F5ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 27) {

			F6ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 28) {

			F7ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 29) {

			F8ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 30) {

			F9ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 31) {

			F10ProcedureProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RalrafenMod.addNetworkMessage(TerminalHomeGuiButtonMessage.TYPE, TerminalHomeGuiButtonMessage.STREAM_CODEC, TerminalHomeGuiButtonMessage::handleData);
	}
}
