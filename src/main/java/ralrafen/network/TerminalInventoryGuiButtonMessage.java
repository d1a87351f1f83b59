/*
 * Sends a button index and a block position from a GUI to the server, which turns the index into a
 * game action. The codec writes the four ints in a fixed order and reads them back in that same
 * order. Setup registration binds the payload type, the codec and the handler. The handler ignores
 * anything that is not serverbound and queues the work on the main thread. If that work throws,
 * the sender is disconnected. The action method does nothing when the target chunk is not loaded;
 * otherwise it runs the one procedure whose id matches.
 */
package ralrafen.network;

import ralrafen.RalrafenMod;
import ralrafen.procedures.AscentPurchaseProcedure;
import ralrafen.procedures.EchoAllBuyPurchaseProcedure;
import ralrafen.procedures.EchoPurchaseProcedure;
import ralrafen.procedures.EfficiencyPurchaseProcedure;
import ralrafen.procedures.EscButtonTerminalInventoryGUIProcedure;
import ralrafen.procedures.HexAllBuyPurchaseProcedure;
import ralrafen.procedures.HexPurchaseProcedure;
import ralrafen.procedures.JoystickPressedDownProcedure;
import ralrafen.procedures.JoystickPressedLeftProcedure;
import ralrafen.procedures.JoystickPressedRightProcedure;
import ralrafen.procedures.JoystickPressedUpProcedure;
import ralrafen.procedures.KeyboardKeySoundProcedure;
import ralrafen.procedures.MobilePurchaseProcedure;
import ralrafen.procedures.NoImpactPurchaseProcedure;
import ralrafen.procedures.ResistancePurchaseProcedure;
import ralrafen.procedures.SaturationPurchaseProcedure;
import ralrafen.procedures.SkipItPurchaseProcedure;
import ralrafen.procedures.StrengthPurchaseProcedure;
import ralrafen.procedures.SwiftnessPurchaseProcedure;
import ralrafen.procedures.VoltAllBuyPurchaseProcedure;
import ralrafen.procedures.VoltPurchaseProcedure;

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
public record TerminalInventoryGuiButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * Both sides look up this payload by this namespaced id, so the id has to match on client and
	 * server.
	 */
	public static final Type<TerminalInventoryGuiButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "terminal_upgrades_gui_buttons"));
	/**
	 * Each field is written as a 4-byte int, so every message takes 16 bytes. Java evaluates
	 * constructor arguments left to right, so the four reads fill buttonID, x, y and z in the same
	 * order they were written.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, TerminalInventoryGuiButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TerminalInventoryGuiButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new TerminalInventoryGuiButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));
	@Override
	public Type<TerminalInventoryGuiButtonMessage> type() {
		return TYPE;
	}

	/**
	 * For a serverbound payload, context.player() is the player who sent it. enqueueWork moves the
	 * action from the network thread onto the main server thread, where touching the world is
	 * allowed.
	 */
	public static void handleData(final TerminalInventoryGuiButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				// If the queued action throws, the exception message becomes the reason shown when
				// that player is disconnected.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * The level comes from the sending player, so the coordinates are read in that player's
	 * current dimension. blockToSectionCoord shifts right by 4: x = 37 gives chunk 2, and x = -1
	 * gives chunk -1. Because only loaded chunks pass, a made-up position cannot force a chunk to
	 * load.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;
		// Each id is tested on its own, but the values are all different, so at most one procedure
		// runs. Any id outside 0 to 20 does nothing.
		if (buttonID == 0) {
			KeyboardKeySoundProcedure.execute(world, x, y, z);
		}
		if (buttonID == 1) {
			EscButtonTerminalInventoryGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			// The procedures for ids 2 to 5 and 15 to 20 get only the world and the player; the
			// sent position is not passed to them.
			JoystickPressedLeftProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			JoystickPressedRightProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			JoystickPressedDownProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			JoystickPressedUpProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			AscentPurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			StrengthPurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {
			EfficiencyPurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {
			SwiftnessPurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {
			ResistancePurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {
			SkipItPurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 12) {
			NoImpactPurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 13) {
			SaturationPurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 14) {
			MobilePurchaseProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 15) {
			HexPurchaseProcedure.execute(world, entity);
		}
		if (buttonID == 16) {
			VoltPurchaseProcedure.execute(world, entity);
		}
		if (buttonID == 17) {
			EchoPurchaseProcedure.execute(world, entity);
		}
		if (buttonID == 18) {
			HexAllBuyPurchaseProcedure.execute(world, entity);
		}
		if (buttonID == 19) {
			VoltAllBuyPurchaseProcedure.execute(world, entity);
		}
		if (buttonID == 20) {
			EchoAllBuyPurchaseProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		RalrafenMod.addNetworkMessage(TerminalInventoryGuiButtonMessage.TYPE, TerminalInventoryGuiButtonMessage.STREAM_CODEC, TerminalInventoryGuiButtonMessage::handleData);
	}
}
