/*
 * Plays the mod's keyboard_button sound at the given coordinates, at volume 0.8 and pitch 1, only
 * when the world is client side; nothing else changes, and a null entity ends the call before any
 * sound.
 */
package ralrafen.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class F4ProcedureProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// playLocalSound is heard only by this client, and its final false turns off distance
		// delay.
		if (world.isClientSide() && world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, (float) 0.8, (float) 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ralrafen:keyboard_button")), SoundSource.NEUTRAL, (float) 0.8, (float) 1, false);
			}
		}
	}
}
