/*
 * Turns the entity's DataAmount into a whole-number string with no grouping. Each pattern uses
 * only optional digits, so 1000 gives "1000" and 42.7 gives "43". A null entity gives an empty
 * string.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class DataAmountCounterProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Exactly 1000 takes this branch and values below 99 take the next one. Every other value
		// of 99 or more falls through to the final branch.
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount) == 1000) {
			return ("" + new DecimalFormat("####").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount));
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount) < 99) {
			return ("" + new DecimalFormat("###").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount));
		} else if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount) < 9) {
			return ("" + new DecimalFormat("##").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount));
		} else
			return ("" + new DecimalFormat("#").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmount));
	}
}
