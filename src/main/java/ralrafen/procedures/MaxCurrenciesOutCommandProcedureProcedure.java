/*
 * Sets a player's Hex, Volt and Echo balances to 10000 each, replacing the old values rather than
 * adding to them; a null entity is ignored.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class MaxCurrenciesOutCommandProcedureProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			// Each block fetches the same player variables and marks them for sync after its own
			// write.
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.HexAmount = 10000;
			_vars.markSyncDirty();
		}
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.VoltAmount = 10000;
			_vars.markSyncDirty();
		}
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			_vars.EchoAmount = 10000;
			_vars.markSyncDirty();
		}
	}
}
