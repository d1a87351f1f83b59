/*
 * Reports whether the player's PermBuildToggle is off. A null entity returns false, so it never
 * counts as off.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class BuildOffIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		// Inverts PermBuildToggle.
		return !entity.getData(RalrafenModVariables.PLAYER_VARIABLES).PermBuildToggle;
	}
}
