/*
 * Registers seven terminal menu types under ralrafen through one deferred register. Each is built
 * with IMenuTypeExtension.create, so its constructor receives the extra-data buffer sent when the
 * menu opens. The procedures here open these menus with ServerPlayer.openMenu and a block
 * position, and build the server-side menu from a buffer that holds that same position.
 */
package ralrafen.init;

import ralrafen.world.inventory.TerminalConfigGuiMenu;
import ralrafen.world.inventory.TerminalConnectGuiMenu;
import ralrafen.world.inventory.TerminalHomeGuiMenu;
import ralrafen.world.inventory.TerminalIndexGuiMenu;
import ralrafen.world.inventory.TerminalInventoryGuiMenu;
import ralrafen.world.inventory.TerminalRalrafenGuiMenu;
import ralrafen.world.inventory.TerminalSpecsGuiMenu;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RalrafenModMenus {
	/**
	 * Nothing in this register resolves until it has been added to an event bus and the registry
	 * event has run.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "ralrafen");
	/**
	 * The factory takes the window id, the player inventory and the extra-data buffer. On the
	 * client the buffer comes from the open packet, so the constructor must read exactly what the
	 * server writes: here, one block position.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<TerminalHomeGuiMenu>> TERMINAL_HOME_GUI = REGISTRY.register("terminal_home_gui", () -> IMenuTypeExtension.create(TerminalHomeGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TerminalConnectGuiMenu>> TERMINAL_CONNECT_GUI = REGISTRY.register("terminal_connect_gui", () -> IMenuTypeExtension.create(TerminalConnectGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TerminalSpecsGuiMenu>> TERMINAL_SPECS_GUI = REGISTRY.register("terminal_specs_gui", () -> IMenuTypeExtension.create(TerminalSpecsGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TerminalConfigGuiMenu>> TERMINAL_CONFIG_GUI = REGISTRY.register("terminal_config_gui", () -> IMenuTypeExtension.create(TerminalConfigGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TerminalIndexGuiMenu>> TERMINAL_INDEX_GUI = REGISTRY.register("terminal_index_gui", () -> IMenuTypeExtension.create(TerminalIndexGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TerminalRalrafenGuiMenu>> TERMINAL_RALRAFEN_GUI = REGISTRY.register("terminal_ralrafen_gui", () -> IMenuTypeExtension.create(TerminalRalrafenGuiMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<TerminalInventoryGuiMenu>> TERMINAL_INVENTORY_GUI = REGISTRY.register("terminal_inventory_gui", () -> IMenuTypeExtension.create(TerminalInventoryGuiMenu::new));

	/**
	 * Gives callers a menu's slots as a map from integer key to Slot.
	 */
	public interface MenuAccessor {
		Map<Integer, Slot> getSlots();
	}
}
