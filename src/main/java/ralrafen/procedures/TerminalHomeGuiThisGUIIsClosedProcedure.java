/*
 * Sets the player's RalrafenConnectionLinkCommand variable to false and marks the player variables
 * dirty so the change is synced; a null entity is ignored.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class TerminalHomeGuiThisGUIIsClosedProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);

			_vars.RalrafenConnectionLinkCommand = false;

			_vars.markSyncDirty();
		}
	}
}
