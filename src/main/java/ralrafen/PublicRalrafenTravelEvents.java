package ralrafen;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Records where a player was in public ralrafen when they log out from that dimension.
 */
@EventBusSubscriber(modid = "ralrafen")
public final class PublicRalrafenTravelEvents {
    private PublicRalrafenTravelEvents() {
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Logouts from any other dimension, private ralrafen included, save nothing.
        if (!player.level().dimension().equals(RalrafenTeleport.PUBLIC_RALRAFEN_DIMENSION)) {
            return;
        }
        final MinecraftServer server = player.getServer();
        if (server == null) {
            return;
        }
        // A server is required to reach the saved location data, so nothing is stored without one.
        RalrafenLocationData.get(server).savePublicPosition(player);
    }
}
