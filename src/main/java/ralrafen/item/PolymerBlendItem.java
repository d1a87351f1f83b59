/*
 * Defines a plain item that uses default properties and has no behavior of its own.
 */
package ralrafen.item;

import net.minecraft.world.item.Item;

public class PolymerBlendItem extends Item {
	public PolymerBlendItem() {
		super(new Item.Properties());
	}
}
