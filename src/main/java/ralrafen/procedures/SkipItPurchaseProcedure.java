package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost SkipItTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class SkipItPurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// No Hex is checked or charged here. 200 Echo and 40 Volt leave 20 and 0, and equal
		// balances are enough.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).SkipItUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 180 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 40) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 180;
			_vars.VoltAmount = _vars.VoltAmount - 40;
			// The flag is set in the same step, so later calls stop at the check above.
			_vars.SkipItUpgrade = true;
			_vars.markSyncDirty();
		}
	}
}
