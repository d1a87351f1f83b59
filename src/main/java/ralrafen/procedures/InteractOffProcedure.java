/*
 * Turns off the interact permission. On the client it sends SetVisitorPermissionPayload with index
 * 1 and false to the server. It then clears PermInteractToggle locally and marks the variables
 * dirty for syncing.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class InteractOffProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (EffectiveSide.get().isClient())
			PacketDistributor.sendToServer(new RalrafenNetworking.SetVisitorPermissionPayload(1, false));
		RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
		_vars.PermInteractToggle = false;
		_vars.markSyncDirty();
	}
}
