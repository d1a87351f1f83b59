/*
 * Returns the entity's DarknetConnectionLinkTransfering player variable unchanged; a null entity
 * gives false.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class DarknetConnectionLinkSkullImageProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).DarknetConnectionLinkTransfering;
	}
}
