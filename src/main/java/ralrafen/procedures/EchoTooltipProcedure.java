/*
 * Builds the Echo price tooltip from the world-wide EchoPrice with at most two decimals, so
 * 12.3456 appears as 12.35.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class EchoTooltipProcedure {
	public static String execute(LevelAccessor world) {
		return "Fluctuating Price:\n§7Purchase§r\u00a0" + new DecimalFormat("##.##").format(RalrafenModVariables.MapVariables.get(world).EchoPrice) + "§9Echo\u00a0§r§7for 1 Iron Ingot";
	}
}
