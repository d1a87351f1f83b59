/*
 * Sends a KickAllVisitorsPayload to the server when called on the client; when called on the
 * server side it does nothing.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;

import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class KickAllProcedureProcedure {

	public static void execute() {
		if (EffectiveSide.get().isClient())
			PacketDistributor.sendToServer(new RalrafenNetworking.KickAllVisitorsPayload());
	}
}
