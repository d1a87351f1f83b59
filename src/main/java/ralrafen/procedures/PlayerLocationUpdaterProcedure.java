/*
 * Each player tick, copies the player's position into the per-player variables for whichever of
 * the two tracked dimensions they stand in. Only the overworld and the ralrafen dimension are
 * tracked. In any other dimension nothing is written, so both saved positions keep their last
 * values. While the player is in the ralrafen dimension, each tick also rolls for one of two
 * ambient sounds at the player's position. The server sends the sound to nearby players, while the
 * client plays it only for itself. The public overload runs the same logic without an event.
 */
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Registered on the NeoForge event bus, so it runs for every player each tick.
 */
@EventBusSubscriber
public class PlayerLocationUpdaterProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The player's own position becomes x, y and z, which the ambient sounds below use as
		// their origin.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Lets other code run the position update and sound roll without a tick event; the event
	 * argument is never read.
	 */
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
		// Compares dimension keys directly. Any dimension other than these two skips both blocks.
		if (entity.level().dimension() == Level.OVERWORLD) {
			{
				// Each axis only marks the variables for sync; the player gets them in one update a tick.
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.Overworld_X = entity.getX();
				_vars.markSyncDirty();
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.Overworld_Y = entity.getY();
				_vars.markSyncDirty();
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.Overworld_Z = entity.getZ();
				_vars.markSyncDirty();
			}
		}
		// This is a separate check rather than an else. The two keys can't match at once, so at
		// most one coordinate set is updated per call.
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:ralrafen_dimension"))) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.Ralrafen_X = entity.getX();
				_vars.markSyncDirty();
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.Ralrafen_Y = entity.getY();
				_vars.markSyncDirty();
			}
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.Ralrafen_Z = entity.getZ();
				_vars.markSyncDirty();
			}
			// Each roll is fresh, so the first sound fires with chance 0.0002 per tick. At 20
			// ticks a second, that averages about one play every 5000 ticks, or roughly 250
			// seconds.
			if (Math.random() < 0.0002) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// A null player argument means the sound goes to every nearby listener,
						// including this player, at volume 0.5.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:ralrafen_ambient_morsecode_sound")), SoundSource.AMBIENT, 0.5f, 0);
					} else {
						// This client path plays the sound only on this client, without a distance
						// delay.
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:ralrafen_ambient_morsecode_sound")), SoundSource.AMBIENT, 0.5f, 0, false);
					}
				}
			} else if (Math.random() < 0.0002) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:ralrafen_ambient_sound")), SoundSource.AMBIENT, 0.5f, 0);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:ralrafen_ambient_sound")), SoundSource.AMBIENT, 0.5f, 0, false);
					}
				}
			}
		}
	}
}
