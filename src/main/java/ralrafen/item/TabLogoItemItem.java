package ralrafen.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Item with no behaviour; its only settings are 64 and Rarity.COMMON.
 */
public class TabLogoItemItem extends Item {
	public TabLogoItemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
