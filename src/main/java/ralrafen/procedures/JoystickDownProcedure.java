/*
 * Sets the entity's JoystickDirection to 3, flags it for sync, then queues work with a delay of 10
 * that sets it back to 0.
 */
package ralrafen.procedures;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class JoystickDownProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			if (_vars != null) {
				_vars.JoystickDirection = 3;
				_vars.markSyncDirty();
			}
		}
		// The reset re-reads the entity's data when it runs, so a direction set by another press
		// during the delay is also cleared to 0.
		RalrafenMod.queueServerWork(10, () -> {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.JoystickDirection = 0;
					_vars.markSyncDirty();
				}
			}
		});
	}
}
