/*
 * Returns true only when JoystickDirection is 4, the value the down press sets. A null entity or
 * any other value gives false.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class JoystickImage4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).JoystickDirection == 4) {
			return true;
		}
		return false;
	}
}
