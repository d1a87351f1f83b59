/*
 * Formats the entity's HexAmount with at most two decimals followed by a coloured H, so 3.14159
 * gives 3.14; a null entity yields an empty string.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class HexAmountDisplayProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount) + "§6H";
	}
}
