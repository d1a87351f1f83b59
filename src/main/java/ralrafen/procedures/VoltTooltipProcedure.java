/*
 * Builds the single-ingot purchase tooltip around the current world VoltPrice, shown with at most
 * two decimals, so it follows every price rise.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class VoltTooltipProcedure {
	public static String execute(LevelAccessor world) {
		return "Fluctuating Price:\n" + "\u00A77Purchase\u00A7r\u00A0"
				+ new DecimalFormat("##.##").format(RalrafenModVariables.MapVariables.get(world).VoltPrice) + "\u00A72Volt\u00A0\u00A7r\u00A77for 1 Gold Ingot";
	}
}
