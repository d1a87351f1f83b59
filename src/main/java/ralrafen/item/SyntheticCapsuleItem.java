package ralrafen.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no use behaviour of its own.
 */
public class SyntheticCapsuleItem extends Item {
	public SyntheticCapsuleItem() {
		super(new Item.Properties());
	}
}
