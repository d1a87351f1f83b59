package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus, so it runs for every player each tick.
 */
@Mod.EventBusSubscriber
public class PlayerLocationUpdaterProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Records the player's last position separately for the overworld and the ralrafen
	 * dimension, so each set survives while the player is in the other. It also sometimes plays
	 * ambient sounds in ralrafen.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_9236_().m_46472_() == Level.f_46428_) {
			{
				// Each axis syncs to the player on its own, so every tick in these dimensions
				// sends three updates.
				double _setval = entity.m_20185_();
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.OverworldPlayerLocationX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.m_20186_();
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.OverworldPlayerLocationY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.m_20189_();
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.OverworldPlayerLocationZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (entity.m_9236_().m_46472_() == ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("ralrafen:ralrafen_dimension"))) {
			{
				double _setval = entity.m_20185_();
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RalrafenPlayerLocationX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.m_20186_();
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RalrafenPlayerLocationY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = entity.m_20189_();
				entity.getCapability(RalrafenModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RalrafenPlayerLocationZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Chance 0.0002 per tick, which at 20 ticks a second is about one sound every 250
			// seconds.
			if (Math.random() < 0.0002) {
				// On the server the sound goes out to nearby players with a null source player. On
				// the client it plays only locally.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ralrafen:ralrafen_ambient_morsecode_sound")), SoundSource.AMBIENT, 0.5f, 0);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ralrafen:ralrafen_ambient_morsecode_sound")), SoundSource.AMBIENT, 0.5f, 0, false);
					}
				}
			} else if (Math.random() < 0.0002) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ralrafen:ralrafen_ambient_sound")), SoundSource.AMBIENT, 0.5f, 0);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ralrafen:ralrafen_ambient_sound")), SoundSource.AMBIENT, 0.5f, 0, false);
					}
				}
			}
		}
	}
}
