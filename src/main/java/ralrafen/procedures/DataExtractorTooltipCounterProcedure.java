/*
 * Prefixes "D" to the entity's DataAmountToDeposit, rounded to a whole number.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class DataExtractorTooltipCounterProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Neither pattern pads with zeros, so 5 gives "D5" and 12 gives "D12" whichever branch
		// runs.
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmountToDeposit) > 9) {
			return ("D" + new DecimalFormat("#").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmountToDeposit));
		} else
			return ("D" + new DecimalFormat("##").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DataAmountToDeposit));
	}
}
