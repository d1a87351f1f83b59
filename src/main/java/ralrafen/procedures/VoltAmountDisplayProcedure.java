/*
 * Formats the player's VoltAmount with up to two decimals and a coloured V suffix, so 3.0 shows as
 * "3V"; a null entity gives an empty string.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class VoltAmountDisplayProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).VoltAmount) + "\u00A72V";
	}
}
