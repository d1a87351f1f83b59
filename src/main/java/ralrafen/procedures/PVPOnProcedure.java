package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.util.thread.EffectiveSide;

public class PVPOnProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		// Same as PVPOffProcedure with the value true: tells the server and updates the local
		// flag.
		if (EffectiveSide.get().isClient()) {
			RalrafenNetworking.sendToServer(new RalrafenNetworking.SetVisitorPermissionPayload(5, true));
		}
		{
			RalrafenModVariables.PlayerVariables _vars = (RalrafenModVariables.PlayerVariables) entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElse(null);
			if (_vars != null) {
				_vars.PermPVP = true;
				_vars.markSyncDirty();
			}
		}
	}
}
