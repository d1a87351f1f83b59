/*
 * Carries a GUI button press from the client to the server and runs the matching action there. The
 * payload holds a button number and a block position, encoded as four ints. On the server the
 * action is queued onto the main thread, skipped when the position's chunk is not loaded, and
 * dispatched by button number to one procedure. The payload is registered during common setup
 * through RalrafenMod.addNetworkMessage.
 */
package ralrafen.network;

import ralrafen.RalrafenMod;
import ralrafen.procedures.BuildOffProcedure;
import ralrafen.procedures.BuildOnProcedure;
import ralrafen.procedures.ConnectButtonProcedure;
import ralrafen.procedures.ContainersOffProcedure;
import ralrafen.procedures.ContainersOnProcedure;
import ralrafen.procedures.F10ProcedureProcedure;
import ralrafen.procedures.F2ProcedureProcedure;
import ralrafen.procedures.F3ProcedureProcedure;
import ralrafen.procedures.F4ProcedureProcedure;
import ralrafen.procedures.F5ProcedureProcedure;
import ralrafen.procedures.F6ProcedureProcedure;
import ralrafen.procedures.F7ProcedureProcedure;
import ralrafen.procedures.F8ProcedureProcedure;
import ralrafen.procedures.F9ProcedureProcedure;
import ralrafen.procedures.HomeButtonProcedure;
import ralrafen.procedures.IndexButtonProcedure;
import ralrafen.procedures.InteractOffProcedure;
import ralrafen.procedures.InteractOnProcedure;
import ralrafen.procedures.ItemUseOffProcedure;
import ralrafen.procedures.ItemUseOnProcedure;
import ralrafen.procedures.JoystickPressedDownProcedure;
import ralrafen.procedures.JoystickPressedLeftProcedure;
import ralrafen.procedures.JoystickPressedRightProcedure;
import ralrafen.procedures.JoystickPressedUpProcedure;
import ralrafen.procedures.PublicRalrafenTransferingProcedure;
import ralrafen.procedures.PvpOffProcedure;
import ralrafen.procedures.PvpOnProcedure;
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
public record TerminalConfigGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<TerminalConfigGuiButtonMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("ralrafen", "terminal_config_gui_buttons"));
	/**
	 * Decoding reads buttonID, x, y and z in the same order encoding writes them; changing the
	 * order on one side only would shift every value into the wrong field.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TerminalConfigGuiButtonMessage> STREAM_CODEC = StreamCodec
			.of((RegistryFriendlyByteBuf buffer, TerminalConfigGuiButtonMessage message) -> {
				buffer.writeInt(message.buttonID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
			}, (RegistryFriendlyByteBuf buffer) -> new TerminalConfigGuiButtonMessage(buffer.readInt(), buffer.readInt(),
					buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<TerminalConfigGuiButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final TerminalConfigGuiButtonMessage message, final IPayloadContext context) {
		// Only serverbound packets act; the work is queued to the main thread because the actions
		// receive the world, and any exception thrown by an action disconnects the sender with its
		// message.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(
					() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z))
					.exceptionally(e -> {
						context.connection().disconnect(Component.literal(e.getMessage()));
						return null;
					});
		}
	}

	/**
	 * Each id is tested separately, but since the ids are distinct at most one branch runs for a
	 * press; an id with no branch, such as 8, 0 or anything above 29, passes the chunk check and
	 * does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The world is the sender's own level; the chunk check below turns block x and z into
		// chunk coordinates with a 4-bit shift, so x = 37 gives chunk 2 and x = -1 gives chunk -1.
		Level world = entity.level();
		// ignore button presses for positions whose chunk is not loaded
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		if (buttonID == 1) {

			JoystickPressedLeftProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			JoystickPressedRightProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			// Ids 3 and 4 pass the world and player but no position, unlike ids 1 and 2.
			JoystickPressedDownProcedure.execute(world, entity);
		}
		if (buttonID == 4) {

			JoystickPressedUpProcedure.execute(world, entity);
		}
		if (buttonID == 5) {

			HomeButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			ConnectButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			SpecsButtonProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			IndexButtonProcedure.execute(world, x, y, z, entity);
		}
		// Ids 10 to 19 pass only the player, so these actions get neither the world nor the
		// pressed position from this call.
		if (buttonID == 10) {

			BuildOnProcedure.execute(entity);
		}
		if (buttonID == 11) {

			BuildOffProcedure.execute(entity);
		}
		if (buttonID == 12) {

			InteractOffProcedure.execute(entity);
		}
		if (buttonID == 13) {

			ContainersOffProcedure.execute(entity);
		}
		if (buttonID == 14) {

			ItemUseOffProcedure.execute(entity);
		}
		if (buttonID == 15) {

			PvpOffProcedure.execute(entity);
		}
		if (buttonID == 16) {

			InteractOnProcedure.execute(entity);
		}
		if (buttonID == 17) {

			ContainersOnProcedure.execute(entity);
		}
		if (buttonID == 18) {

			ItemUseOnProcedure.execute(entity);
		}
		if (buttonID == 19) {

			PvpOnProcedure.execute(entity);
		}
		if (buttonID == 20) {

			// Id 20 passes the world, position and player, like ids 1, 2, 5 to 7 and 9.
			PublicRalrafenTransferingProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 21) {

			// Ids 21 to 29 call the F2 to F10 procedures in order, so id 21 runs F2 and id 29 runs
			// F10, each with world, position and player.
			F2ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 22) {

			F3ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 23) {

			F4ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 24) {

			F5ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 25) {

			F6ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 26) {

			F7ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 27) {

			F8ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 28) {

			F9ProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 29) {

			F10ProcedureProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Without this registration the server has no codec or handler for the payload, so presses
		// from the GUI would not be decoded or acted on.
		RalrafenMod.addNetworkMessage(TerminalConfigGuiButtonMessage.TYPE,
				TerminalConfigGuiButtonMessage.STREAM_CODEC, TerminalConfigGuiButtonMessage::handleData);
	}
}
