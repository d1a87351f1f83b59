/*
 * Holds per-player state in memory, keyed by player UUID, in three concurrent maps: the owner of
 * the space the player is in, a return point and an exit point. Nothing here is saved, so callers
 * must clear entries when they no longer apply. Both kinds of point record dimension, position and
 * rotation; return points also record the ralrafen owner when taken inside the dimension. The take
 * methods remove the entry as they read it, while the get methods leave it in place. A null UUID
 * is ignored, and getters return null for it.
 */
package ralrafen;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public final class RalrafenSession {
    private static final Map<UUID, UUID> ACTIVE_SPACE_OWNER = new ConcurrentHashMap<>();
    private static final Map<UUID, ReturnPoint> RETURN_POINTS = new ConcurrentHashMap<>();
    private static final Map<UUID, ReturnPoint> EXIT_POINTS = new ConcurrentHashMap<>();

    private RalrafenSession() {
    }

    public static void setActiveOwner(UUID playerUUID, UUID ownerUUID) {
        if (playerUUID == null) {
            return;
        }

        // A null owner removes the mapping, since ConcurrentHashMap does not accept null values.
        if (ownerUUID == null) {
            ACTIVE_SPACE_OWNER.remove(playerUUID);
            return;
        }

        ACTIVE_SPACE_OWNER.put(playerUUID, ownerUUID);
    }

    public static UUID getActiveOwner(UUID playerUUID) {
        if (playerUUID == null) {
            return null;
        }

        return ACTIVE_SPACE_OWNER.get(playerUUID);
    }

    public static void clearActiveOwner(UUID playerUUID) {
        if (playerUUID == null) {
            return;
        }

        ACTIVE_SPACE_OWNER.remove(playerUUID);
    }

    /**
     * Only the active owner is removed, just as clearActiveOwner does; return and exit points
     * remain until cleared separately.
     */
    public static void clear(UUID playerUUID) {
        if (playerUUID == null) {
            return;
        }

        ACTIVE_SPACE_OWNER.remove(playerUUID);
    }

    public static void rememberReturnPoint(ServerPlayer player) {
        if (player == null) {
            return;
        }

        UUID playerUUID = player.getUUID();

        UUID ralrafenOwner = null;

        // When the player is in ralrafen, the space owner is recorded with the point. The
        // session owner is used first, then the owner of the region at the player's coordinates.
        // The value stays null outside ralrafen or in a gap.
        if (player.level().dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION)) {
            ralrafenOwner = getActiveOwner(playerUUID);

            if (ralrafenOwner == null && player.getServer() != null) {
                RalrafenAccessData access = RalrafenAccessData.get(player.getServer());
                int slot = RalrafenRegions.slotAt(player.getX(), player.getZ());

                if (slot >= 0) {
                    ralrafenOwner = access.getOwnerForSlot(slot);
                }
            }
        }

        // Each call replaces any earlier return point, so only the most recent position is kept.
        RETURN_POINTS.put(playerUUID, new ReturnPoint(
                player.level().dimension(),
                player.getX(),
                player.getY(),
                player.getZ(),
                player.getYRot(),
                player.getXRot(),
                ralrafenOwner
        ));
    }

    public static ReturnPoint getReturnPoint(UUID playerUUID) {
        if (playerUUID == null) {
            return null;
        }

        return RETURN_POINTS.get(playerUUID);
    }

    /**
     * Removes the point while reading it, so a second call returns null until a new point is
     * remembered.
     */
    public static ReturnPoint takeReturnPoint(UUID playerUUID) {
        if (playerUUID == null) {
            return null;
        }

        return RETURN_POINTS.remove(playerUUID);
    }

    public static void clearReturnPoint(UUID playerUUID) {
        if (playerUUID == null) {
            return;
        }

        RETURN_POINTS.remove(playerUUID);
    }

    public static void rememberExitPoint(ServerPlayer player) {
        if (player == null) {
            return;
        }

        // Exit points never record a ralrafen owner.
        EXIT_POINTS.put(player.getUUID(), new ReturnPoint(
                player.level().dimension(),
                player.getX(),
                player.getY(),
                player.getZ(),
                player.getYRot(),
                player.getXRot(),
                null
        ));
    }

    public static ReturnPoint getExitPoint(UUID playerUUID) {
        if (playerUUID == null) {
            return null;
        }

        return EXIT_POINTS.get(playerUUID);
    }

    public static ReturnPoint takeExitPoint(UUID playerUUID) {
        if (playerUUID == null) {
            return null;
        }

        return EXIT_POINTS.remove(playerUUID);
    }

    public static void clearExitPoint(UUID playerUUID) {
        if (playerUUID == null) {
            return;
        }

        EXIT_POINTS.remove(playerUUID);
    }

    /**
     * Removes the player from all three maps, unlike clear, which removes only the active owner.
     */
    public static void clearAllForPlayer(UUID playerUUID) {
        if (playerUUID == null) {
            return;
        }

        ACTIVE_SPACE_OWNER.remove(playerUUID);
        RETURN_POINTS.remove(playerUUID);
        EXIT_POINTS.remove(playerUUID);
    }

    /**
     * The yaw and pitch values come from getYRot and getXRot. ralrafenOwner is null for exit
     * points and for points taken outside ralrafen or in a gap without an active owner.
     */
    public record ReturnPoint(
            ResourceKey<Level> dimension,
            double x,
            double y,
            double z,
            float yaw,
            float pitch,
            UUID ralrafenOwner
    ) {
    }
}
