/*
 * Returns a DataEntityEntity's synced DATA_DataSize as a double; any other entity, or a null one,
 * gives 0.
 */
package ralrafen.procedures;

import ralrafen.entity.DataEntityEntity;

import net.minecraft.world.entity.Entity;

public class DataEntityModelVisualScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return entity instanceof DataEntityEntity _datEntI ? _datEntI.getEntityData().get(DataEntityEntity.DATA_DataSize) : 0;
	}
}
