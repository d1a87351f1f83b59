package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost SaturationTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class SaturationPurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Balances equal to the price are enough: 300 Echo, 56 Volt and 2 Hex leave 40, 0 and 0
		// after buying.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).SaturationUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 260 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 56
				&& entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount >= 2) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 260;
			_vars.VoltAmount = _vars.VoltAmount - 56;
			_vars.HexAmount = _vars.HexAmount - 2;
			// The flag is set in the same step, so later calls stop at the check above.
			_vars.SaturationUpgrade = true;
			_vars.markSyncDirty();
		}
	}
}
