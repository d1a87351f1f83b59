package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost NoImpactTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class NoImpactPurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Balances equal to the price are enough: 600 Echo, 120 Volt and 10 Hex leave 100, 0 and 0
		// after buying.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).NoImpactUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 500 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 120
				&& entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount >= 10) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 500;
			_vars.VoltAmount = _vars.VoltAmount - 120;
			_vars.HexAmount = _vars.HexAmount - 10;
			// The flag is set in the same step, so later calls stop at the check above.
			_vars.NoImpactUpgrade = true;
			_vars.markSyncDirty();
		}
	}
}
