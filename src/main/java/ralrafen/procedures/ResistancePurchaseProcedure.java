package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost ResistanceTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class ResistancePurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Balances equal to the price are enough: 450 Echo, 96 Volt and 8 Hex leave 50, 0 and 0
		// after buying.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).ResistanceUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 400 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 96
				&& entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount >= 8) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 400;
			_vars.VoltAmount = _vars.VoltAmount - 96;
			_vars.HexAmount = _vars.HexAmount - 8;
			// The flag is set in the same step, so later calls stop at the check above.
			_vars.ResistanceUpgrade = true;
			_vars.markSyncDirty();
		}
	}
}
