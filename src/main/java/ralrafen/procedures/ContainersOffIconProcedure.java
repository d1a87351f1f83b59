/*
 * Reports whether PermContainersToggle is off. A null entity still answers false, so the icon's
 * condition fails for it.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class ContainersOffIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		// Inverts PermContainersToggle.
		return !entity.getData(RalrafenModVariables.PLAYER_VARIABLES).PermContainersToggle;
	}
}
