package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost EfficiencyTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class EfficiencyPurchaseProcedure {
	/**
	 * Buys only when all three hold: not yet owned, Echo at least 250 and Volt at least 48.
	 * Balances of exactly 250 and 48 pass and end at 0 and 0.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EfficiencyUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 250 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 48) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 250;
			_vars.VoltAmount = _vars.VoltAmount - 48;
			_vars.EfficiencyUpgrade = true;
			// Marks the new balances and the flag for syncing.
			_vars.markSyncDirty();
		}
	}
}
