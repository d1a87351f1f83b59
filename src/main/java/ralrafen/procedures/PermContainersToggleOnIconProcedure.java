/*
 * Icon condition: true while the player's PermContainersToggle variable is on; a null entity also
 * gives false.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class PermContainersToggleOnIconProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).PermContainersToggle;
	}
}
