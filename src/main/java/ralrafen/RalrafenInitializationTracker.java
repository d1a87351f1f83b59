package ralrafen;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Records a player as entered once they have ticked inside their own ralrafen on the server
 * side.
 */
@EventBusSubscriber(modid = "ralrafen")
public final class RalrafenInitializationTracker {
    private RalrafenInitializationTracker() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side players are ignored; the saved data lives only on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        if (!player.level().dimension().equals(RalrafenTeleport.RALRAFEN_DIMENSION)) {
            return;
        }

        // Being in the ralrafen dimension alone is not enough; the player must be in their own
        // area.
        if (!RalrafenTeleport.isInOwnRalrafen(player)) {
            return;
        }

        MinecraftServer server = player.getServer();

        if (server == null) {
            return;
        }

        RalrafenInitializationData data = RalrafenInitializationData.get(server);
        // Runs every tick while inside, which costs little because marking an already known player
        // does nothing.
        data.markEntered(player.getUUID());
    }
}
