/*
 * Returns true while the entity lacks the Mobile upgrade, and false for a null entity or one that
 * has it.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class MobileIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return false
				|| !(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).MobileUpgrade);
	}
}
