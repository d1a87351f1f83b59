/*
 * Exchanges one gold ingot for Volt at the shared world price, then raises that price for every
 * later buyer. Non-players never pass the inventory check, so nothing changes for them.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class VoltPurchaseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double GoldIngotAmount = 0;
		if (hasEntityInInventory(entity, new ItemStack(Items.GOLD_INGOT))) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				// The credit uses the price from before this purchase's increase: at a VoltPrice
				// of 10 the player gains 10, and the price then becomes 10.005.
				_vars.VoltAmount = (entity.getData(RalrafenModVariables.PLAYER_VARIABLES)).VoltAmount + RalrafenModVariables.MapVariables.get(world).VoltPrice;
				_vars.markSyncDirty();
			}
			// Each purchase raises the price by 0.05%
			RalrafenModVariables.MapVariables.get(world).VoltPrice = RalrafenModVariables.MapVariables.get(world).VoltPrice + RalrafenModVariables.MapVariables.get(world).VoltPrice * 0.0005;
			// The price lives in world-wide map data, so it is flagged separately from the
			// player's variables to reach clients.
			RalrafenModVariables.MapVariables.get(world).markSyncDirty();
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(Items.GOLD_INGOT);
				boolean _removed = false;
				// Removes exactly one ingot, searching the main inventory slots first and the
				// offhand only when none was found there.
				for (int i = 0; i < _player.getInventory().items.size(); i++) {
					ItemStack _itemStack = _player.getInventory().items.get(i);
					if (!_itemStack.isEmpty() && _itemStack.is(_stktoremove.getItem())) {
						_itemStack.shrink(1);
						_player.getInventory().setChanged();
						_removed = true;
						break;
					}
				}
				if (!_removed) {
					for (int i = 0; i < _player.getInventory().offhand.size(); i++) {
						ItemStack _itemStack = _player.getInventory().offhand.get(i);
						if (!_itemStack.isEmpty() && _itemStack.is(_stktoremove.getItem())) {
							_itemStack.shrink(1);
							_player.getInventory().setChanged();
							break;
						}
					}
				}
			}
		}
	}

	private static boolean hasEntityInInventory(Entity _ent, ItemStack _stk) {
		if (_ent instanceof Player _player) {
			// Matches by item alone, ignoring stack size and components.
			return _player.getInventory().contains(p -> !p.isEmpty() && ItemStack.isSameItem(p, _stk));
		}
		return false;
	}
}
