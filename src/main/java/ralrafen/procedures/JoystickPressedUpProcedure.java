package ralrafen.procedures;

import ralrafen.RalrafenMod;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class JoystickPressedUpProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A press counts only while the direction is 0. Presses made during the pending reset are
		// ignored, so they cannot stack or restart the delay.
		if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).JoystickDirection == 0) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.JoystickDirection = 2;
				_vars.markSyncDirty();
			}
			RalrafenMod.queueServerWork(10, () -> {
				{
					RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
					_vars.JoystickDirection = 0;
					_vars.markSyncDirty();
				}
			});
		}
	}
}
