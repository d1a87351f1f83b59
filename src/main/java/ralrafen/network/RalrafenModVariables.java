/*
 * Keeps per-player and world-wide variables on the server and mirrors them to clients. Per-player
 * values live in a serializable attachment on each player. World values live in a SavedData kept
 * in the overworld's data storage. Server event handlers send a full snapshot on login, respawn
 * and dimension change. Once per tick they also resend whatever a caller has flagged with
 * markSyncDirty, then clear the flag. Both payloads carry the whole object as NBT, and client
 * handlers apply it on the main thread, so a field written on the server reaches the client only
 * after markSyncDirty or the next full resend.
 */
package ralrafen.network;

import ralrafen.RalrafenMod;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class RalrafenModVariables {
	/**
	 * Deferred register for attachment types in the "ralrafen" namespace; the PLAYER_VARIABLES
	 * supplier below can be resolved only after registration has run for this register.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister
			.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "ralrafen");
	/**
	 * The default factory makes a fresh PlayerVariables, so getData on a player with no stored
	 * data returns the field initializers; being serializable, the values are written with the
	 * player through serializeNBT and read back through deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES
			.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync payloads are registered here, each pairing its type id with its codec and
		// client-side handler; sending either one before this setup has run has nothing to decode
		// it.
		RalrafenMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC,
				PlayerVariablesSyncMessage::handleData);
		RalrafenMod.addNetworkMessage(MapVariablesSyncMessage.TYPE, MapVariablesSyncMessage.STREAM_CODEC, MapVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void onPlayerLoggedInSyncMapVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// Only server-side players are handled; the joining client gets the current world values
		// instead of keeping the defaults held in MapVariables.clientSide.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new MapVariablesSyncMessage(MapVariables.get(player.level())));
	}

	@SubscribeEvent
	public static void onServerTickSyncMapVariables(ServerTickEvent.Post event) {
		// Reads the overworld copy every server tick; get resolves every server level to this same
		// overworld instance, so one flag covers all dimensions.
		MapVariables mapVariables = MapVariables.get(event.getServer().getLevel(Level.OVERWORLD));
		// The flag is cleared right after the broadcast, so several markSyncDirty calls within one
		// tick still produce a single packet; saving to disk is tracked separately through
		// setDirty.
		if (mapVariables._syncDirty) {
			PacketDistributor.sendToAllPlayers(new MapVariablesSyncMessage(mapVariables));
			mapVariables._syncDirty = false;
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// Each player receives only their own attachment, never another player's values.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		// Respawn creates a new player entity, so the snapshot is sent again to keep the client
		// copy in step with the server.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		// A dimension change also resends the full snapshot to that player.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// Checked on every player tick; a packet goes out only when the server copy was flagged,
		// and clearing the flag afterwards makes the next send wait for another markSyncDirty.
		if (event.getEntity() instanceof ServerPlayer player
				&& player.getData(PLAYER_VARIABLES)._syncDirty) {
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// Runs whether or not the clone comes from a death, and copies every public field
		// unconditionally, so no value resets on respawn; _syncDirty is not copied and starts
		// false on the new copy.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		// A new instance is filled instead of handing over the original, so the old and new
		// entities never share one mutable object.
		PlayerVariables clone = new PlayerVariables();
		clone.DarknetConnectionLinkCommand = original.DarknetConnectionLinkCommand;
		clone.DarknetConnectionLinkTransfering = original.DarknetConnectionLinkTransfering;
		clone.JoystickDirection = original.JoystickDirection;
		clone.RalrafenConnectionLinkCommand = original.RalrafenConnectionLinkCommand;
		clone.Ralrafen_X = original.Ralrafen_X;
		clone.Ralrafen_Y = original.Ralrafen_Y;
		clone.Ralrafen_Z = original.Ralrafen_Z;
		clone.Overworld_X = original.Overworld_X;
		clone.Overworld_Y = original.Overworld_Y;
		clone.Overworld_Z = original.Overworld_Z;
		clone.RalrafenVisited = original.RalrafenVisited;
		clone.Darknet_X = original.Darknet_X;
		clone.Darknet_Y = original.Darknet_Y;
		clone.Darknet_Z = original.Darknet_Z;
		clone.DarknetVisited = original.DarknetVisited;
		clone.RiftmakerUsedRalrafen = original.RiftmakerUsedRalrafen;
		clone.RiftmakerUsedDarknet = original.RiftmakerUsedDarknet;
		clone.ScannerScanning = original.ScannerScanning;
		clone.DataAmountToDeposit = original.DataAmountToDeposit;
		clone.DataAmount = original.DataAmount;
		clone.DataExtractorInSlot = original.DataExtractorInSlot;
		clone.DarknetInternalTimer = original.DarknetInternalTimer;
		clone.DarknetTimer = original.DarknetTimer;
		clone.TerminalGuiTabNumber = original.TerminalGuiTabNumber;
		clone.PermBuildToggle = original.PermBuildToggle;
		clone.PermInteractToggle = original.PermInteractToggle;
		clone.PermContainersToggle = original.PermContainersToggle;
		clone.PermItemUseToggle = original.PermItemUseToggle;
		clone.PermPVPToggle = original.PermPVPToggle;
		clone.RecOpenedTerminalTab = original.RecOpenedTerminalTab;
		clone.LockRalrafen = original.LockRalrafen;
		clone.FlyingMode = original.FlyingMode;
		clone.HexAmount = original.HexAmount;
		clone.VoltAmount = original.VoltAmount;
		clone.EchoAmount = original.EchoAmount;
		clone.AscentUpgrade = original.AscentUpgrade;
		clone.StrenghtUpgrade = original.StrenghtUpgrade;
		clone.EfficiencyUpgrade = original.EfficiencyUpgrade;
		clone.SwiftnessUpgrade = original.SwiftnessUpgrade;
		clone.ResistanceUpgrade = original.ResistanceUpgrade;
		clone.SkipItUpgrade = original.SkipItUpgrade;
		clone.NoImpactUpgrade = original.NoImpactUpgrade;
		clone.SaturationUpgrade = original.SaturationUpgrade;
		clone.MobileUpgrade = original.MobileUpgrade;
		if (!event.isWasDeath()) {
		}
		// Installs the filled copy as the new entity's attachment, replacing the default one it
		// was created with.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * One player's values; the fields are public and written directly, so a writer must call
	 * markSyncDirty to have the change reach that player's client. Field initializers apply only
	 * to a fresh instance, not to values read from a tag.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Package-private and never serialized; it only tells the tick handler that a resend to
		 * this player is pending.
		 */
		boolean _syncDirty = false;
		public boolean DarknetConnectionLinkCommand = false;
		public boolean DarknetConnectionLinkTransfering = false;
		public double JoystickDirection = 0;
		public boolean RalrafenConnectionLinkCommand = false;
		public double Ralrafen_X = 0;
		public double Ralrafen_Y = 0;
		public double Ralrafen_Z = 0;
		public double Overworld_X = 0;
		public double Overworld_Y = 0;
		public double Overworld_Z = 0;
		public boolean RalrafenVisited = false;
		public double Darknet_X = 0;
		public double Darknet_Y = 0;
		public double Darknet_Z = 0;
		public boolean DarknetVisited = false;
		public boolean RiftmakerUsedRalrafen = false;
		public boolean RiftmakerUsedDarknet = false;
		public boolean ScannerScanning = false;
		public double DataAmountToDeposit = 0;
		public double DataAmount = 0;
		public boolean DataExtractorInSlot = false;
		public double DarknetInternalTimer = 0;
		/**
		 * DarknetTimer starts at 100, the two tab numbers at 1 and the Perm toggles at true,
		 * unlike the other fields, which start at false or 0.
		 */
		public double DarknetTimer = 100;
		public double TerminalGuiTabNumber = 1;
		public boolean PermBuildToggle = true;
		public boolean PermInteractToggle = true;
		public boolean PermContainersToggle = true;
		public boolean PermItemUseToggle = true;
		public boolean PermPVPToggle = true;
		public double RecOpenedTerminalTab = 1;
		public boolean LockRalrafen = false;
		public boolean FlyingMode = false;
		public double HexAmount = 0;
		public double VoltAmount = 0;
		public double EchoAmount = 0;
		public boolean AscentUpgrade = false;
		public boolean StrenghtUpgrade = false;
		public boolean EfficiencyUpgrade = false;
		public boolean SwiftnessUpgrade = false;
		public boolean ResistanceUpgrade = false;
		public boolean SkipItUpgrade = false;
		public boolean NoImpactUpgrade = false;
		public boolean SaturationUpgrade = false;
		public boolean MobileUpgrade = false;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			// Each field is written under a key equal to its name; the same tag serves both for
			// saving and for the sync packet, so a new field must be added here, in deserializeNBT
			// and in clonePlayer, with matching keys.
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("DarknetConnectionLinkCommand", DarknetConnectionLinkCommand);
			nbt.putBoolean("DarknetConnectionLinkTransfering", DarknetConnectionLinkTransfering);
			nbt.putDouble("JoystickDirection", JoystickDirection);
			nbt.putBoolean("RalrafenConnectionLinkCommand", RalrafenConnectionLinkCommand);
			nbt.putDouble("Ralrafen_X", Ralrafen_X);
			nbt.putDouble("Ralrafen_Y", Ralrafen_Y);
			nbt.putDouble("Ralrafen_Z", Ralrafen_Z);
			nbt.putDouble("Overworld_X", Overworld_X);
			nbt.putDouble("Overworld_Y", Overworld_Y);
			nbt.putDouble("Overworld_Z", Overworld_Z);
			nbt.putBoolean("RalrafenVisited", RalrafenVisited);
			nbt.putDouble("Darknet_X", Darknet_X);
			nbt.putDouble("Darknet_Y", Darknet_Y);
			nbt.putDouble("Darknet_Z", Darknet_Z);
			nbt.putBoolean("DarknetVisited", DarknetVisited);
			nbt.putBoolean("RiftmakerUsedRalrafen", RiftmakerUsedRalrafen);
			nbt.putBoolean("RiftmakerUsedDarknet", RiftmakerUsedDarknet);
			nbt.putBoolean("ScannerScanning", ScannerScanning);
			nbt.putDouble("DataAmountToDeposit", DataAmountToDeposit);
			nbt.putDouble("DataAmount", DataAmount);
			nbt.putBoolean("DataExtractorInSlot", DataExtractorInSlot);
			nbt.putDouble("DarknetInternalTimer", DarknetInternalTimer);
			nbt.putDouble("DarknetTimer", DarknetTimer);
			nbt.putDouble("TerminalGuiTabNumber", TerminalGuiTabNumber);
			nbt.putBoolean("PermBuildToggle", PermBuildToggle);
			nbt.putBoolean("PermInteractToggle", PermInteractToggle);
			nbt.putBoolean("PermContainersToggle", PermContainersToggle);
			nbt.putBoolean("PermItemUseToggle", PermItemUseToggle);
			nbt.putBoolean("PermPVPToggle", PermPVPToggle);
			nbt.putDouble("RecOpenedTerminalTab", RecOpenedTerminalTab);
			nbt.putBoolean("LockRalrafen", LockRalrafen);
			nbt.putBoolean("FlyingMode", FlyingMode);
			nbt.putDouble("HexAmount", HexAmount);
			nbt.putDouble("VoltAmount", VoltAmount);
			nbt.putDouble("EchoAmount", EchoAmount);
			nbt.putBoolean("AscentUpgrade", AscentUpgrade);
			nbt.putBoolean("StrenghtUpgrade", StrenghtUpgrade);
			nbt.putBoolean("EfficiencyUpgrade", EfficiencyUpgrade);
			nbt.putBoolean("SwiftnessUpgrade", SwiftnessUpgrade);
			nbt.putBoolean("ResistanceUpgrade", ResistanceUpgrade);
			nbt.putBoolean("SkipItUpgrade", SkipItUpgrade);
			nbt.putBoolean("NoImpactUpgrade", NoImpactUpgrade);
			nbt.putBoolean("SaturationUpgrade", SaturationUpgrade);
			nbt.putBoolean("MobileUpgrade", MobileUpgrade);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			DarknetConnectionLinkCommand = nbt.getBoolean("DarknetConnectionLinkCommand");
			DarknetConnectionLinkTransfering = nbt.getBoolean("DarknetConnectionLinkTransfering");
			JoystickDirection = nbt.getDouble("JoystickDirection");
			RalrafenConnectionLinkCommand = nbt.getBoolean("RalrafenConnectionLinkCommand");
			Ralrafen_X = nbt.getDouble("Ralrafen_X");
			Ralrafen_Y = nbt.getDouble("Ralrafen_Y");
			Ralrafen_Z = nbt.getDouble("Ralrafen_Z");
			Overworld_X = nbt.getDouble("Overworld_X");
			Overworld_Y = nbt.getDouble("Overworld_Y");
			Overworld_Z = nbt.getDouble("Overworld_Z");
			RalrafenVisited = nbt.getBoolean("RalrafenVisited");
			Darknet_X = nbt.getDouble("Darknet_X");
			Darknet_Y = nbt.getDouble("Darknet_Y");
			Darknet_Z = nbt.getDouble("Darknet_Z");
			DarknetVisited = nbt.getBoolean("DarknetVisited");
			RiftmakerUsedRalrafen = nbt.getBoolean("RiftmakerUsedRalrafen");
			RiftmakerUsedDarknet = nbt.getBoolean("RiftmakerUsedDarknet");
			ScannerScanning = nbt.getBoolean("ScannerScanning");
			DataAmountToDeposit = nbt.getDouble("DataAmountToDeposit");
			DataAmount = nbt.getDouble("DataAmount");
			DataExtractorInSlot = nbt.getBoolean("DataExtractorInSlot");
			DarknetInternalTimer = nbt.getDouble("DarknetInternalTimer");
			DarknetTimer = nbt.getDouble("DarknetTimer");
			TerminalGuiTabNumber = nbt.getDouble("TerminalGuiTabNumber");
			PermBuildToggle = nbt.getBoolean("PermBuildToggle");
			PermInteractToggle = nbt.getBoolean("PermInteractToggle");
			PermContainersToggle = nbt.getBoolean("PermContainersToggle");
			PermItemUseToggle = nbt.getBoolean("PermItemUseToggle");
			PermPVPToggle = nbt.getBoolean("PermPVPToggle");
			RecOpenedTerminalTab = nbt.getDouble("RecOpenedTerminalTab");
			LockRalrafen = nbt.getBoolean("LockRalrafen");
			FlyingMode = nbt.getBoolean("FlyingMode");
			HexAmount = nbt.getDouble("HexAmount");
			VoltAmount = nbt.getDouble("VoltAmount");
			EchoAmount = nbt.getDouble("EchoAmount");
			AscentUpgrade = nbt.getBoolean("AscentUpgrade");
			StrenghtUpgrade = nbt.getBoolean("StrenghtUpgrade");
			EfficiencyUpgrade = nbt.getBoolean("EfficiencyUpgrade");
			SwiftnessUpgrade = nbt.getBoolean("SwiftnessUpgrade");
			ResistanceUpgrade = nbt.getBoolean("ResistanceUpgrade");
			SkipItUpgrade = nbt.getBoolean("SkipItUpgrade");
			NoImpactUpgrade = nbt.getBoolean("NoImpactUpgrade");
			SaturationUpgrade = nbt.getBoolean("SaturationUpgrade");
			MobileUpgrade = nbt.getBoolean("MobileUpgrade");
		}

		/**
		 * Only requests a resend to this player's client on the next player tick; it has no effect
		 * on other players.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	/**
	 * World-wide values shared by all players, persisted in the overworld save under DATA_NAME and
	 * mirrored to every client.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "ralrafen_mapvars";
		boolean _syncDirty = false;
		/**
		 * The defaults 2, 5 and 10 apply only when no saved data exists yet; a loaded tag that
		 * lacks one of these keys gives 0 for it.
		 */
		public double HexPrice = 2;
		public double VoltPrice = 5;
		public double EchoPrice = 10;

		/**
		 * Builds a new instance from a tag; it serves both the storage factory when reading from
		 * disk and the sync codec when decoding on the client.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			HexPrice = nbt.getDouble("HexPrice");
			VoltPrice = nbt.getDouble("VoltPrice");
			EchoPrice = nbt.getDouble("EchoPrice");
		}

		/**
		 * Writes into the given tag and returns it; the sync codec passes a fresh tag, so the
		 * packet carries only these three values.
		 */
		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("HexPrice", HexPrice);
			nbt.putDouble("VoltPrice", VoltPrice);
			nbt.putDouble("EchoPrice", EchoPrice);
			return nbt;
		}

		/**
		 * Sets both flags: setDirty so the storage writes the data at the next save, and
		 * _syncDirty so the next server tick broadcasts it to all players.
		 */
		public void markSyncDirty() {
			this.setDirty();
			this._syncDirty = true;
		}

		/**
		 * Returned for any level that is not a ServerLevel; it starts with the defaults and is
		 * replaced by each received sync, so a reference kept from before a sync keeps the old
		 * values.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Any server level resolves to the overworld's storage; computeIfAbsent creates the
			// data with the defaults when nothing is stored and otherwise loads it through load.
			if (world instanceof ServerLevel level)
				return level.getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * On the wire the whole MapVariables travels as one NBT tag made by save and is turned back
	 * into a new instance by load.
	 */
	public record MapVariablesSyncMessage(MapVariables data) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<MapVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "map_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, MapVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, MapVariablesSyncMessage message) -> buffer.writeNbt(message.data().save(new CompoundTag(), buffer.registryAccess())),
				(RegistryFriendlyByteBuf buffer) -> new MapVariablesSyncMessage(MapVariables.load(buffer.readNbt(), buffer.registryAccess())));

		@Override
		public CustomPacketPayload.Type<MapVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final MapVariablesSyncMessage message, final IPayloadContext context) {
			// Only clientbound packets are applied, and the swap is queued onto the main thread so
			// it never runs on the network thread while game code reads clientSide.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null)
				context.enqueueWork(() -> MapVariables.clientSide = message.data);
		}
	}

	/**
	 * Carries a full PlayerVariables snapshot for the receiving player as one NBT tag.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(
				ResourceLocation.fromNamespaceAndPath("ralrafen", "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer
						.writeNbt(message.data().serializeNBT(buffer.registryAccess())),
						(RegistryFriendlyByteBuf buffer) -> {
							// Decodes into a fresh instance, so keys absent from the tag fall back
							// to false or 0 as described in deserializeNBT.
							PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
							message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
							return message;
						});

		@Override
		public CustomPacketPayload.Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// The received values are copied into the client's existing attachment through a
				// serialize-then-deserialize round trip rather than by replacing the object, so
				// holders of that attachment see the update; an exception during the copy
				// disconnects with its message.
				context.enqueueWork(
						() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(),
								message.data.serializeNBT(context.player().registryAccess())))
						.exceptionally(e -> {
							context.connection().disconnect(Component.literal(e.getMessage()));
							return null;
						});
			}
		}
	}
}
