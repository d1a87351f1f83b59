/*
 * Declares an item whose stacks hold at most one, with other properties left at default.
 */
package ralrafen.item;

import net.minecraft.world.item.Item;

public class NetcrackerItem extends Item {
	public NetcrackerItem() {
		super(new Item.Properties().stacksTo(1));
	}
}
