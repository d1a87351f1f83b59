/*
 * Icon condition: true while the player's PermBuildToggle variable is off; a null entity gives
 * false, not true.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class PermBuildToggleOffIconProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).PermBuildToggle;
	}
}
