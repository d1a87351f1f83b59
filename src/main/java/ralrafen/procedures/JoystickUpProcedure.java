/*
 * Sets the entity's JoystickDirection to 1 and marks the player variables for sync. It then queues
 * server work that sets the direction back to 0 after a delay of 10, so the up state lasts only
 * briefly.
 */
package ralrafen.procedures;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class JoystickUpProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null) return;
		{
			RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
			if (_vars != null) {
				_vars.JoystickDirection = 1;
				_vars.markSyncDirty();
			}
		}
		// The reset writes 0 without checking the current value, so it overwrites any direction
		// set during the delay.
		RalrafenMod.queueServerWork(10, () -> {
			{
				// The variables are fetched again when the task runs.
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				if (_vars != null) {
					_vars.JoystickDirection = 0;
					_vars.markSyncDirty();
				}
			}
		});
	}
}
