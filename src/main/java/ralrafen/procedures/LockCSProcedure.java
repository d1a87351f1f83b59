package ralrafen.procedures;

import ralrafen.RalrafenNetworking;

public class LockCSProcedure {
	/**
	 * Only asks the server to lock; no local state changes here.
	 */
	public static void execute() {
		RalrafenNetworking.sendToServer(new RalrafenNetworking.LockRalrafenPayload());
	}
}
