/*
 * Each player tick, sends a burst of pathway particles three blocks ahead of any player standing
 * in the black wall dimension. The tick handler passes the player's level, position and entity to
 * the private execute. That method checks the dimension, picks an x or z offset from the player's
 * horizontal facing, and spawns particles only when the level is a server level. The public
 * overload runs the same logic without an event.
 */
package ralrafen.procedures;

import ralrafen.init.RalrafenModParticleTypes;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Registered on the NeoForge event bus, so onPlayerTick runs for every player each tick.
 */
@EventBusSubscriber
public class BlackWallPathwaySpawningProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Acting only in the Post phase keeps this to one call per player per tick.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Lets other code run the same particle logic without a tick event; the event argument is
	 * never read, so passing null changes nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Any other dimension does nothing, so players elsewhere never see the pathway.
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:black_wall_dimension"))) {
			// Uses Minecraft's axes, where south is +z, north is −z, east is +x and west is −x.
			// Each branch shifts only that axis by 3 and keeps y at the player's feet.
			if (entity.getDirection() == Direction.SOUTH) {
				// On the client the level is not a ServerLevel, so only the server sends particles
				// and nothing is spawned twice.
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), x, y, (z + 3), 60, 2, 2, 2, 0);
			} else if (entity.getDirection() == Direction.NORTH) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), x, y, (z - 3), 60, 2, 2, 2, 0);
			} else if (entity.getDirection() == Direction.EAST) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), (x + 3), y, z, 60, 2, 2, 2, 0);
			} else if (entity.getDirection() == Direction.WEST) {
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), (x - 3), y, z, 60, 2, 2, 2, 0);
			}
		}
	}
}
