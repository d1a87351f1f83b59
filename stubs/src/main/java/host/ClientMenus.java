// Host stand-in (not a Minecraft or NeoForge class): opens and closes the client's copy of a menu the server opened,
// with the screen registered for its menu type.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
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
			Screen screen = MenuScreens.create(copy, client.player.getInventory(), title);
			if (screen != null)
				client.setScreen(screen);
			else
				client.show("menu opens: " + title.getString());
		});
	}

	static void look(Minecraft client, Consumer<String> out) {
		if (client.screen == null)
			return;
		out.accept("screen: " + client.screen.getTitle().getString());
		client.runAsClient(() -> {
			GuiGraphics drawn = new GuiGraphics();
			client.screen.render(drawn, -1, -1, 0);
			drawn.drawn.forEach(line -> out.accept("draws " + line));
			List<AbstractButton> buttons = buttons(client.screen);
			for (int i = 0; i < buttons.size(); i++)
				out.accept("button " + i + ": " + label(buttons.get(i)));
		});
	}

	private static List<AbstractButton> buttons(Screen screen) {
		List<AbstractButton> buttons = new ArrayList<>();
		for (AbstractWidget widget : screen.renderables)
			if (widget instanceof AbstractButton button && button.visible)
				buttons.add(button);
		return buttons;
	}

	/** A button's text, or the image it draws when it has none. */
	private static String label(AbstractButton button) {
		if (!button.getMessage().getString().isEmpty())
			return button.getMessage().getString();
		GuiGraphics drawn = new GuiGraphics();
		button.render(drawn, -1, -1, 0);
		return drawn.drawn.isEmpty() ? "(no label)" : drawn.drawn.get(0).replaceFirst(" at .*", "");
	}

	/** Presses button N of the open screen (in the order look lists them). */
	static void click(Minecraft client, int n) {
		if (client.screen == null)
			throw new IllegalArgumentException("No screen is open");
		List<AbstractButton> buttons = buttons(client.screen);
		if (n < 0 || n >= buttons.size())
			throw new IllegalArgumentException("The screen has no button " + n);
		client.runAsClient(() -> buttons.get(n).onPress());
	}

	/** A key press: the open screen gets it, else the mod's key mappings bound to it (as the game's keyboard handler). */
	static void key(Minecraft client, String keyName) {
		int code = -1;
		for (KeyMapping mapping : ClientRegistrations.KEY_MAPPINGS)
			if (mapping.getName().equalsIgnoreCase(keyName))
				code = mapping.getKeyCode();
		if (code < 0 && keyName.equalsIgnoreCase("ESCAPE"))
			code = GLFW.GLFW_KEY_ESCAPE;
		if (code < 0)
			throw new IllegalArgumentException("No key " + keyName + " (the mod's key mappings: "
					+ ClientRegistrations.KEY_MAPPINGS.stream().map(KeyMapping::getName).toList() + ")");
		int pressed = code;
		client.runAsClient(() -> {
			if (client.screen != null) {
				client.screen.keyPressed(pressed, 0, 0);
				return;
			}
			// With no screen open, Escape reaches only mod mappings bound to its code; the game's
			// keyboard handler would open the pause menu.
			for (KeyMapping mapping : ClientRegistrations.KEY_MAPPINGS) {
				if (mapping.getKeyCode() == pressed) {
					mapping.setDown(true);
					// The mapping is released at once, whereas in the game it stays down until the
					// key is let go.
					mapping.setDown(false);
				}
			}
		});
	}
}
