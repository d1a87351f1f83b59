/*
 * Maps the ScannerScanning flag to 1 when it is set and to -1 when it is clear, returning 0 only
 * for a null entity.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class ScannerPropertyValueProviderProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).ScannerScanning) {
			return 1;
		}
		return -1;
	}
}
