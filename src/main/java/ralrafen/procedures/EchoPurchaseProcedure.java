/*
 * Sells Echo for one iron ingot at a price shared by the whole world. If a player carries an iron
 * ingot, their EchoAmount grows by the current EchoPrice, the price then rises, and one ingot is
 * taken. Entities that are not players fail the inventory check, so nothing changes for them.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class EchoPurchaseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double GoldIngotAmount = 0;
		if (hasEntityInInventory(entity, new ItemStack(Items.IRON_INGOT))) {
			{
				RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
				// The player is credited the price as it stood before this purchase raises it.
				_vars.EchoAmount = (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).EchoAmount + RalrafenModVariables.MapVariables.get(world).EchoPrice);
				_vars.markSyncDirty();
			}
			// Each purchase raises the shared price by 0.05 percent, so a price of 100 becomes
			// 100.05 for the next buyer.
			RalrafenModVariables.MapVariables.get(world).EchoPrice = RalrafenModVariables.MapVariables.get(world).EchoPrice
					+ (RalrafenModVariables.MapVariables.get(world).EchoPrice * 0.0005);
			RalrafenModVariables.MapVariables.get(world).markSyncDirty();
			if (entity instanceof Player _player) {
				// One ingot is taken from the first main-inventory stack that holds any; the
				// offhand is searched only when the main inventory had none.
				boolean removed = false;
				// Try main inventory first
				for (int i = 0; i < _player.getInventory().items.size(); i++) {
					ItemStack stackInSlot = _player.getInventory().items.get(i);
					if (!stackInSlot.isEmpty() && stackInSlot.is(Items.IRON_INGOT)) {
						stackInSlot.shrink(1);
						_player.getInventory().setChanged();
						removed = true;
						break;
					}
				}

				// If not found in main inventory, try offhand
				if (!removed) {
					for (int i = 0; i < _player.getInventory().offhand.size(); i++) {
						ItemStack stackInSlot = _player.getInventory().offhand.get(i);
						if (!stackInSlot.isEmpty() && stackInSlot.is(Items.IRON_INGOT)) {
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
