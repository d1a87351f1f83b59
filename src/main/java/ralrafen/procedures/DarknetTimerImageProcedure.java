/*
 * Formats DarknetTimer with pattern ###, rounding to a whole number with no grouping, so 12.6
 * shows as 13; a null entity gives an empty string.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class DarknetTimerImageProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ("" + new DecimalFormat("###").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DarknetTimer));
	}
}
