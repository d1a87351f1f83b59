package ralrafen.procedures;

import ralrafen.RalrafenNetworking;

public class UnlockCSProcedure {
	/**
	 * Only asks the server to unlock.
	 */
	public static void execute() {
		RalrafenNetworking.sendToServer(new RalrafenNetworking.UnlockRalrafenPayload());
	}
}
