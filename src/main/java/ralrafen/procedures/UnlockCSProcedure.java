/*
 * Sends an UnlockRalrafenPayload, built with no arguments, to the server; no client state changes
 * here.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;

import net.neoforged.neoforge.network.PacketDistributor;

public class UnlockCSProcedure {
	public static void execute() {
		PacketDistributor.sendToServer(new RalrafenNetworking.UnlockRalrafenPayload());
	}
}
