/*
 * Reads the synced attack-animation flag of an ObligatorEntity, and gives false for a null entity
 * or any other entity type.
 */
package ralrafen.procedures;

import ralrafen.entity.ObligatorEntity;

import net.minecraft.world.entity.Entity;

public class ObligatorPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof ObligatorEntity _datEntBool ? _datEntBool.getEntityData().get(ObligatorEntity.DATA_ObligatorAttackAnimation) : false);
	}
}
