/*
 * Defines a plain common-rarity item that stacks to 64 and adds no behaviour.
 */
package ralrafen.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TabLogoItemItem extends Item {
	public TabLogoItemItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
