package ralrafen.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no use behaviour of its own.
 */
public class MobileTerminalItem extends Item {
	public MobileTerminalItem() {
		super(new Item.Properties());
	}
}
