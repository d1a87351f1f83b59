/*
 * Returns the entity's PermPVPToggle flag directly; a null entity yields false, the same as PVP
 * off.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class PVPOnIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).PermPVPToggle;
	}
}
