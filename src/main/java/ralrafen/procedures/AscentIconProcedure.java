/*
 * Reports whether the entity does not yet have the AscentUpgrade player variable set; a null
 * entity gives false.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class AscentIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).AscentUpgrade);
	}
}
