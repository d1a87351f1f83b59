/*
 * Sends a player a client-only world border around a ralrafen region, and later sends the level's
 * real border back, without changing the level's own border. show skips the packet when the cached
 * slot already matches, and restore sends only when a region border was shown. forceRefresh drops
 * the cache so the next show always sends.
 */
package ralrafen;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.protocol.game.ClientboundInitializeBorderPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.border.WorldBorder;

public final class RalrafenVisibleBorder {
    /**
     * Holds the slot whose border each player was last sent; no entry means the client has the
     * level's real border.
     */
    private static final Map<UUID, Integer> VISIBLE_SLOT = new ConcurrentHashMap<>();

    private RalrafenVisibleBorder() {
    }

    public static void show(ServerPlayer player, RalrafenRegions.Region region) {
        UUID playerUUID = player.getUUID();
        Integer currentlyShown = VISIBLE_SLOT.get(playerUUID);

        if (currentlyShown != null && currentlyShown == region.slot()) {
            return;
        }

        WorldBorder border = new WorldBorder();

                border.setCenter(region.centerX(), region.centerZ());
        border.setSize(RalrafenRegions.REGION_SIZE);
        border.setWarningBlocks(8);
        border.setWarningTime(0);

        player.connection.send(new ClientboundInitializeBorderPacket(border));
        VISIBLE_SLOT.put(playerUUID, region.slot());
    }

    public static void restore(ServerPlayer player) {
        UUID playerUUID = player.getUUID();

        if (VISIBLE_SLOT.remove(playerUUID) == null) {
            return;
        }

        WorldBorder realBorder = player.level().getWorldBorder();
        player.connection.send(new ClientboundInitializeBorderPacket(realBorder));
    }

    public static void forceRefresh(ServerPlayer player) {
        VISIBLE_SLOT.remove(player.getUUID());
    }
}
