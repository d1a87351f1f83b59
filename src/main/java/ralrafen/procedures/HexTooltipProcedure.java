/*
 * Builds the single-scrap Hex price tooltip from the world-wide HexPrice, formatted with up to two
 * decimals and kept beside its labels by non-breaking spaces.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

public class HexTooltipProcedure {
	public static String execute(LevelAccessor world) {
		return "Fluctuating Price:\n§7Purchase§r\u00a0" + new DecimalFormat("##.##").format(RalrafenModVariables.MapVariables.get(world).HexPrice) + "§6Hex\u00a0§r§7for 1 Netherite Scrap";
	}
}
