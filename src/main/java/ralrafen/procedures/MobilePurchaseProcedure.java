package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost MobileTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class MobilePurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Balances equal to the price are enough: 800 Echo, 200 Volt and 18 Hex leave 50, 0 and 0
		// after buying.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).MobileUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 750 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 200
				&& entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount >= 18) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 750;
			_vars.VoltAmount = _vars.VoltAmount - 200;
			_vars.HexAmount = _vars.HexAmount - 18;
			// The flag is set in the same step, so later calls stop at the check above.
			_vars.MobileUpgrade = true;
			_vars.markSyncDirty();
		}
	}
}
