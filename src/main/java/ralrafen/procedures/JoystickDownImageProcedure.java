/*
 * Image condition: true only while JoystickDirection equals 3, the value JoystickDownProcedure
 * sets; a null entity yields false.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class JoystickDownImageProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).JoystickDirection == 3;
	}
}
