/*
 * Defines a plain item that uses default properties and has no behavior of its own.
 */
package ralrafen.item;

import net.minecraft.world.item.Item;

public class BoundingAcidItem extends Item {
	public BoundingAcidItem() {
		super(new Item.Properties());
	}
}
