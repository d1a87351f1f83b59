/*
 * Returns the player's PermBuildToggle as it is. A null entity gives false, the same result as the
 * toggle being off.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class BuildOnIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).PermBuildToggle;
	}
}
