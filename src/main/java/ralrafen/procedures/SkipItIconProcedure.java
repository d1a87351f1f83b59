/*
 * Returns true while the player lacks the SkipItUpgrade, and false for a null entity.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class SkipItIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).SkipItUpgrade;
	}
}
