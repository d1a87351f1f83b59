package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.util.thread.EffectiveSide;

public class PVPOffProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		// On the client the change is also sent to the server, which stores the permission; 5 is
		// the PVP slot in the visitor permissions.
		if (EffectiveSide.get().isClient()) {
			RalrafenNetworking.sendToServer(new RalrafenNetworking.SetVisitorPermissionPayload(5, false));
		}
		{
			// The local copy is updated too, so the icon changes right away without waiting for
			// the server.
			RalrafenModVariables.PlayerVariables _vars = (RalrafenModVariables.PlayerVariables) entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES).orElse(null);
			if (_vars != null) {
				_vars.PermPVP = false;
				_vars.markSyncDirty();
			}
		}
	}
}
