package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;

public class ContainersOffIconProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null) return false;
		// Falls back to a default PlayerVariables when the capability is absent, then inverts
		// PermContainers.
		return !(entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElseGet(RalrafenModVariables.PlayerVariables::new)).PermContainers;
	}
}
