// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft is not available here): only the members the mod calls.
// 36 main slots (0-8 the hotbar), 4 armour slots and the offhand, as the game numbers them.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
	public final Player player;
	public int selected;
	private int changes;

	public Inventory(Player player) {
		this.player = player;
	}

	private List<ItemStack> compartment(int slot) {
		return slot < 36 ? items : slot < 40 ? armor : offhand;
	}

	private int index(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public int getContainerSize() {
		return 41;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot < 0 || slot >= 41 ? ItemStack.EMPTY : compartment(slot).get(index(slot));
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// Slots above 40 throw here, while the game ignores them.
		compartment(slot).set(index(slot), stack);
		setChanged();
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty())
			return ItemStack.EMPTY;
		ItemStack taken = stack.copyWithCount(Math.min(count, stack.getCount()));
		stack.shrink(taken.getCount());
		if (stack.isEmpty())
			setItem(slot, ItemStack.EMPTY);
		setChanged();
		return taken;
	}

	public ItemStack getSelected() {
		return items.get(selected);
	}

	/** Adds the stack to matching stacks first, then to empty main slots; what fits is taken from the stack. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		// Only main slots are searched here, while the game tries the selected and offhand stacks
		// first.
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			ItemStack here = items.get(i);
			if (!here.isEmpty() && here.is(stack.getItem()) && here.getCount() < here.getMaxStackSize()) {
				int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
				here.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
				items.set(i, stack.copyWithCount(moved));
				stack.shrink(moved);
			}
		}
		setChanged();
		return stack.isEmpty();
	}

	public int countItem(Item item) {
		int count = 0;
		for (int i = 0; i < 41; i++)
			if (getItem(i).is(item))
				count += getItem(i).getCount();
		return count;
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		for (int i = 0; i < 41; i++)
			if (predicate.test(getItem(i)))
				return true;
		return false;
	}

	public void clearContent() {
		Collections.fill(items, ItemStack.EMPTY);
		Collections.fill(armor, ItemStack.EMPTY);
		Collections.fill(offhand, ItemStack.EMPTY);
	}

	@Override
	public void setChanged() {
		changes++;
	}

	public ListTag save(ListTag list) {
		for (int i = 0; i < 41; i++) {
			if (!getItem(i).isEmpty()) {
				CompoundTag tag = getItem(i).save();
				// Armour and offhand keep their 36 to 40 numbers here, while the game saves them
				// as 100 to 103 and 150.
				tag.putByte("Slot", (byte) i);
				list.add(tag);
			}
		}
		return list;
	}

	public void load(ListTag list) {
		clearContent();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.getCompound(i);
			setItem(tag.getByte("Slot") & 255, ItemStack.parse(tag));
		}
	}

}
