// Host stand-in (not a Minecraft or NeoForge class): opens and closes the client's copy of a menu the server opened,
// with the screen registered for its menu type.
package host;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

final class ClientMenus {
	private ClientMenus() {
	}

	static void open(Minecraft client, ServerPlayer player, AbstractContainerMenu menu, Component title, RegistryFriendlyByteBuf extraData) {
		if (client == null)
			return;
		client.runAsClient(() -> {
			if (menu == null) {
				client.setScreen(null);
				client.player.containerMenu = client.player.inventoryMenu;
				return;
			}
			AbstractContainerMenu copy = menu.getType().create(menu.containerId, client.player.getInventory(), extraData);
			client.player.containerMenu = copy;
			client.show("menu opens: " + title.getString());
		});
	}

	static void look(Minecraft client, Consumer<String> out) {
		if (client.screen != null)
			out.accept("screen: " + client.screen.getTitle().getString());
	}
}
