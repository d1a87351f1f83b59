/*
 * Returns true only when the entity's stored JoystickDirection equals 1, and false for a null
 * entity.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class JoystickUpImageProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).JoystickDirection == 1;
	}
}
