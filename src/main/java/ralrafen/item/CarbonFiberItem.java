package ralrafen.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with no behaviour of its own; its only settings are 64 and Rarity.COMMON.
 */
public class CarbonFiberItem extends Item {
	public CarbonFiberItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
