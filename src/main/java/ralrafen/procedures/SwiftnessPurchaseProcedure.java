package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost SwiftnessTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class SwiftnessPurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// No Hex is checked or charged here. 250 Echo and 48 Volt leave 30 and 0, and equal
		// balances are enough.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).SwiftnessUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 220 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 48) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 220;
			_vars.VoltAmount = _vars.VoltAmount - 48;
			// The flag is set in the same step, so later calls stop at the check above.
			_vars.SwiftnessUpgrade = true;
			_vars.markSyncDirty();
		}
	}
}
