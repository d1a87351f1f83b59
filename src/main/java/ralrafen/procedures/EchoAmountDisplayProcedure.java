/*
 * Shows EchoAmount with up to two decimals and a blue-coded E, so 7.5 gives 7.5 then E; a null
 * entity gives an empty string.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class EchoAmountDisplayProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##.##").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount) + "\u00A79E");
	}
}
