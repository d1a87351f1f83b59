/*
 * Turns a player's stored credit balance into display text, returning an empty string when there
 * is no entity.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class CreditDisplayProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The pattern shows at most two decimals and drops trailing zeros, so 7.5 shows as "7.5"
		// and 100.0 as "100".
		return ""
				+ new DecimalFormat("##.##").format((entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalrafenModVariables.PlayerVariables())).CreditNumber);
	}
}
