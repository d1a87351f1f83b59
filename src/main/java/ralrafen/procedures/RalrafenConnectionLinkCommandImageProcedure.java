/*
 * Returns the player's RalrafenConnectionLinkCommand flag, or false when the entity is null.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class RalrafenConnectionLinkCommandImageProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RalrafenConnectionLinkCommand;
	}
}
