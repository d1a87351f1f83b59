/*
 * Image condition: true only while JoystickDirection equals 2; a null entity yields false, so no
 * image shows.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class JoystickRightImageProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).JoystickDirection == 2;
	}
}
