/*
 * Client-only subscriber that pairs each of the seven terminal menu types from RalrafenModMenus
 * with the screen constructor used when that menu opens. A menu type left out here has no screen
 * to show on the client.
 */
package ralrafen.init;

import ralrafen.client.gui.RalrafenTerminalGuiScreen;
import ralrafen.client.gui.TerminalConfigGuiScreen;
import ralrafen.client.gui.TerminalConnectGuiScreen;
import ralrafen.client.gui.TerminalHomeGuiScreen;
import ralrafen.client.gui.TerminalIndexGuiScreen;
import ralrafen.client.gui.TerminalInventoryGuiScreen;
import ralrafen.client.gui.TerminalSpecsGuiScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class RalrafenModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(RalrafenModMenus.TERMINAL_HOME_GUI.get(), TerminalHomeGuiScreen::new);
		event.register(RalrafenModMenus.TERMINAL_CONNECT_GUI.get(), TerminalConnectGuiScreen::new);
		event.register(RalrafenModMenus.TERMINAL_SPECS_GUI.get(), TerminalSpecsGuiScreen::new);
		event.register(RalrafenModMenus.TERMINAL_CONFIG_GUI.get(), TerminalConfigGuiScreen::new);
		event.register(RalrafenModMenus.TERMINAL_INDEX_GUI.get(), TerminalIndexGuiScreen::new);
		event.register(RalrafenModMenus.TERMINAL_RALRAFEN_GUI.get(), RalrafenTerminalGuiScreen::new);
		event.register(RalrafenModMenus.TERMINAL_INVENTORY_GUI.get(), TerminalInventoryGuiScreen::new);
	}

	/**
	 * A callback that takes an element type code, an element name and an untyped state value. Each
	 * implementer decides how to interpret and apply them.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
