/*
 * Registers seven client-to-server packets with the NeoForge payload registrar and handles each
 * one on the server. Each handler first resolves the sending ServerPlayer and drops the packet if
 * there is none. Owner handlers then load RalrafenAccessData, check for or create the sender's
 * slot, and change access, lock or permission state. They kick visitors through RalrafenTeleport
 * and report counts to the owner as a system message. Only the exit handler defers its work
 * through enqueueWork. Every payload is an empty record with a unit codec except
 * SetVisitorPermissionPayload, which carries a varint id and a flag.
 */
package ralrafen;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Client-to-server packet handling for Ralrafen.
 */
@EventBusSubscriber(modid = "ralrafen")
public final class RalrafenNetworking {

    /**
     * Passed to event.registrar as the version tag shared by every payload registered below, so
     * changing it changes the version both sides negotiate for all seven at once.
     */
    private static final String NETWORK_VERSION = "1";

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private RalrafenNetworking() {}

    // === Payload Registration ===

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // A single registrar is used for all seven payloads, so they all share NETWORK_VERSION.
        PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);

        // playToServer accepts these packets only in the client-to-server direction, and the
        // method reference runs when the server receives one.
        registrar.playToServer(
            ExitRalrafenPayload.TYPE,
            ExitRalrafenPayload.STREAM_CODEC,
            RalrafenNetworking::handleExitRalrafen
        );

        registrar.playToServer(
            EnterPublicRalrafenPayload.TYPE,
            EnterPublicRalrafenPayload.STREAM_CODEC,
            RalrafenNetworking::handleEnterPublicRalrafen
        );

        registrar.playToServer(KickAllVisitorsPayload.TYPE, KickAllVisitorsPayload.STREAM_CODEC,
                RalrafenNetworking::handleKickAllVisitors);

        registrar.playToServer(RevokeAllPayload.TYPE, RevokeAllPayload.STREAM_CODEC,
                RalrafenNetworking::handleRevokeAll);

        registrar.playToServer(LockRalrafenPayload.TYPE, LockRalrafenPayload.STREAM_CODEC,
                RalrafenNetworking::handleLockRalrafen);

        registrar.playToServer(UnlockRalrafenPayload.TYPE, UnlockRalrafenPayload.STREAM_CODEC,
                RalrafenNetworking::handleUnlockRalrafen);

        // The permission id sent in this payload is mapped to an enum value by the switch in
        // handleSetVisitorPermission, not by ordinal.
        registrar.playToServer(SetVisitorPermissionPayload.TYPE, SetVisitorPermissionPayload.STREAM_CODEC,
                RalrafenNetworking::handleSetVisitorPermission);
    }

    // === Helper to safely get ServerPlayer from context ===

    private static ServerPlayer getServerPlayer(IPayloadContext context) {
        // Resolves to the player only when the context player is a server-side player; anything
        // else yields null, and every handler then returns without doing anything.
        if (context.player() instanceof ServerPlayer serverPlayer) {
            return serverPlayer;
        }
        return null;
    }

    // === Payload Handlers ===

    private static void handleExitRalrafen(ExitRalrafenPayload payload, IPayloadContext context) {
        // The player is resolved before the work is queued, so the lambda captures it.
        ServerPlayer player = getServerPlayer(context);
        if (player == null) return;

        // Server-side validation
        context.enqueueWork(() -> {
            // Only allow teleporting out if currently in ralrafen
            if (!RalrafenTeleport.isRalrafenDimension(player.level().dimension())) {
                // The dimension is read when the queued work runs, not when the packet arrives. A
                // request sent from outside a ralrafen dimension is ignored with no message.
                return;
            }
            RalrafenTeleport.exitRalrafen(player);
        });
    }

    private static void handleEnterPublicRalrafen(EnterPublicRalrafenPayload payload, IPayloadContext context) {
        ServerPlayer player = getServerPlayer(context);
        if (player == null) return;

        // Runs directly in the handler, and no dimension or ownership check is made here.
        RalrafenTeleport.enterPublic(player);
    }

    private static void handleKickAllVisitors(KickAllVisitorsPayload payload, IPayloadContext context) {
        ServerPlayer owner = getServerPlayer(context);
        if (owner == null) return;

        MinecraftServer server = owner.getServer();
        // getServer can return null, so the handler stops before touching any saved data.
        if (server == null) return;
        // getSlot returns a negative value when the sender owns no slot. In that case the sender
        // is told so, and no visitors are kicked.
        RalrafenAccessData mgr = RalrafenAccessData.get(server);

        // Check ownership
        if (mgr.getSlot(owner.getUUID()) < 0) {
            owner.sendSystemMessage(Component.literal("You do not have a Ralrafen yet."));
            return;
        }

        // The returned count goes straight into the reply; for example, 2 visitors present gives
        // "Kicked 2 visitor(s) from your Ralrafen."
        int kicked = RalrafenTeleport.kickAllVisitors(server, owner.getUUID());
        owner.sendSystemMessage(Component.literal("Kicked " + kicked + " visitor(s) from your Ralrafen."));
    }

    private static void handleRevokeAll(RevokeAllPayload payload, IPayloadContext context) {
        ServerPlayer owner = getServerPlayer(context);
        if (owner == null) return;

        MinecraftServer server = owner.getServer();
        if (server == null) return;
        // Same ownership guard as the kick handler: no slot means no access changes, invites or
        // kicks.
        RalrafenAccessData mgr = RalrafenAccessData.get(server);

        // Check ownership
        if (mgr.getSlot(owner.getUUID()) < 0) {
            owner.sendSystemMessage(Component.literal("You do not have a Ralrafen yet."));
            return;
        }

        // Revoke all access
        int revoked = mgr.revokeAllAccess(owner.getUUID());

        // Also cancel any pending invites
        int invitesCanceled = mgr.cancelAllInvitesFrom(owner.getUUID());

        // Kick all current visitors
        int kicked = RalrafenTeleport.kickAllVisitors(server, owner.getUUID());

        // The three counts are reported together; 3 revoked, 1 invite and 2 kicked gives "Revoked
        // access from 3 player(s). 1 pending invite(s) canceled. 2 visitor(s) removed."
        owner.sendSystemMessage(Component.literal(
            "Revoked access from " + revoked + " player(s). " +
            invitesCanceled + " pending invite(s) canceled. " +
            kicked + " visitor(s) removed."
        ));
    }

    private static void handleLockRalrafen(LockRalrafenPayload payload, IPayloadContext context) {
        ServerPlayer owner = getServerPlayer(context);
        if (owner == null) return;

        MinecraftServer server = owner.getServer();
        if (server == null) return;
        // Unlike kick and revoke, lock and unlock create the slot first, so a player without a
        // Ralrafen can still toggle the lock.
        RalrafenAccessData mgr = RalrafenAccessData.get(server);

        // Ensure they have a slot
        mgr.getOrCreateSlot(owner.getUUID());

        // Locking an already locked Ralrafen only sends a message, so visitors are not kicked a
        // second time.
        if (mgr.isLocked(owner.getUUID())) {
            owner.sendSystemMessage(Component.literal("Your Ralrafen is already locked."));
            return;
        }

        // The locked flag is stored before the kick runs, so kicks always follow a successful
        // state change.
        mgr.setLocked(owner.getUUID(), true);

        // Kick all current visitors since it's now locked
        int kicked = RalrafenTeleport.kickAllVisitors(server, owner.getUUID());

        owner.sendSystemMessage(Component.literal("Ralrafen locked. " + kicked + " visitor(s) removed."));
    }

    private static void handleUnlockRalrafen(UnlockRalrafenPayload payload, IPayloadContext context) {
        ServerPlayer owner = getServerPlayer(context);
        if (owner == null) return;

        MinecraftServer server = owner.getServer();
        if (server == null) return;
        RalrafenAccessData mgr = RalrafenAccessData.get(server);

        // Ensure they have a slot
        mgr.getOrCreateSlot(owner.getUUID());

        // Mirror of the lock check: unlocking twice only sends a message and changes nothing.
        if (!mgr.isLocked(owner.getUUID())) {
            owner.sendSystemMessage(Component.literal("Your Ralrafen is already unlocked."));
            return;
        }

        // Unlocking clears the flag but moves no players.
        mgr.setLocked(owner.getUUID(), false);
        owner.sendSystemMessage(Component.literal("Ralrafen unlocked. Trusted players can enter again."));
    }

    private static void handleSetVisitorPermission(SetVisitorPermissionPayload payload, IPayloadContext context) {
        ServerPlayer owner = getServerPlayer(context);
        if (owner == null) return;

        MinecraftServer server = owner.getServer();
        if (server == null) return;

        // Maps the wire id to a permission by an explicit switch. For example, id 4 gives ITEM_USE
        // and id 5 gives PVP, while id 3 and any id outside 0 to 5 give null.
        RalrafenPermissionData.Permission permission = switch (payload.permissionId()) {
            case 0 -> RalrafenPermissionData.Permission.BUILD;
            case 1 -> RalrafenPermissionData.Permission.INTERACT;
            case 2 -> RalrafenPermissionData.Permission.CONTAINERS;
            case 3 -> null;
            case 4 -> RalrafenPermissionData.Permission.ITEM_USE;
            case 5 -> RalrafenPermissionData.Permission.PVP;
            default -> null;
        };

        // A null permission ends the handler before a slot is created or data is saved, and no
        // reply is sent.
        if (permission == null) return;

        // Ensure they have a slot first
        RalrafenAccessData.get(server).getOrCreateSlot(owner.getUUID());

        // Set the permission
        RalrafenPermissionData.get(server).setPermission(owner.getUUID(), permission, payload.enabled());

        // The switch has no default, so it must cover every Permission constant. Adding a constant
        // without a case here is a compile error.
        String permissionName = switch (permission) {
            case BUILD -> "Build";
            case INTERACT -> "Interact";
            case CONTAINERS -> "Containers";
            case ITEM_USE -> "Item Use";
            case PVP -> "PvP";
        };

        // For example, id 5 with enabled false gives "Visitor PvP permission: OFF".
        owner.sendSystemMessage(Component.literal(
            "Visitor " + permissionName + " permission: " + (payload.enabled() ? "ON" : "OFF")
        ));
    }

    // === Payload Records ===

    /**
     * Packet to exit ralrafen.
     */
    public record ExitRalrafenPayload() implements CustomPacketPayload {

        /**
         * The namespace and path identify this packet on the wire, and both sides must register
         * the same id for it to be routed.
         */
        public static final CustomPacketPayload.Type<ExitRalrafenPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "exit_ralrafen"));

        /**
         * The unit codec writes no bytes and always decodes to this one shared instance, which
         * works because the record has no fields.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ExitRalrafenPayload> STREAM_CODEC =
            StreamCodec.unit(new ExitRalrafenPayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            // Returning TYPE links each sent instance to the handler registered for it.
            return TYPE;
        }
    }

    /**
     * Packet to enter public ralrafen.
     */
    public record EnterPublicRalrafenPayload() implements CustomPacketPayload {

        /**
         * Id ralrafen:enter_public_ralrafen; like the exit packet, it carries no data.
         */
        public static final CustomPacketPayload.Type<EnterPublicRalrafenPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "enter_public_ralrafen"));

        public static final StreamCodec<RegistryFriendlyByteBuf, EnterPublicRalrafenPayload> STREAM_CODEC =
            StreamCodec.unit(new EnterPublicRalrafenPayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Packet to kick all visitors from the player's Ralrafen.
     */
    public record KickAllVisitorsPayload() implements CustomPacketPayload {

        /**
         * Id ralrafen:kick_all_visitors; the handler takes the owner from the connection, not from
         * the payload.
         */
        public static final CustomPacketPayload.Type<KickAllVisitorsPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "kick_all_visitors"));

        public static final StreamCodec<RegistryFriendlyByteBuf, KickAllVisitorsPayload> STREAM_CODEC =
            StreamCodec.unit(new KickAllVisitorsPayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Packet to revoke all access from the player's Ralrafen.
     */
    public record RevokeAllPayload() implements CustomPacketPayload {

        /**
         * Id ralrafen:revoke_all; it carries no target list because the handler acts on all of the
         * sender's grants.
         */
        public static final CustomPacketPayload.Type<RevokeAllPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "revoke_all"));

        public static final StreamCodec<RegistryFriendlyByteBuf, RevokeAllPayload> STREAM_CODEC =
            StreamCodec.unit(new RevokeAllPayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Packet to lock the player's Ralrafen.
     */
    public record LockRalrafenPayload() implements CustomPacketPayload {

        /**
         * Id ralrafen:lock_ralrafen; there is no flag in the payload because lock and unlock are
         * separate packets.
         */
        public static final CustomPacketPayload.Type<LockRalrafenPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "lock_ralrafen"));

        public static final StreamCodec<RegistryFriendlyByteBuf, LockRalrafenPayload> STREAM_CODEC =
            StreamCodec.unit(new LockRalrafenPayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Packet to unlock the player's Ralrafen.
     */
    public record UnlockRalrafenPayload() implements CustomPacketPayload {

        /**
         * Id ralrafen:unlock_ralrafen, paired with the lock packet above.
         */
        public static final CustomPacketPayload.Type<UnlockRalrafenPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "unlock_ralrafen"));

        public static final StreamCodec<RegistryFriendlyByteBuf, UnlockRalrafenPayload> STREAM_CODEC =
            StreamCodec.unit(new UnlockRalrafenPayload());

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    /**
     * Packet to set a specific visitor permission.
     */
    public record SetVisitorPermissionPayload(int permissionId, boolean enabled) implements CustomPacketPayload {

        public static final CustomPacketPayload.Type<SetVisitorPermissionPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralrafen", "set_visitor_permission"));

        /**
         * A hand-written codec, because this is the only payload with fields.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, SetVisitorPermissionPayload> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public SetVisitorPermissionPayload decode(RegistryFriendlyByteBuf buf) {
                    // Decode reads in the same order that encode writes, varint then boolean. For
                    // example, id 2 with enabled true is the byte 0x02 followed by 0x01, and
                    // swapping the order on only one side would misread both fields.
                    int permissionId = buf.readVarInt();
                    boolean enabled = buf.readBoolean();
                    return new SetVisitorPermissionPayload(permissionId, enabled);
                }

                @Override
                public void encode(RegistryFriendlyByteBuf buf, SetVisitorPermissionPayload payload) {
                    // The id is written unchecked, so out-of-range values reach the server and are
                    // dropped by the handler's switch.
                    buf.writeVarInt(payload.permissionId());
                    buf.writeBoolean(payload.enabled());
                }
            };

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

}
