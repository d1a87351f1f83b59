/*
 * Moves a player between normal dimensions, an owner's slot-based region of the shared private
 * ralrafen dimension, and the public ralrafen dimension. Each entry method first stores the
 * player's position in the ralrafen area they are leaving. It pushes an outside return point only
 * when coming from a normal dimension, then calls teleportPrivateExact or teleportPublicExact,
 * which load the target chunk, reset motion and update the session and border. exitRalrafen pops
 * that stack back to a normal dimension, while returnHome uses the single session return point
 * recorded when a visit begins.
 */
package ralrafen;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * Moves players between the normal world, their own private region of the shared ralrafen
 * dimension, other players' regions and the public ralrafen dimension, keeping saved positions
 * and a return stack so they can get back out.
 */
public final class RalrafenTeleport {
    /**
     * One private dimension is shared by every owner; owners are kept apart by the region their
     * slot maps to, not by separate levels.
     */
    public static final ResourceKey<Level> RALRAFEN_DIMENSION = ResourceKey.create(
            Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("ralrafen", "ralrafen_dimension")
    );

    public static final ResourceKey<Level> PUBLIC_RALRAFEN_DIMENSION = ResourceKey.create(
            Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("ralrafen", "public_ralrafen_dimension")
    );

    /**
     * Arrival point used by enterPublic when the player has no saved public position: the centre
     * of the block column at x 0, z 0, at y 1.
     */
    public static final double PUBLIC_ENTRY_X = 0.5D;
    public static final double PUBLIC_ENTRY_Y = 1.0D;
    public static final double PUBLIC_ENTRY_Z = 0.5D;

    private RalrafenTeleport() {
    }

    /**
     * Matches either ralrafen dimension; callers use it to decide whether leaving pushes an
     * outside return point and to refuse ralrafen targets as exit destinations.
     */
    public static boolean isRalrafenDimension(ResourceKey<Level> dimension) {
        return dimension.equals(RALRAFEN_DIMENSION)
                || dimension.equals(PUBLIC_RALRAFEN_DIMENSION);
    }

    public static boolean isPublicRalrafen(ServerPlayer player) {
        return player.level().dimension().equals(PUBLIC_RALRAFEN_DIMENSION);
    }

    /**
     * Sends the player to their own region and returns the teleport result. It returns true with
     * no teleport when they already count as being there (see isInOwnRalrafen).
     */
    public static boolean enterOwn(ServerPlayer player) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        ResourceKey<Level> currentDimension = player.level().dimension();

        if (currentDimension.equals(RALRAFEN_DIMENSION)) {
            if (isInOwnRalrafen(player)) {
                return true;
            }

            // Standing in the private dimension but in someone else's region, so store the visit
            // position first and do not push a return point, which would record a ralrafen
            // location.
            saveCurrentPrivatePosition(player);
            return teleportOwnWithoutPush(player);
        }

        RalrafenLocationData locationData = RalrafenLocationData.get(server);

        // Leaving the public dimension stores the public spot so a later enterPublic resumes
        // there.
        if (currentDimension.equals(PUBLIC_RALRAFEN_DIMENSION)) {
            locationData.savePublicPosition(player);
        }

        // A return point is pushed only when leaving a normal dimension, so the stack holds
        // outside positions and moving between ralrafen areas never grows it.
        if (!isRalrafenDimension(currentDimension)) {
            locationData.pushReturnPosition(player);
        }

        return teleportOwnWithoutPush(player);
    }

    /**
     * Teleports to the player's own region without touching the return stack. getOrCreateSlot
     * allocates a slot on first use, so a player without one still gets a region. The first visit
     * lands at the region entry at ENTRY_Y with the current facing; later visits land at the saved
     * own position.
     */
    private static boolean teleportOwnWithoutPush(ServerPlayer player) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        RalrafenAccessData accessData = RalrafenAccessData.get(server);
        RalrafenLocationData locationData = RalrafenLocationData.get(server);

        int slot = accessData.getOrCreateSlot(player.getUUID());
        RalrafenRegions.Region region = RalrafenRegions.fromSlot(slot);

        RalrafenLocationData.SavedPosition saved = locationData.getOwnPosition(player.getUUID());

        if (saved == null) {
            return teleportPrivateExact(
                    player,
                    region,
                    player.getUUID(),
                    region.entryX(),
                    RalrafenRegions.ENTRY_Y,
                    region.entryZ(),
                    player.getYRot(),
                    player.getXRot()
            );
        }

        // Saved X and Z are clamped to the region, so a saved point outside it lands on the
        // nearest edge rather than at the entry; Y is used as stored.
        return teleportPrivateExact(
                player,
                region,
                player.getUUID(),
                region.clampX(saved.x()),
                saved.y(),
                region.clampZ(saved.z()),
                saved.yaw(),
                saved.pitch()
        );
    }

    /**
     * Sends the player to their saved public spot, or to PUBLIC_ENTRY when none is saved, and
     * returns true with no teleport if they are already in the public dimension. Coming from the
     * private dimension stores the region position first.
     */
    public static boolean enterPublic(ServerPlayer player) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        ResourceKey<Level> currentDimension = player.level().dimension();

        if (currentDimension.equals(PUBLIC_RALRAFEN_DIMENSION)) {
            return true;
        }

        RalrafenLocationData locationData = RalrafenLocationData.get(server);

        if (currentDimension.equals(RALRAFEN_DIMENSION)) {
            saveCurrentPrivatePosition(player);
        }

        if (!isRalrafenDimension(currentDimension)) {
            locationData.pushReturnPosition(player);
        }

        // The public position is used without clamping, because the public dimension has no
        // per-player region.
        RalrafenLocationData.SavedPosition saved = locationData.getPublicPosition(player.getUUID());

        if (saved == null) {
            return teleportPublicExact(
                    player,
                    PUBLIC_ENTRY_X,
                    PUBLIC_ENTRY_Y,
                    PUBLIC_ENTRY_Z,
                    player.getYRot(),
                    player.getXRot()
            );
        }

        return teleportPublicExact(
                player,
                saved.x(),
                saved.y(),
                saved.z(),
                saved.yaw(),
                saved.pitch()
        );
    }

        /**
         * Sends the visitor into the owner's region after three checks, in order: the owner has a
         * slot, the region is not locked, and canEnter allows the visitor. Each failure messages
         * the visitor and returns false before any position is saved or pushed. On success the
         * visitor lands at their own saved visit for this owner, or else at the region entry.
         */
        public static boolean enterPlayerSpace(ServerPlayer visitor, UUID ownerUUID) {
        MinecraftServer server = visitor.getServer();

        if (server == null) {
            return false;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);
        RalrafenLocationData locationData = RalrafenLocationData.get(server);
        RalrafenVisitorLocationData visitorLocationData = RalrafenVisitorLocationData.get(server);

        int ownerSlot = data.getSlot(ownerUUID);

        if (ownerSlot < 0) {
            visitor.sendSystemMessage(Component.literal("That player does not have a Ralrafen yet."));
            return false;
        }

        if (data.isLocked(ownerUUID)) {
            visitor.sendSystemMessage(Component.literal("That Ralrafen is currently locked."));
            return false;
        }

        if (!data.canEnter(ownerUUID, visitor.getUUID())) {
            visitor.sendSystemMessage(Component.literal("You do not have access to that Ralrafen."));
            return false;
        }

        ResourceKey<Level> currentDimension = visitor.level().dimension();

        if (currentDimension.equals(PUBLIC_RALRAFEN_DIMENSION)) {
            locationData.savePublicPosition(visitor);
        }

        if (currentDimension.equals(RALRAFEN_DIMENSION)) {
            saveCurrentPrivatePosition(visitor);
        }

        if (!isRalrafenDimension(currentDimension)) {
            locationData.pushReturnPosition(visitor);
        }

                // The active owner is read before the teleport below replaces it, to tell a
                // re-entry into the same owner's region apart from a new arrival.
                UUID currentOwner = RalrafenSession.getActiveOwner(visitor.getUUID());

        boolean alreadyThere =
                currentDimension.equals(RALRAFEN_DIMENSION)
                        && ownerUUID.equals(currentOwner);

        // Skipping this on re-entry keeps the return point from the first entry instead of
        // replacing it with a spot inside the same region. It is recorded before teleporting,
        // while the visitor still stands at the departure spot.
        if (!alreadyThere) {
            RalrafenSession.rememberReturnPoint(visitor);
        }

        RalrafenRegions.Region region = RalrafenRegions.fromSlot(ownerSlot);

        RalrafenVisitorLocationData.SavedPosition savedVisit =
                visitorLocationData.getPosition(visitor.getUUID(), ownerUUID);

        if (savedVisit != null) {
            return teleportPrivateExact(
                    visitor,
                    region,
                    ownerUUID,
                    region.clampX(savedVisit.x()),
                    savedVisit.y(),
                    region.clampZ(savedVisit.z()),
                    savedVisit.yaw(),
                    savedVisit.pitch()
            );
        }

        // With no saved visit, the visitor gets the region's entry X and Z at the owner's height:
        // the owner's saved own Y, or getLastOwnY when the owner has no saved position.
        RalrafenLocationData.SavedPosition ownerSaved = locationData.getOwnPosition(ownerUUID);

        double targetY =
                ownerSaved != null
                        ? ownerSaved.y()
                        : data.getLastOwnY(ownerUUID);

        return teleportPrivateExact(
                visitor,
                region,
                ownerUUID,
                region.entryX(),
                targetY,
                region.entryZ(),
                visitor.getYRot(),
                visitor.getXRot()
        );
    }

    /**
     * Returns false and does nothing when the player is not in either ralrafen dimension.
     */
    public static boolean exitRalrafen(ServerPlayer player) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        ResourceKey<Level> currentDimension = player.level().dimension();

        if (!isRalrafenDimension(currentDimension)) {
            return false;
        }

        RalrafenLocationData locationData = RalrafenLocationData.get(server);

        // The position in the area being left is stored before the pop, so entering the same area
        // later resumes there.
        if (currentDimension.equals(PUBLIC_RALRAFEN_DIMENSION)) {
            locationData.savePublicPosition(player);
        } else {
            saveCurrentPrivatePosition(player);
        }

        RalrafenLocationData.OutsidePosition returnPoint = locationData.popReturnPosition(player.getUUID());

        // Stack entries that point into either ralrafen dimension are discarded, so exit always
        // lands in a normal dimension or falls back to Overworld spawn.
        while (returnPoint != null && isRalrafenDimension(returnPoint.dimension())) {
            returnPoint = locationData.popReturnPosition(player.getUUID());
        }

        if (returnPoint == null) {
            player.sendSystemMessage(Component.literal(
                    "No outside return location was stored. Returning to the Overworld spawn."
            ));

            return emergencyReturnToOverworld(player);
        }

        // When the target level cannot be found, teleportToNormalDimension returns false, and the
        // player goes to Overworld spawn instead, which also empties the rest of the stack.
        boolean success = teleportToNormalDimension(player, returnPoint);

        if (!success) {
            return emergencyReturnToOverworld(player);
        }

        RalrafenSession.clearReturnPoint(player.getUUID());
        return true;
    }

        /**
         * Takes a visitor back from someone else's region to the session return point recorded
         * when the visit began. Returns false with no change outside the private dimension, or
         * when the player already counts as being in their own region. With no return point, the
         * player goes to their own region.
         */
        public static boolean returnHome(ServerPlayer player) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        if (!player.level().dimension().equals(RALRAFEN_DIMENSION)) {
            return false;
        }

        if (isInOwnRalrafen(player)) {
            return false;
        }

        saveCurrentPrivatePosition(player);

        RalrafenSession.ReturnPoint returnPoint =
                RalrafenSession.takeReturnPoint(player.getUUID());

        if (returnPoint == null) {
            return teleportOwnWithoutPush(player);
        }

        // A private return point is re-checked, since access or the owner's slot may have changed
        // since it was recorded. A null owner means the player's own region, and a failed check
        // sends them to their own region.
        if (returnPoint.dimension().equals(RALRAFEN_DIMENSION)) {
            RalrafenAccessData data = RalrafenAccessData.get(server);

            UUID owner = returnPoint.ralrafenOwner();

            if (owner == null) {
                owner = player.getUUID();
            }

            if (!data.canEnter(owner, player.getUUID())) {
                return teleportOwnWithoutPush(player);
            }

            int slot = data.getSlot(owner);

            if (slot < 0) {
                return teleportOwnWithoutPush(player);
            }

            RalrafenRegions.Region region = RalrafenRegions.fromSlot(slot);

            boolean result =
                    teleportPrivateExact(
                            player,
                            region,
                            owner,
                            region.clampX(returnPoint.x()),
                            returnPoint.y(),
                            region.clampZ(returnPoint.z()),
                            returnPoint.yaw(),
                            returnPoint.pitch()
                    );

            // Landing back in their own region overwrites the saved own position with the landing
            // spot.
            if (result && owner.equals(player.getUUID())) {
                RalrafenLocationData.get(server)
                        .saveOwnPosition(player);
            }

            return result;
        }

        // A public return point is used as stored, without pushing to or popping the return stack.
        if (returnPoint.dimension().equals(PUBLIC_RALRAFEN_DIMENSION)) {
            return teleportPublicExact(
                    player,
                    returnPoint.x(),
                    returnPoint.y(),
                    returnPoint.z(),
                    returnPoint.yaw(),
                    returnPoint.pitch()
            );
        }

        RalrafenLocationData.OutsidePosition point =
                new RalrafenLocationData.OutsidePosition(
                        returnPoint.dimension(),
                        returnPoint.x(),
                        returnPoint.y(),
                        returnPoint.z(),
                        returnPoint.yaw(),
                        returnPoint.pitch()
                );

        // The same point was pushed on entry from a normal dimension; drop it so a later exit
        // does not land there again.
        RalrafenLocationData.get(server).popReturnPositionIfMatches(player.getUUID(), point.dimension(), point.x(), point.y(), point.z());
        return teleportToNormalDimension(player, point);
    }

    /**
     * Sends every other player currently in the owner's region to their own region and returns how
     * many were moved, or 0 when the owner has no slot. A player counts as visiting when their
     * session owner is this owner or they stand inside its region, so someone with no session
     * owner still counts by position. Players whose teleport fails are not counted.
     */
    public static int kickAllVisitors(MinecraftServer server, UUID ownerUUID) {
        RalrafenAccessData data = RalrafenAccessData.get(server);
        int slot = data.getSlot(ownerUUID);

        if (slot < 0) {
            return 0;
        }

        RalrafenRegions.Region ownerRegion = RalrafenRegions.fromSlot(slot);
        // Iterates a snapshot of the online players taken before any teleport in the loop.
        List<ServerPlayer> onlinePlayers = List.copyOf(server.getPlayerList().getPlayers());

        int kicked = 0;

        for (ServerPlayer player : onlinePlayers) {
            if (player.getUUID().equals(ownerUUID)) {
                continue;
            }

            if (!player.level().dimension().equals(RALRAFEN_DIMENSION)) {
                continue;
            }

            UUID activeOwner = RalrafenSession.getActiveOwner(player.getUUID());
            boolean visiting =
                    ownerUUID.equals(activeOwner)
                            || ownerRegion.contains(player.getX(), player.getZ());

            if (!visiting) {
                continue;
            }

            // The visit position is saved before the move so a later enterPlayerSpace resumes
            // there; after a successful move the session return point for that visit is dropped.
            saveCurrentPrivatePosition(player);

            if (teleportOwnWithoutPush(player)) {
                RalrafenSession.clearReturnPoint(player.getUUID());
                player.sendSystemMessage(Component.literal("You were removed from that Ralrafen."));
                kicked++;
            }
        }

        return kicked;
    }

        /**
         * Stores where the player stands in the private dimension under whoever owns the current
         * region. A position in their own region goes to RalrafenLocationData; one in another
         * owner's region goes to RalrafenVisitorLocationData, keyed by player and owner. Does
         * nothing outside the private dimension or when no owner resolves.
         */
        private static void saveCurrentPrivatePosition(ServerPlayer player) {
        if (!player.level().dimension().equals(RALRAFEN_DIMENSION)) {
            return;
        }

        MinecraftServer server = player.getServer();

        if (server == null) {
            return;
        }

        UUID owner = resolveCurrentPrivateOwner(player);

        if (owner == null) {
            return;
        }

        if (owner.equals(player.getUUID())) {
            RalrafenLocationData.get(server)
                    .saveOwnPosition(player);
        } else {
            RalrafenVisitorLocationData.get(server)
                    .savePosition(player, owner);
        }
    }

    /**
     * The session's active owner wins while that owner still has a slot; otherwise the slot at the
     * player's X and Z decides. For example, a player with no session owner standing inside slot
     * 3's region resolves to getOwnerForSlot(3). Returns null outside the private dimension or
     * outside every slot.
     */
    private static UUID resolveCurrentPrivateOwner(ServerPlayer player) {
        if (!player.level().dimension().equals(RALRAFEN_DIMENSION)) {
            return null;
        }

        MinecraftServer server = player.getServer();

        if (server == null) {
            return null;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);
        UUID activeOwner = RalrafenSession.getActiveOwner(player.getUUID());

        if (activeOwner != null && data.getSlot(activeOwner) >= 0) {
            return activeOwner;
        }

        int slot = RalrafenRegions.slotAt(player.getX(), player.getZ());

        if (slot < 0) {
            return null;
        }

        return data.getOwnerForSlot(slot);
    }

    /**
     * An active owner equal to the player counts as their own region regardless of position.
     * Otherwise the player must have a slot and stand inside that slot's region.
     */
    public static boolean isInOwnRalrafen(ServerPlayer player) {
        if (!player.level().dimension().equals(RALRAFEN_DIMENSION)) {
            return false;
        }

        UUID playerUUID = player.getUUID();
        UUID activeOwner = RalrafenSession.getActiveOwner(playerUUID);

        if (playerUUID.equals(activeOwner)) {
            return true;
        }

        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        RalrafenAccessData data = RalrafenAccessData.get(server);
        int ownSlot = data.getSlot(playerUUID);

        if (ownSlot < 0) {
            return false;
        }

        RalrafenRegions.Region ownRegion = RalrafenRegions.fromSlot(ownSlot);
        return ownRegion.contains(player.getX(), player.getZ());
    }

    /**
     * Teleports into the private dimension at the given position, clamped to the region, and makes
     * activeOwner the session owner. Returns false only when the server or the dimension is
     * missing, and true once teleportTo is called.
     */
    private static boolean teleportPrivateExact(
            ServerPlayer player,
            RalrafenRegions.Region region,
            UUID activeOwner,
            double x,
            double y,
            double z,
            float yaw,
            float pitch
    ) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        ServerLevel ralrafenLevel = server.getLevel(RALRAFEN_DIMENSION);

        if (ralrafenLevel == null) {
            player.sendSystemMessage(Component.literal("Ralrafen dimension could not be found!"));
            return false;
        }

        x = region.clampX(x);
        z = region.clampZ(z);

        // Loads the target chunk before the move, so the player does not arrive in an unloaded
        // chunk.
        ralrafenLevel.getChunkAt(BlockPos.containing(x, y, z));

        RalrafenSession.setActiveOwner(player.getUUID(), activeOwner);

                // Dropping the cached slot makes show below send the region border even when the
                // same slot was shown before.
                RalrafenVisibleBorder.forceRefresh(player);

        // Motion and fall distance are reset so the player carries no velocity or pending fall
        // damage into the new spot.
        player.setDeltaMovement(0.0D, 0.0D, 0.0D);
        player.fallDistance = 0.0F;

        player.teleportTo(
                ralrafenLevel,
                x,
                y,
                z,
                yaw,
                pitch
        );

                RalrafenVisibleBorder.show(player, region);

        return true;
    }

    /**
     * Teleports into the public dimension without clamping. It first clears the session owner and
     * sends back the level's real border, since no region applies there. Returns false only when
     * the server or the dimension is missing.
     */
    private static boolean teleportPublicExact(
            ServerPlayer player,
            double x,
            double y,
            double z,
            float yaw,
            float pitch
    ) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        ServerLevel publicRalrafen = server.getLevel(PUBLIC_RALRAFEN_DIMENSION);

        if (publicRalrafen == null) {
            player.sendSystemMessage(Component.literal("Public Ralrafen dimension could not be found!"));
            return false;
        }

        publicRalrafen.getChunkAt(BlockPos.containing(x, y, z));

        RalrafenSession.clear(player.getUUID());
                RalrafenVisibleBorder.restore(player);

        player.setDeltaMovement(0.0D, 0.0D, 0.0D);
        player.fallDistance = 0.0F;

        player.teleportTo(
                publicRalrafen,
                x,
                y,
                z,
                yaw,
                pitch
        );

        return true;
    }

    /**
     * Returns false when the target is a ralrafen dimension or its level is not loaded on the
     * server, leaving the player and session untouched.
     */
    private static boolean teleportToNormalDimension(
            ServerPlayer player,
            RalrafenLocationData.OutsidePosition returnPoint
    ) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        // Ralrafen targets are rejected so this path only ever leads back to a normal dimension.
        if (isRalrafenDimension(returnPoint.dimension())) {
            return false;
        }

        ServerLevel targetLevel = server.getLevel(returnPoint.dimension());

        if (targetLevel == null) {
            return false;
        }

        targetLevel.getChunkAt(
                BlockPos.containing(
                        returnPoint.x(),
                        returnPoint.y(),
                        returnPoint.z()
                )
        );

        player.setDeltaMovement(0.0D, 0.0D, 0.0D);
        player.fallDistance = 0.0F;

        player.teleportTo(
                targetLevel,
                returnPoint.x(),
                returnPoint.y(),
                returnPoint.z(),
                returnPoint.yaw(),
                returnPoint.pitch()
        );

        // Session state is cleared only after the teleport, once the player is out of ralrafen.
        RalrafenSession.clear(player.getUUID());
        RalrafenSession.clearReturnPoint(player.getUUID());
        RalrafenVisibleBorder.restore(player);

        return true;
    }

    /**
     * Last-resort exit to one block above the Overworld's shared spawn, centred on the block. It
     * empties the whole return stack and clears session state first, so a later exit cannot reuse
     * stale entries. Returns true whenever the server is present.
     */
    private static boolean emergencyReturnToOverworld(ServerPlayer player) {
        MinecraftServer server = player.getServer();

        if (server == null) {
            return false;
        }

        ServerLevel overworld = server.overworld();
        BlockPos spawn = overworld.getSharedSpawnPos();

        RalrafenLocationData.get(server).clearReturnStack(player.getUUID());
        RalrafenSession.clear(player.getUUID());
        RalrafenSession.clearReturnPoint(player.getUUID());
        RalrafenVisibleBorder.restore(player);

        overworld.getChunkAt(spawn);

        player.setDeltaMovement(0.0D, 0.0D, 0.0D);
        player.fallDistance = 0.0F;

        player.teleportTo(
                overworld,
                spawn.getX() + 0.5D,
                spawn.getY() + 1.0D,
                spawn.getZ() + 0.5D,
                player.getYRot(),
                player.getXRot()
        );

        return true;
    }
}
