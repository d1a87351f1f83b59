/*
 * Declares an item with default properties, so it uses the default stack size.
 */
package ralrafen.item;

import net.minecraft.world.item.Item;

public class DataHardwareItem extends Item {
	public DataHardwareItem() {
		super(new Item.Properties());
	}
}
