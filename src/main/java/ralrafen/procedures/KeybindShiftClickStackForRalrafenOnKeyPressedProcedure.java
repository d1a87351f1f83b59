/*
 * Sets the ShiftClickTransferAllKeybind boolean in the entity's persistent data to true. Nothing
 * here sets it back to false.
 */
package ralrafen.procedures;

import net.minecraft.world.entity.Entity;

public class KeybindShiftClickStackForRalrafenOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putBoolean("ShiftClickTransferAllKeybind", true);
	}
}
