/*
 * Starts a timed scan by setting ScannerScanning and queueing server work that clears it, with
 * both changes marked for client sync.
 */
package ralrafen.procedures;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ScannerRightclickedOnBlockProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Clicks during an active scan are ignored, so only one reset is queued per scan and the
		// window counts from the first click.
		if (!(entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).ScannerScanning) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.ScannerScanning = true;
				_vars.markSyncDirty();
			}
			// Scanning state resets after 40 ticks
			RalrafenMod.queueServerWork(40, () -> {
				{
					RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
					_vars.ScannerScanning = false;
					_vars.markSyncDirty();
				}
			});
		}
	}
}
