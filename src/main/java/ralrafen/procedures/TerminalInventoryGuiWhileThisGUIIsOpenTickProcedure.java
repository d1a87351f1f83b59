/*
 * Runs while the terminal GUI is open and mirrors the item in the open menu's first slot into two
 * synced player flags. The menu is read afresh before each check. If the entity is not a player,
 * or its open container is not a MenuAccessor, ItemStack.EMPTY is checked instead, so both flags
 * end up false.
 */
package ralrafen.procedures;

import ralrafen.init.RalrafenModItems;
import ralrafen.init.RalrafenModMenus;
import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TerminalInventoryGuiWhileThisGUIIsOpenTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof RalrafenModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == RalrafenModItems.NETCRACKER.get()) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DarknetConnectionLinkCommand = true;
				_vars.markSyncDirty();
			}
		}
		// This test is the exact inverse of the one above, so after each tick
		// DarknetConnectionLinkCommand is true only while slot 0 holds a NETCRACKER.
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof RalrafenModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() != RalrafenModItems.NETCRACKER.get()) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DarknetConnectionLinkCommand = false;
				_vars.markSyncDirty();
			}
		}
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof RalrafenModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == RalrafenModItems.DATA_EXTRACTOR.get()) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DataExtractorInSlot = true;
				_vars.markSyncDirty();
			}
		}
		// In the same way, DataExtractorInSlot tracks a DATA_EXTRACTOR in slot 0; because one slot
		// holds one item, the two flags are not both true after a tick.
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof RalrafenModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() != RalrafenModItems.DATA_EXTRACTOR.get()) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				_vars.DataExtractorInSlot = false;
				_vars.markSyncDirty();
			}
		}
	}
}
