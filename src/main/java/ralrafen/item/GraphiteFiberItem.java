package ralrafen.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with stack size 64 and common rarity, both of which are Item defaults.
 */
public class GraphiteFiberItem extends Item {
	public GraphiteFiberItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}
}
