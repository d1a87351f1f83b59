// Stand-in for net.neoforged.neoforge.items.IItemHandlerModifiable (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);
}
