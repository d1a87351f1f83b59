/*
 * Gives 1 when the entity is a player whose open menu is the terminal inventory menu, 0 for a null
 * entity, and -1 for anything else, including non-players.
 */
package ralrafen.procedures;

import ralrafen.world.inventory.TerminalInventoryGuiMenu;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class NetcrackerPropertyValueProviderProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player _player && _player.containerMenu instanceof TerminalInventoryGuiMenu) {
			return 1;
		}
		return -1;
	}
}
