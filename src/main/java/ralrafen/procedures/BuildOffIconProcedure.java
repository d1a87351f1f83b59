package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class BuildOffIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		// A player with no capability gets a fresh PlayerVariables default, so the result depends
		// only on that default's PermBuild.
		return !(entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).PermBuild;
	}
}
