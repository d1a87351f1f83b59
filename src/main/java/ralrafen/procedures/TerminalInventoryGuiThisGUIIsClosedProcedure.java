/*
 * Sets the player's DarknetConnectionLinkCommand and DataExtractorInSlot variables to false, then
 * marks the player variables dirty so both changes sync together; a null entity is ignored.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class TerminalInventoryGuiThisGUIIsClosedProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);

			_vars.DarknetConnectionLinkCommand = false;
			_vars.DataExtractorInSlot = false;

			_vars.markSyncDirty();
		}
	}
}
