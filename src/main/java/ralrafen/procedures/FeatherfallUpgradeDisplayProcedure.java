/*
 * Reports whether the player owns the featherfall upgrade, giving false for a null entity and the
 * fresh-object default when the capability is missing.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class FeatherfallUpgradeDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalrafenModVariables.PlayerVariables())).FeatherfallUpgrade;
	}
}
