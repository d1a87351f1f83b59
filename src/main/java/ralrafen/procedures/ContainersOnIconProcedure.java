package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class ContainersOnIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		// Mirror of the "off" icon: true exactly when PermContainersToggle is set, and false for a null
		// entity.
		return entity.getData(RalrafenModVariables.PLAYER_VARIABLES).PermContainersToggle;
	}
}
