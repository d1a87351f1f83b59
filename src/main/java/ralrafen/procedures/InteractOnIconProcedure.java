package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class InteractOnIconProcedure {
	/**
	 * Icon condition: true only when PermInteractToggle is on; a null entity yields false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).PermInteractToggle == true;
	}
}
