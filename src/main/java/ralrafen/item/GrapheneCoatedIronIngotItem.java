package ralrafen.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties and no behaviour of its own.
 */
public class GrapheneCoatedIronIngotItem extends Item {
	public GrapheneCoatedIronIngotItem() {
		super(new Item.Properties());
	}
}
