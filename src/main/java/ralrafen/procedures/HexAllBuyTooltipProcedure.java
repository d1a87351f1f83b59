/*
 * Builds the buy-all tooltip showing the world-wide HexPrice per netherite scrap with at most two
 * decimals, so 7.456 appears as 7.46.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class HexAllBuyTooltipProcedure {
	public static String execute(LevelAccessor world) {
		return "Fluctuating Price:\n§7Purchase with all available Netherite Scraps for§r\u00a0" + new DecimalFormat("##.##").format(RalrafenModVariables.MapVariables.get(world).HexPrice) + "§6Hex\u00a0§r§7each";
	}
}
