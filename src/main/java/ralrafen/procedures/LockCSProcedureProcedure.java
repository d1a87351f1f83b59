/*
 * Locks ralrafen for a player: on the client it asks the server to lock by sending a
 * LockRalrafenPayload, then sets the player's LockRalrafen variable to true and marks it for sync.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class LockCSProcedureProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (EffectiveSide.get().isClient())
			PacketDistributor.sendToServer(new RalrafenNetworking.LockRalrafenPayload());
		{
			// This block runs on both sides, because the if above guards only the packet send.
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);

			_vars.LockRalrafen = true;

			_vars.markSyncDirty();
		}
	}
}
