/*
 * Returns true only when DarknetInternalTimer is above zero; zero, negative values and a null
 * entity give false.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class DarknetTimerDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DarknetInternalTimer) > 0) {
			return true;
		}
		return false;
	}
}
