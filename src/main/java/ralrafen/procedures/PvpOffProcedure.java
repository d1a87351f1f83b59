/*
 * Turns PermPVPToggle off for the entity. On the client it first sends the server a
 * SetVisitorPermissionPayload with 5 and false; then, on either side, it clears the local flag and
 * marks it for sync. A null entity does nothing.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class PvpOffProcedure {
	public static void execute(Entity entity) {
		if (entity == null) return;
		if (EffectiveSide.get().isClient()) {
			PacketDistributor.sendToServer(new RalrafenNetworking.SetVisitorPermissionPayload(5, false));
		}
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			if (_vars != null) {
				_vars.PermPVPToggle = false;
				_vars.markSyncDirty();
			}
		}
	}
}
