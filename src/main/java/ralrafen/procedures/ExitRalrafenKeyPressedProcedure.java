/*
 * Acts on the client only. It asks the server for an exit by sending an empty ExitRalrafenPayload,
 * but only when a player, a level and a connection all exist and the current dimension passes
 * RalrafenTeleport.isRalrafenDimension.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.RalrafenTeleport;

import net.minecraft.client.Minecraft;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class ExitRalrafenKeyPressedProcedure {
	public static void execute() {
		if (EffectiveSide.get().isClient()) {
			Minecraft minecraft = Minecraft.getInstance();
			if (minecraft.player != null && minecraft.level != null && minecraft.getConnection() != null) {
				if (RalrafenTeleport.isRalrafenDimension(minecraft.level.dimension())) {
					PacketDistributor.sendToServer(new RalrafenNetworking.ExitRalrafenPayload());
				}
			}
		}
	}
}
