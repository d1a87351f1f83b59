package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class PvpOnProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		// Same as PvpOffProcedure with the value true: tells the server and updates the local
		// flag.
		if (EffectiveSide.get().isClient()) {
			PacketDistributor.sendToServer(new RalrafenNetworking.SetVisitorPermissionPayload(5, true));
		}
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			if (_vars != null) {
				_vars.PermPVPToggle = true;
				_vars.markSyncDirty();
			}
		}
	}
}
