/*
 * Yields 1 when the entity is in the ralrafen or darknet dimension and the Riftmaker flag for that
 * dimension is set. It yields -1 otherwise, and 0 for a null entity.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class RiftmakerPropertyValueProviderProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:ralrafen_dimension"))) {
			if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RiftmakerUsedRalrafen) {
				return 1;
			}
		}
		if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("ralrafen:darknet_dimension"))) {
			if ((entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).RiftmakerUsedDarknet) {
				return 1;
			}
		}
		// Reached in any other dimension, or when the flag for the current one is false; for
		// example, RiftmakerUsedRalrafen alone inside darknet_dimension still gives -1.
		return -1;
	}
}
