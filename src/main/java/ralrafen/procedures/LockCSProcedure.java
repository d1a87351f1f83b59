/*
 * Sends a LockRalrafenPayload, built with no arguments, to the server and changes nothing locally.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;

import net.neoforged.neoforge.network.PacketDistributor;

public class LockCSProcedure {
	public static void execute() {
		PacketDistributor.sendToServer(new RalrafenNetworking.LockRalrafenPayload());
	}
}
