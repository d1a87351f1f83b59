/*
 * Plays the ralrafen:keyboard_button sound at volume and pitch 1 at the given point: a server
 * level broadcasts it, and a client level plays it only for the local player.
 */
package ralrafen.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class KeyboardKeySoundProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// The null player means no nearby player is left out of the broadcast.
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
	}
}
