/*
 * On each call, a ServerLevel has a 0.7% chance of spawning one DARKNET_BLOCK_PARTICLE at the
 * position, spread 10 blocks horizontally and 0.5 vertically, at zero speed.
 */
package ralrafen.procedures;

import ralrafen.init.RalrafenModParticleTypes;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;

public class DarknetBlockEmptyOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (Math.random() < 0.007) {
			if (world instanceof ServerLevel _level)
				_level.sendParticles((SimpleParticleType) (RalrafenModParticleTypes.DARKNET_BLOCK_PARTICLE.get()), x, y, z, 1, 10, 0.5, 10, 0);
		}
	}
}
