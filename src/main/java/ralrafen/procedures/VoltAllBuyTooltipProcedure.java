/*
 * Shows the current world-wide VoltPrice, with at most two decimals (12.3456 becomes "12.35"), as
 * the Volt gained for each gold ingot in an all-gold purchase.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class VoltAllBuyTooltipProcedure {
	public static String execute(LevelAccessor world) {
		return "Fluctuating Price:\n" + "\u00A77Purchase with all available Gold Ingots for\u00A7r\u00A0"
				+ new DecimalFormat("##.##").format(RalrafenModVariables.MapVariables.get(world).VoltPrice) + "\u00A72Volt\u00A0\u00A7r\u00A77each";
	}
}
