package ralrafen.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no behaviour of its own.
 */
public class QuantumCoreItem extends Item {
	public QuantumCoreItem() {
		super(new Item.Properties());
	}
}
