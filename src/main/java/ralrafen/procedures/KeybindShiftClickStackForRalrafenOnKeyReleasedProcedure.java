/*
 * Sets the entity's ShiftClickTransferAllKeybind persistent-data flag to false, doing nothing for
 * a null entity.
 */
package ralrafen.procedures;

import net.minecraft.world.entity.Entity;

public class KeybindShiftClickStackForRalrafenOnKeyReleasedProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putBoolean("ShiftClickTransferAllKeybind", false);
	}
}
