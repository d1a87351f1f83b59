/*
 * Sells Hex for one netherite scrap at a price shared by the whole world. If a player carries a
 * scrap, HexAmount grows by the current HexPrice, the price rises by 0.05 percent, and one scrap
 * is removed. A non-player entity fails the inventory check and nothing changes.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class HexPurchaseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double NetheriteScrapAmount = 0;
		double GoldIngotAmount = 0;
		if (hasEntityInInventory(entity, new ItemStack(Items.NETHERITE_SCRAP))) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				// The credit uses the price from before this purchase raises it: a buyer at 20 is
				// paid 20, and the next buyer sees 20.01.
				_vars.HexAmount = (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount + RalrafenModVariables.MapVariables.get(world).HexPrice);
				_vars.markSyncDirty();
			}
			RalrafenModVariables.MapVariables.get(world).HexPrice = RalrafenModVariables.MapVariables.get(world).HexPrice
					+ (RalrafenModVariables.MapVariables.get(world).HexPrice * 0.0005);
			RalrafenModVariables.MapVariables.get(world).markSyncDirty();
			if (entity instanceof Player _player) {
				// One scrap is taken from the first main-inventory stack that holds any; the
				// offhand loop runs only when that search found none.
				boolean removed = false;
				// Main Inventory
				for (int i = 0; i < _player.getInventory().items.size(); i++) {
					ItemStack stackInSlot = _player.getInventory().items.get(i);
					if (!stackInSlot.isEmpty() && stackInSlot.is(Items.NETHERITE_SCRAP)) {
						stackInSlot.shrink(1);
						_player.getInventory().setChanged();
						removed = true;
						break;
					}
				}
				// If not found in main inventory, try offhand slot
				if (!removed) {
					for (int i = 0; i < _player.getInventory().offhand.size(); i++) {
						ItemStack stackInSlot = _player.getInventory().offhand.get(i);
						if (!stackInSlot.isEmpty() && stackInSlot.is(Items.NETHERITE_SCRAP)) {
							stackInSlot.shrink(1);
							_player.getInventory().setChanged();
							break;
						}
					}
				}
			}
		}
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _player)
			return _player.getInventory().contains(p -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}
}
