package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost StrengthTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class StrengthPurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Balances equal to the price are enough: 400 Echo, 80 Volt and 6 Hex leave 80, 0 and 0
		// after buying.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).StrenghtUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 320 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 80
				&& entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount >= 6) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 320;
			_vars.VoltAmount = _vars.VoltAmount - 80;
			_vars.HexAmount = _vars.HexAmount - 6;
			// The flag is set in the same step, so later calls stop at the check above.
			_vars.StrenghtUpgrade = true;
			_vars.markSyncDirty();
		}
	}
}
