/*
 * Drives a hosted server and its clients through console lines to check the mod's currencies,
 * prices, upgrades and the terminal inventory screen. Each test reads a player's variables both
 * from the server player and from that player's client copy, and reads prices from the world-level
 * map variables on the server or on a client level, so sync is checked alongside the server logic.
 * Purchases and upgrades are sent as button messages made from MSG plus a button id, and a "tick"
 * line lets the server apply them and push the results out before anything is asserted.
 */
package ralrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import ralrafen.init.RalrafenModItems;
import ralrafen.init.RalrafenModMenus;
import ralrafen.world.inventory.TerminalInventoryGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import ralrafen.network.RalrafenModVariables;
import ralrafen.network.RalrafenModVariables.MapVariables;
import ralrafen.network.RalrafenModVariables.PlayerVariables;
import ralrafen.procedures.HexTooltipProcedure;

/** Currencies, prices and upgrades, played from the console. */
class CurrencyTest extends HostTestBase {
	/**
	 * Console prefix for a button message; callers append a button id and three further numbers,
	 * all zero in every test here.
	 */
	private static final String MSG = "send ralrafen:terminal_upgrades_gui_buttons ";

	/**
	 * Server-side copy of the player's variables, so writes made through it are seen by the mod on
	 * its next tick.
	 */
	private PlayerVariables vars(String name) {
		return host.player(name).getData(RalrafenModVariables.PLAYER_VARIABLES);
	}

	/**
	 * The same attachment as seen by that player's client, used to prove values were sent, not
	 * just set.
	 */
	private PlayerVariables clientVars(String name) {
		return host.client(name).player.getData(RalrafenModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Prices live once per world on the overworld's map variables, not per player.
	 */
	private MapVariables prices() {
		return MapVariables.get(host.server().overworld());
	}

	/**
	 * The client level's view of the same map variables, filled only by what the server sent.
	 */
	private MapVariables clientPrices(String name) {
		Minecraft client = host.client(name);
		return MapVariables.get(client.level);
	}

	/**
	 * Tolerance is 0.5 % of the expected value plus 1e-9, so an expected 10 accepts 9.95 to 10.05
	 * and an expected 0 still needs a near-exact match.
	 */
	private static void near(double expected, double actual) {
		assertEquals(expected, actual, Math.abs(expected) * 0.005 + 1e-9, "within one client-side drift step");
	}

	@Test
	void maxOutIsForOperatorsOnly() {
		// Only Alice is made operator; Bob's identical command must fail as an unknown command and
		// leave his Hex at 0.
		String s = said("join Alice", "join Bob", "op Alice", "Alice /cs.max_out", "Bob /cs.max_out", "tick 1");
		assertEquals(10000, vars("Alice").HexAmount);
		assertEquals(10000, vars("Alice").VoltAmount);
		assertEquals(10000, vars("Alice").EchoAmount);
		assertEquals(10000, clientVars("Alice").EchoAmount);
		assertEquals(0, vars("Bob").HexAmount);
		assertTrue(s.contains("[Bob] [chat] Unknown or incomplete command"), s);
	}

	@Test
	void currencyPurchasesPayThePriceRaiseItAndTakeTheItems() {
		// Three scrap, two gold and four iron, so ids 15 to 17 leave two, one and three behind for
		// the bulk buys that follow.
		run("join Alice", "give Alice minecraft:netherite_scrap 3", "give Alice minecraft:gold_ingot 2", "give Alice minecraft:iron_ingot 4");
		ServerPlayer alice = host.player("Alice");
		// Ids 15, 16 and 17 each buy a single unit from a zero balance, so the amounts equal the
		// starting prices: Hex 2, Volt 5, Echo 10.
		run("Alice " + MSG + "15 0 0 0", "Alice " + MSG + "16 0 0 0", "Alice " + MSG + "17 0 0 0", "tick 1");
		assertEquals(2, vars("Alice").HexAmount);
		assertEquals(5, vars("Alice").VoltAmount);
		assertEquals(10, vars("Alice").EchoAmount);
		// Prices may drift in the tick after a purchase; the rise itself is checked exactly by what the
		// next units pay.
		near(2 * 1.0005, prices().HexPrice);
		// Each single purchase took exactly one item of its kind.
		assertEquals(2, alice.getInventory().countItem(Items.NETHERITE_SCRAP));
		assertEquals(1, alice.getInventory().countItem(Items.GOLD_INGOT));
		assertEquals(3, alice.getInventory().countItem(Items.IRON_INGOT));
		// All at once: each unit pays the price the one before left.
		double hex = prices().HexPrice, volt = prices().VoltPrice, echo = prices().EchoPrice;
		// Ids 18 to 20 spend every remaining item at once: two scrap, one gold and three iron.
		run("Alice " + MSG + "18 0 0 0", "Alice " + MSG + "19 0 0 0", "Alice " + MSG + "20 0 0 0", "tick 1");
		// Each unit pays the current price and then raises it by a factor of 1.0005, so two Hex
		// units add hex plus hex times 1.0005.
		assertEquals(2 + hex + hex * 1.0005, vars("Alice").HexAmount, 1e-9);
		assertEquals(5 + volt, vars("Alice").VoltAmount, 1e-9);
		// Three iron buy three Echo units at echo, echo times 1.0005 and echo times 1.0005
		// squared.
		assertEquals(10 + echo * (1 + 1.0005 + 1.0005 * 1.0005), vars("Alice").EchoAmount, 1e-9);
		// After three units the price has been raised three times, to echo times 1.0005 cubed,
		// within drift.
		near(echo * Math.pow(1.0005, 3), prices().EchoPrice);
		assertEquals(0, alice.getInventory().countItem(Items.NETHERITE_SCRAP) + alice.getInventory().countItem(Items.GOLD_INGOT) + alice.getInventory().countItem(Items.IRON_INGOT));
		// Without the item nothing changes.
		double before = prices().HexPrice;
		// Both a single-unit id and a bulk id are sent with no items left; neither may pay out or
		// move the price.
		run("Alice " + MSG + "15 0 0 0", "Alice " + MSG + "20 0 0 0", "tick 1");
		near(before, prices().HexPrice);
		assertEquals(2 + hex + hex * 1.0005, vars("Alice").HexAmount, 1e-9);
	}

	@Test
	void upgradesTakeTheirCostOnceAndRefuseWhenShortOrOwned() {
		// Alice is maxed out before the loop; Bob starts at zero in every currency.
		run("join Alice", "join Bob", "op Alice", "Alice /cs.max_out");
		// Ids 6 to 14 are the nine upgrades whose flags are asserted below.
		for (int id = 6; id <= 14; id++)
			run("Alice " + MSG + id + " 0 0 0");
		// Bob asks for upgrade 6 with nothing to pay, so it must be refused.
		run("Bob " + MSG + "6 0 0 0", "tick 1");
		PlayerVariables a = vars("Alice");
		assertTrue(a.AscentUpgrade && a.StrenghtUpgrade && a.EfficiencyUpgrade && a.SwiftnessUpgrade && a.ResistanceUpgrade && a.SkipItUpgrade && a.NoImpactUpgrade && a.SaturationUpgrade
				&& a.MobileUpgrade);
		// Totals for all nine upgrades: 3780 Echo, 928 Volt and 68 Hex.
		assertEquals(10000 - 3780, a.EchoAmount);
		assertEquals(10000 - 928, a.VoltAmount);
		assertEquals(10000 - 68, a.HexAmount);
		// The variables object a is still read after this, so a second request for an owned
		// upgrade must leave its balance unchanged.
		run("Alice " + MSG + "6 0 0 0", "tick 1");
		assertEquals(10000 - 3780, a.EchoAmount, "owned: nothing more is taken");
		assertFalse(vars("Bob").AscentUpgrade);
		// Enough Echo and Volt but one Hex short of Ascent's 24.
		vars("Bob").EchoAmount = 900;
		vars("Bob").VoltAmount = 240;
		vars("Bob").HexAmount = 23;
		// Ascent is refused for the missing Hex while Efficiency is granted from the same
		// balances.
		run("Bob " + MSG + "6 0 0 0", "Bob " + MSG + "8 0 0 0", "tick 1");
		assertFalse(vars("Bob").AscentUpgrade);
		assertTrue(vars("Bob").EfficiencyUpgrade, "Efficiency costs no Hex");
		// 900 minus 650 means Efficiency costs 250 Echo.
		assertEquals(650, vars("Bob").EchoAmount);
		assertEquals(23, vars("Bob").HexAmount);
	}

	@Test
	void upgradeEffectsInsideThePrivateRalrafenAndFlightTakenOutside() {
		// All nine upgrades are bought before the player enters the private dimension.
		run("join Alice", "op Alice", "Alice /cs.max_out");
		for (int id = 6; id <= 14; id++)
			run("Alice " + MSG + id + " 0 0 0");
		// Inside the private dimension the upgrades take effect on the following tick.
		run("tp Alice ralrafen:ralrafen_dimension 0 1 0", "tick 1");
		ServerPlayer alice = host.player("Alice");
		// A non-zero fall distance that must read 0 after one tick inside.
		alice.fallDistance = 5;
		String s = said("tick 1", "look Alice");
		// The look output shows flight was granted.
		assertTrue(s.contains("may fly"), s);
		// Five effects must be applied together, each checked separately so a failure names the
		// missing one.
		for (var effect : java.util.List.of(MobEffects.DIG_SPEED, MobEffects.DAMAGE_BOOST, MobEffects.DAMAGE_RESISTANCE, MobEffects.MOVEMENT_SPEED, MobEffects.SATURATION))
			assertTrue(alice.hasEffect(effect), effect.toString());
		assertEquals(0, alice.fallDistance);
		// Back in the overworld, flight granted inside must be taken away.
		s = said("tp Alice minecraft:overworld 0 -60 0", "tick 1", "look Alice");
		assertFalse(s.contains("may fly"), s);
		// A creative player's own flight must survive the tick that removes the upgrade's flight.
		alice.setGameMode(GameType.CREATIVE);
		alice.getAbilities().mayfly = true;
		run("tick 1");
		assertTrue(alice.getAbilities().mayfly, "creative players keep flight");
	}

	@Test
	void pricesArePerWorldSurviveARestartDriftAndReachEachClient() {
		run("join Alice", "join Bob", "tick 1");
		// A joining client receives the starting Echo price of 10.
		near(10, clientPrices("Bob").EchoPrice);
		// One iron buys one Echo unit, raising the price to 10 times 1.0005 on the server and on
		// both clients.
		run("give Alice minecraft:iron_ingot 1", "Alice " + MSG + "17 0 0 0", "tick 1");
		double echo = prices().EchoPrice;
		near(10 * 1.0005, echo);
		near(10 * 1.0005, clientPrices("Alice").EchoPrice);
		near(10 * 1.0005, clientPrices("Bob").EchoPrice);
		double shown = clientPrices("Bob").HexPrice;
		String[] tooltip = new String[1];
		// The tooltip is built on the client thread from the client level, so it shows the price
		// the client was sent, formatted as "##.##" (2.0 prints as "2").
		host.client("Bob").runAsClient(() -> tooltip[0] = HexTooltipProcedure.execute(host.client("Bob").level));
		assertTrue(tooltip[0].contains(new java.text.DecimalFormat("##.##").format(shown)), tooltip[0]);
		run("restart");
		// After a restart the exact saved value is expected back, hence the tight 1e-12 tolerance
		// instead of near.
		assertEquals(echo, prices().EchoPrice, 1e-12, "read back from the world folder");
		run("join Bob", "tick 1");
		// A client joining after the restart is sent the reloaded price.
		near(10 * 1.0005, clientPrices("Bob").EchoPrice);
		// Drift: each change is at most 0.5 % of the price it left.
		double volt = prices().VoltPrice;
		// Ticks until the Volt price changes, giving up after 5000 ticks, so a price that never
		// drifts fails the next assertion instead of looping forever.
		for (int i = 0; i < 5000 && prices().VoltPrice == volt; i++)
			host.tick(1);
		assertTrue(prices().VoltPrice != volt && Math.abs(prices().VoltPrice - volt) <= volt * 0.005, volt + " -> " + prices().VoltPrice);
	}

	@Test
	void playerVariablesReachTheClientAndSurviveDeathAndRestart() {
		// Upgrade 12 costs 500 Echo, 120 Volt and 10 Hex, as the 9500, 9880 and 9990 asserted
		// below show.
		run("join Alice", "op Alice", "Alice /cs.max_out", "Alice " + MSG + "12 0 0 0", "tick 1");
		assertEquals(9880, clientVars("Alice").VoltAmount);
		assertTrue(clientVars("Alice").NoImpactUpgrade);
		// The client copy is zeroed by hand so that only a fresh sync can bring 9990 back.
		clientVars("Alice").HexAmount = 0;
		run("tp Alice ralrafen:ralrafen_dimension 0 1 0", "tick 1");
		assertEquals(9990, clientVars("Alice").HexAmount, "sent on dimension change");
		// Respawn returns a new server player; the checks below read from it rather than from the
		// old player.
		ServerPlayer fresh = host.server().getPlayerList().respawn(host.player("Alice"), false);
		clientVars("Alice").HexAmount = 0;
		run("tick 1");
		assertEquals(9990, fresh.getData(RalrafenModVariables.PLAYER_VARIABLES).HexAmount, "kept through death");
		assertTrue(fresh.getData(RalrafenModVariables.PLAYER_VARIABLES).NoImpactUpgrade);
		assertEquals(9990, clientVars("Alice").HexAmount, "sent on respawn");
		// The values must come back from disk after restart and be sent to the client on login.
		run("restart", "join Alice", "tick 1");
		assertEquals(9500, vars("Alice").EchoAmount);
		assertEquals(9500, clientVars("Alice").EchoAmount, "sent on login");
		assertTrue(vars("Alice").NoImpactUpgrade);
	}

	/**
	 * Opens the terminal inventory menu for a player at a given block and returns the server-side
	 * menu. The block position is written into a new buffer handed to the menu factory, and the
	 * lambda passed to openMenu writes the same position into the opening data, so both sides see
	 * one block. The cast relies on openMenu having made this menu the player's current container.
	 */
	private TerminalInventoryGuiMenu openInventoryScreen(String name, BlockPos pos) {
		ServerPlayer player = host.player(name);
		player.openMenu(new MenuProvider() {
			@Override
			public Component getDisplayName() {
				return Component.literal("TerminalInventoryGui");
			}

			@Override
			public AbstractContainerMenu createMenu(int id, Inventory inventory, Player p) {
				RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
				buf.writeBlockPos(pos);
				return RalrafenModMenus.TERMINAL_INVENTORY_GUI.get().create(id, inventory, buf);
			}
		}, buf -> buf.writeBlockPos(pos));
		return (TerminalInventoryGuiMenu) player.containerMenu;
	}

	@Test
	void terminalInventoryScreenButtonsSlotImagesAndClose() {
		run("join Alice", "tick 1");
		// The block at (3, -60, 4) places the button sound at its centre, 3.50 -59.50 4.50.
		TerminalInventoryGuiMenu menu = openInventoryScreen("Alice", new BlockPos(3, -60, 4));
		// Button 0 plays the keyboard sound after a tick; the look output also lists button 5's
		// image.
		String s = said("look Alice", "Alice click 0");
		assertTrue(s.contains("button 5: image ralrafen:textures/screens/joystickbuttonupdown.png"), s);
		run("tick 1");
		assertTrue(host.player("Alice").level().soundsPlayed.contains("ralrafen:keyboard_button neutral at 3.50 -59.50 4.50"), host.player("Alice").level().soundsPlayed.toString());
		// Buttons 2 to 5 each light a joystick image for one tick, and it must be gone within the
		// next 10.
		String[][] joystick = { { "2", "joystick_left" }, { "3", "joystick_right" }, { "4", "joystick_down" }, { "5", "joystick_up" } };
		for (String[] j : joystick) {
			assertTrue(said("Alice click " + j[0], "tick 1", "look Alice").contains("draws image ralrafen:textures/screens/" + j[1] + ".png"), j[1]);
			assertFalse(said("tick 10", "look Alice").contains("/joystick_"), "unlit after 10 ticks");
		}
		((Slot) menu.getSlots().get(0)).set(new ItemStack(RalrafenModItems.NETCRACKER.get()));
		s = said("tick 2", "look Alice");
		assertTrue(vars("Alice").DarknetConnectionLinkCommand && clientVars("Alice").DarknetConnectionLinkCommand);
		assertTrue(s.contains("draws image ralrafen:textures/screens/darknetexec.png") && s.contains("datacrack_display.png"), s);
		((Slot) menu.getSlots().get(0)).set(new ItemStack(RalrafenModItems.DATA_EXTRACTOR.get()));
		s = said("tick 2", "look Alice");
		assertTrue(vars("Alice").DataExtractorInSlot && clientVars("Alice").DataExtractorInSlot);
		assertFalse(vars("Alice").DarknetConnectionLinkCommand || s.contains("darknetexec.png"), s);
		// Button 1 closes the screen, clears both flags and returns the slot's item to the player.
		s = said("Alice click 1", "tick 1");
		assertTrue(s.contains("[Alice] screen closes: TerminalInventoryGui"), s);
		assertFalse(vars("Alice").DataExtractorInSlot || clientVars("Alice").DataExtractorInSlot || vars("Alice").DarknetConnectionLinkCommand);
		assertEquals(1, host.player("Alice").getInventory().countItem(RalrafenModItems.DATA_EXTRACTOR.get()), "the slot's item goes back to the player");
	}
}
