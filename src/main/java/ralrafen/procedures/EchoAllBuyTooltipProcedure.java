package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import java.text.DecimalFormat;

import net.minecraft.world.level.LevelAccessor;

/**
 * Price is shown with at most two decimals, such as 12.35; trailing zeros are dropped.
 */
public class EchoAllBuyTooltipProcedure {
	public static String execute(LevelAccessor world) {
		return ("Fluctuating Price:" + "\n" + "\u00A77Purchase with all available Iron Ingots for" + "\u00A7r" + "\u00A0"
				+ (new DecimalFormat("##.##").format(RalrafenModVariables.MapVariables.get(world).EchoPrice)) + "\u00A79Volt" + "\u00A0" + "\u00A7r" + "\u00A77each");
	}
}
