/*
 * Turns off the item-use permission. On the client it sends SetVisitorPermissionPayload with index
 * 4 and false to the server. It then clears PermItemUseToggle locally and marks the variables
 * dirty for syncing.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class ItemUseOffProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (EffectiveSide.get().isClient())
			PacketDistributor.sendToServer(new RalrafenNetworking.SetVisitorPermissionPayload(4, false));
		RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
		_vars.PermItemUseToggle = false;
		_vars.markSyncDirty();
	}
}
