/*
 * Defines an item with a durability of 100, which also makes it unstackable.
 */
package ralrafen.item;

import net.minecraft.world.item.Item;

public class WrenchItem extends Item {
	public WrenchItem() {
		super(new Item.Properties().durability(100));
	}
}
