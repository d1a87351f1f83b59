/*
 * Sells all of a player's gold for Volt. It counts the ingots through the entity's item-handler
 * capability and credits VoltAmount with the world VoltPrice once per ingot, raising that price by
 * 0.05 % after each. It then empties every main-inventory and offhand slot holding gold. The price
 * lives in the world's MapVariables, so each sale raises it for later buyers. Nothing happens
 * unless the player's inventory holds a gold ingot.
 */
package ralrafen.procedures;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Converts every gold ingot the player holds into Volt and compounds the price once per ingot.
 */
public class VoltAllBuyPurchaseProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double GoldIngotAmount = 0;
		if (hasEntityInInventory(entity, new ItemStack(Items.GOLD_INGOT))) {
			GoldIngotAmount = 0;
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable entityInventory) {
					// Stacks are copied, so counting leaves the inventory untouched.
					for (int index0 = 0; index0 < (int) (entityInventory.getSlots()); index0++) {
						ItemStack slotStack = (entityInventory.getStackInSlot(index0)).copy();
						if (Items.GOLD_INGOT == slotStack.getItem()) {
							GoldIngotAmount = GoldIngotAmount + slotStack.getCount();
						}
					}
				}
			}
			// Each ingot pays the price as it stands after the previous one: 3 ingots at 10 give
			// 10 + 10.005 + 10.010005.
			for (int index1 = 0; index1 < (int) (GoldIngotAmount); index1++) {
				{
					RalrafenModVariables.PlayerVariables _vars = entity.getData(RalrafenModVariables.PLAYER_VARIABLES);
					_vars.VoltAmount = (entity.getData(RalrafenModVariables.PLAYER_VARIABLES).VoltAmount + RalrafenModVariables.MapVariables.get(world).VoltPrice);
					_vars.markSyncDirty();
				}
				RalrafenModVariables.MapVariables.get(world).VoltPrice = RalrafenModVariables.MapVariables.get(world).VoltPrice
						+ (RalrafenModVariables.MapVariables.get(world).VoltPrice * 0.0005);
				// Marked after every step so the synced price ends at the final value.
				RalrafenModVariables.MapVariables.get(world).markSyncDirty();
			}
			if (entity instanceof Player _player) {
				boolean removed = false;
				// Main Inventory
				for (int i = 0; i < _player.getInventory().items.size(); i++) {
					ItemStack stackInSlot = _player.getInventory().items.get(i);
					if (!stackInSlot.isEmpty() && stackInSlot.is(Items.GOLD_INGOT)) {
						// Whole stacks are cleared rather than shrunk, since the count above
						// already paid for every ingot in them.
						_player.getInventory().items.set(i, ItemStack.EMPTY);
						removed = true;
					}
				}
				// Offhand Slot
				for (int i = 0; i < _player.getInventory().offhand.size(); i++) {
					ItemStack stackInSlot = _player.getInventory().offhand.get(i);
					if (!stackInSlot.isEmpty() && stackInSlot.is(Items.GOLD_INGOT)) {
						_player.getInventory().offhand.set(i, ItemStack.EMPTY);
						removed = true;
					}
				}
				// Changes applied if removed at all
				if (removed) {
					_player.getInventory().setChanged();
				}
			}
		}
	}

	/**
	 * True only for a Player whose inventory holds a non-empty stack of the same item. isSameItem
	 * ignores count and components, so any gold ingot stack matches.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _player)
			return _player.getInventory().contains(p -> !p.isEmpty() && ItemStack.isSameItem(p, itemstack));
		return false;
	}
}
