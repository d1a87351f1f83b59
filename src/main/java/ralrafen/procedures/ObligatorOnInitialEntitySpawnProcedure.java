/*
 * Queues work with a delay of 1 that, on the server only, discards the entity when Math.random()
 * falls below 0.7, a 70 percent chance.
 */
package ralrafen.procedures;

import ralrafen.RalrafenMod;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ObligatorOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		RalrafenMod.queueServerWork(1, () -> {
			if (Math.random() < 0.7) {
				if (!entity.level().isClientSide()) {
					entity.discard();
				}
			}
		});
	}
}
