/*
 * Icon condition: true while the player's PermInteractToggle variable is on; a null entity also
 * gives false.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class PermInteractToggleOnIconProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).PermInteractToggle;
	}
}
