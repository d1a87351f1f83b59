/*
 * Keeps players in the ralrafen dimension inside one owner's region and limits what they can touch
 * there. Each tick resolves the owner whose space the player is in, checks that the player may
 * enter it and that the owner has a slot, shows that region's border, and pulls the player back
 * inside if they have left it. If any of these checks fails, the player is sent home. Block and
 * entity events run the same checks against the targeted position and are cancelled on failure.
 * The resolved owner is cached in RalrafenSession so later ticks and events reuse it until logout
 * or leaving the dimension.
 */
package ralrafen;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Confines players in the ralrafen dimension to the region of the owner whose space they are in.
 * Block and entity interaction is cancelled outside that region or when access is lost.
 */
@EventBusSubscriber(modid = "ralrafen")
public final class RalrafenProtection {
    private RalrafenProtection() {
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Only server-side players are handled, so any other entity returns at once.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        MinecraftServer server = player.getServer();
        if (server == null) {
            return;
        }

        // A player logging out elsewhere has no ralrafen position to save, so only the session
        // state is dropped.
        if (!player.level().dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION)) {
            cleanupSession(player);
            return;
        }

        // The position and last Y are saved only when isInOwnRalrafen is true, so a guest's place
        // in someone else's region is never persisted.
        if (RalrafenTeleport.isInOwnRalrafen(player)) {
            RalrafenLocationData.get(server).saveOwnPosition(player);
            RalrafenAccessData.get(server).setLastOwnY(player.getUUID(), player.getY());
        }

        // Session state is dropped on both paths, so the next login starts owner resolution from
        // scratch.
        cleanupSession(player);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Outside ralrafen the border is restored and the cached owner is removed on every tick;
        // the stored return point is left in place.
        if (!isRalrafen(player)) {
            RalrafenVisibleBorder.restore(player);
            RalrafenSession.clear(player.getUUID());
            return;
        }

        // Resolving the owner can create a slot for the player through getOrCreateSlot, so this
        // call may change saved data.
        UUID owner = resolveActiveOwner(player);
        if (owner == null) {
            sendHome(player);
            return;
        }

        MinecraftServer server = player.getServer();
        if (server == null) {
            return;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);
        // The owner may come from the player's coordinates without any access check, so entry
        // rights are checked here before the region is used.
        if (!data.canEnter(owner, player.getUUID())) {
            sendHome(player);
            return;
        }

        int slot = data.getSlot(owner);
        // A negative slot means the owner has no region, and fromSlot would throw for it, so the
        // player is sent home instead.
        if (slot < 0) {
            sendHome(player);
            return;
        }

        RalrafenRegions.Region region = RalrafenRegions.fromSlot(slot);

        // ВАЖНО: показываем визуальную границу для владельца или доверенного гостя
        RalrafenVisibleBorder.show(player, region);

        // Bounds are half-open, so standing exactly on maxX or maxZ counts as outside.
        if (region.contains(player.getX(), player.getZ())) {
            return;
        }

        // Example: in slot 0, where X runs from 0 to 4096, a player at x = 4100 is clamped to
        // 4094, and a player at x = -5 is clamped to 2. The 2-block margin keeps the landing point
        // off the edge.
        double safeX = region.clampX(player.getX());
        double safeZ = region.clampZ(player.getZ());

        // Velocity and fall distance are reset before the move, so momentum does not carry the
        // player straight back out and the fall built up so far is dropped; Y and rotation are
        // kept.
        player.setDeltaMovement(0.0D, 0.0D, 0.0D);
        player.fallDistance = 0.0F;
        player.teleportTo((ServerLevel) player.level(), safeX, player.getY(), safeZ, player.getYRot(), player.getXRot());
    }

    @SubscribeEvent
    public static void onBreakBlock(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }

        if (!isRalrafen(player)) {
            return;
        }

        // canUsePosition repeats the tick checks but tests the block position rather than the
        // player, so a player at the edge still cannot reach across it.
        if (!canUsePosition(player, event.getPos())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlaceBlock(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!isRalrafen(player)) {
            return;
        }

        if (!canUsePosition(player, event.getPos())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!isRalrafen(player)) {
            return;
        }

        if (!canUsePosition(player, event.getPos())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!isRalrafen(player)) {
            return;
        }

        if (!canUsePosition(player, event.getPos())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onInteractEntity(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!isRalrafen(player)) {
            return;
        }

        // Entities are tested at their block position, so an entity outside the region cannot be
        // used even while the player is inside.
        if (!canUsePosition(player, event.getTarget().blockPosition())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!isRalrafen(player)) {
            return;
        }

        if (!canUsePosition(player, event.getTarget().blockPosition())) {
            event.setCanceled(true);
        }
    }

    private static boolean isRalrafen(ServerPlayer player) {
        return player.level().dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION);
    }

    /**
     * Every failed step returns false, so a missing server, owner, access or slot denies the
     * action instead of allowing it.
     */
    private static boolean canUsePosition(ServerPlayer player, BlockPos pos) {
        UUID owner = resolveActiveOwner(player);
        if (owner == null) {
            return false;
        }

        MinecraftServer server = player.getServer();
        if (server == null) {
            return false;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);
        if (!data.canEnter(owner, player.getUUID())) {
            return false;
        }

        int slot = data.getSlot(owner);
        if (slot < 0) {
            return false;
        }

        RalrafenRegions.Region region = RalrafenRegions.fromSlot(slot);
        return region.contains(pos);
    }

    /**
     * The cached owner is used first, but only while that owner still has a slot. Next comes the
     * owner of the region at the player's coordinates, and then the player's own slot, created if
     * needed; each new result is cached. Example: at x = 8200 the grid column is floor(8200 /
     * 8192) = 1 and the local X is 8, so slot 1's owner is taken.
     */
    private static UUID resolveActiveOwner(ServerPlayer player) {
        UUID playerUUID = player.getUUID();
        MinecraftServer server = player.getServer();
        if (server == null) {
            return null;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);

        UUID activeOwner = RalrafenSession.getActiveOwner(playerUUID);
        if (activeOwner != null) {
            int activeSlot = data.getSlot(activeOwner);
            if (activeSlot >= 0) {
                return activeOwner;
            }
        }

        int currentSlot = RalrafenRegions.slotAt(player.getX(), player.getZ());
        if (currentSlot >= 0) {
            UUID coordinateOwner = data.getOwnerForSlot(currentSlot);
            if (coordinateOwner != null) {
                RalrafenSession.setActiveOwner(playerUUID, coordinateOwner);
                return coordinateOwner;
            }
        }

        int ownSlot = data.getOrCreateSlot(playerUUID);
        if (ownSlot >= 0) {
            RalrafenSession.setActiveOwner(playerUUID, playerUUID);
            return playerUUID;
        }

        return null;
    }

    private static void sendHome(ServerPlayer player) {
        RalrafenTeleport.returnHome(player);
    }

    /**
     * The active owner and return point are removed, but the exit point is kept.
     */
    private static void cleanupSession(ServerPlayer player) {
        UUID playerUUID = player.getUUID();
        RalrafenSession.clear(playerUUID);
        RalrafenSession.clearReturnPoint(playerUUID);
    }
}
