// Stand-in for net.neoforged.neoforge.items.IItemHandler (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);
}
