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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so onPlayerTick runs for every player each tick.
 */
@Mod.EventBusSubscriber
public class BlackWallPathwaySpawningProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acting only in the END phase keeps this to one call per player per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Spawns 60 pathway particles 3 blocks ahead of the player, spread 2 on each axis, but only
	 * inside the black wall dimension.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_9236_().m_46472_() == ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("ralrafen:black_wall_dimension"))) {
			// Only the four horizontal facings are handled, so an UP or DOWN facing spawns
			// nothing.
			if (entity.m_6350_() == Direction.SOUTH) {
				// Spawning happens only on a ServerLevel, so a client-side call does nothing here.
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), x, y, (z + 3), 60, 2, 2, 2, 0);
			} else if (entity.m_6350_() == Direction.NORTH) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), x, y, (z - 3), 60, 2, 2, 2, 0);
			} else if (entity.m_6350_() == Direction.EAST) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), (x + 3), y, z, 60, 2, 2, 2, 0);
			} else if (entity.m_6350_() == Direction.WEST) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_((SimpleParticleType) (RalrafenModParticleTypes.BLACK_WALL_PATHWAY_PARTICLE.get()), (x - 3), y, z, 60, 2, 2, 2, 0);
			}
		}
	}
}
