/*
 * Returns true only for a DataEntityEntity whose synced DATA_Explosion flag is set; any other or
 * null entity gives false.
 */
package ralrafen.procedures;

import ralrafen.entity.DataEntityEntity;

import net.minecraft.world.entity.Entity;

public class DataEntityPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DataEntityEntity _datEntL0 && _datEntL0.getEntityData().get(DataEntityEntity.DATA_Explosion));
	}
}
