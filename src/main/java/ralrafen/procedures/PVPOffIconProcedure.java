/*
 * Returns the negation of the entity's PermPVPToggle, and false for a null entity, so a missing
 * entity never reads as off.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class PVPOffIconProcedure {
	/**
	 * True when PVP is off.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		return !entity.getData(RalrafenModVariables.PLAYER_VARIABLES).PermPVPToggle;
	}
}
