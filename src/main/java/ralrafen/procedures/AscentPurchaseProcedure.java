package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Buys the upgrade once at the cost AscentTooltipProcedure lists; nothing happens when a balance is short or it is owned.
 */
public class AscentPurchaseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// All four conditions are checked before any deduction, so a purchase never drives a
		// balance below zero.
		if (!entity.getData(RalrafenModVariables.PLAYER_VARIABLES).AscentUpgrade && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount >= 900 && entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount >= 240
				&& entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount >= 24) {
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = _vars.EchoAmount - 900;
			_vars.VoltAmount = _vars.VoltAmount - 240;
			_vars.HexAmount = _vars.HexAmount - 24;
			_vars.AscentUpgrade = true;
			// Marks the variables for client sync once, after all four writes.
			_vars.markSyncDirty();
		}
	}
}
