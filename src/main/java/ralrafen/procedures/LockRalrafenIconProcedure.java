package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class LockRalrafenIconProcedure {

	/**
	 * Icon condition: true while the player has ralrafen locked; a null entity reads as
	 * unlocked.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).LockRalrafen;
	}
}
