/*
 * Unlocks ralrafen for a player: on the client it asks the server to unlock by sending an
 * UnlockRalrafenPayload, then sets the player's LockRalrafen variable to false and marks it for
 * sync.
 */
package ralrafen.procedures;

import ralrafen.RalrafenNetworking;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.network.PacketDistributor;

public class UnlockCSProcedureProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (EffectiveSide.get().isClient())
			PacketDistributor.sendToServer(new RalrafenNetworking.UnlockRalrafenPayload());
		{
			// This block runs on both sides, because the if above guards only the packet send.
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);

			_vars.LockRalrafen = false;

			_vars.markSyncDirty();
		}
	}
}
