package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class PVPOffIconProcedure {
	/**
	 * True when PVP is off; a missing capability falls back to new defaults.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		return !((RalrafenModVariables.PlayerVariables) entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).PermPVP;
	}
}
