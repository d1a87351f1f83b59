// Stand-in for net.neoforged.neoforge.capabilities.Capabilities (NeoForge is not available here): only the members the mod calls.
// NeoForge gives every player an item handler over the whole inventory (main, armour, offhand); that provider is registered here.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.PlayerInvWrapper;

public final class Capabilities {
	private Capabilities() {
	}

	public static final class ItemHandler {
		public static final EntityCapability<IItemHandler, Void> ENTITY = EntityCapability.create(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"), IItemHandler.class, Void.class);

		static {
			ENTITY.registerProvider(Player.class, (player, context) -> new PlayerInvWrapper(player.getInventory()));
		}

		private ItemHandler() {
		}
	}
}
