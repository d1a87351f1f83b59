/*
 * Drives the mod's terminal through text commands to a host (players join, place and use blocks,
 * click screen buttons, advance ticks) and checks what the server and each client then hold. The
 * helpers build the 3x3x3 casing a terminal needs, bring a player to the Home tab, read the open
 * screen's title and press buttons found by the end of their label key. Player variables are read
 * from both the server player and the client player, so a passing pair of assertions also shows
 * the value reached the client.
 */
package ralrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ralrafen.network.RalrafenModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.Level;

/** The terminal: its block and casing structure, its screen and the five tabs, played from the console. */
class TerminalTest extends HostTestBase {
	/**
	 * Dimension ids in the form that dimension().location() prints. PRIVATE is where the Connect
	 * tab's private path leads, and jobE builds its terminal there.
	 */
	private static final String OVERWORLD = "minecraft:overworld";
	private static final String PRIVATE = "ralrafen:ralrafen_dimension";

	/** The 3x3x3 casing on the -z side of a terminal at (x, y, z), as the placement procedure checks it first. */
	private void casing(String dim, int x, int y, int z) {
		// dz runs 1 to 3 and is subtracted, so all 27 blocks lie directly behind the terminal. For
		// a terminal at 2 -60 4 they fill x 1..3, y -61..-59 and z 1..3.
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				for (int dz = 1; dz <= 3; dz++)
					run("setblock " + dim + " " + (x + dx) + " " + (y + dy) + " " + (z - dz) + " ralrafen:virtual_machine_casing");
	}

	/** A connected terminal at 2 -60 4 in the overworld; the player enters the Home tab from its screen. */
	private void home(String name) {
		// Joining only when the player is absent lets home run again for the same player after a
		// screen has closed, and for a second player at the same terminal.
		if (host.server().getPlayerList().getPlayerByName(name) == null)
			run("join " + name);
		// The casing and terminal are built only while the spot is air, so later calls reuse the
		// first terminal instead of placing over it.
		if (host.level(OVERWORLD).getBlockState(new net.minecraft.core.BlockPos(2, -60, 4)).isAir()) {
			casing(OVERWORLD, 2, -60, 4);
			run("setblock " + OVERWORLD + " 2 -60 4 ralrafen:terminal");
		}
		// Using the terminal opens the entry screen, whose button 0 is the enter button checked in
		// jobB; pressing it leads to Home.
		run(name + " use 2 -60 4", "tick 1", name + " click 0", "tick 1");
		assertEquals("TerminalHomeGui", screen(name));
	}

	private String screen(String name) {
		Minecraft client = host.client(name);
		// Null when no screen is open. Otherwise it is the title string, which the tests compare
		// with names such as TerminalHomeGui.
		return client.screen == null ? null : client.screen.getTitle().getString();
	}

	/**
	 * The server player's copy of the mod's variables. clientVars reads the client player's copy,
	 * so comparing the two checks the sync.
	 */
	private RalrafenModVariables.PlayerVariables vars(String name) {
		return host.player(name).getData(RalrafenModVariables.PLAYER_VARIABLES);
	}

	private RalrafenModVariables.PlayerVariables clientVars(String name) {
		return host.client(name).player.getData(RalrafenModVariables.PLAYER_VARIABLES);
	}

	/** Presses the button of the open screen whose label key ends with "button_" + name, by its number in look's list. */
	private List<String> press(String name, String button) {
		// Buttons are taken from renderables in order, so the index i found here is the number
		// handed to the host's click command.
		List<AbstractButton> buttons = host.client(name).screen.renderables.stream().filter(w -> w instanceof AbstractButton).map(w -> (AbstractButton) w).toList();
		// The first button whose key ends with ".button_" plus the given name is pressed, so "f2"
		// needs a key ending in ".button_f2". A button whose message is not a MutableComponent is
		// never matched.
		for (int i = 0; i < buttons.size(); i++)
			if (buttons.get(i).getMessage() instanceof MutableComponent c && c.getKey().endsWith(".button_" + button))
				return run(name + " click " + i, "tick 1");
		throw new AssertionError("no button " + button + " on " + screen(name));
	}

	private boolean draws(String name, String image) {
		// True when look lists the texture as drawn. For example, draws(name, "lockedicon") looks
		// for ralrafen:textures/screens/lockedicon.png.
		return said("look " + name).contains("draws image ralrafen:textures/screens/" + image + ".png");
	}

	@Test
	void jobA_placingBesideTheCasingConnectsTheTerminal() {
		run("join Alice");
		casing(OVERWORLD, 2, -60, 4);
		Level level = host.level(OVERWORLD);
		String s = said("Alice place ralrafen:terminal 2 -60 4");
		assertTrue(s.contains("[Alice] [action bar] §2{ §fTerminal Connected §2}"));
		// The two prefixes differ by the " at" after the name, so this count leaves out the _2
		// particles. The 60 here plus the 20 below make the 80 that must stay unchanged at the
		// end.
		assertEquals(60, level.particlesAdded.stream().filter(p -> p.startsWith("ralrafen:terminal_connected_particles at")).count());
		assertEquals(20, level.particlesAdded.stream().filter(p -> p.startsWith("ralrafen:terminal_connected_particles_2 at")).count());
		// Anywhere else nothing happens; a casing with one block missing is not complete.
		run("setblock " + OVERWORLD + " 11 -61 13 ralrafen:virtual_machine_casing");
		casing(OVERWORLD, 20, -60, 4);
		// Removes the far top corner (x+1, y+1, z-3) of the casing behind 20 -60 4, leaving 26 of
		// its 27 blocks.
		run("setblock " + OVERWORLD + " 21 -59 1 minecraft:air");
		s = said("Alice place ralrafen:terminal 12 -60 14", "Alice place ralrafen:terminal 20 -60 4");
		assertFalse(s.contains("Terminal Connected"));
		assertEquals(80, level.particlesAdded.size());
	}

	@Test
	void jobA_theOtherSidesAreCheckedToo() {
		run("join Alice");
		// The +x side: three full layers; without the far layer's centre the terminal does not open.
		for (int dx = 1; dx <= 3; dx++)
			for (int dy = -1; dy <= 1; dy++)
				for (int dz = -1; dz <= 1; dz++)
					run("setblock " + OVERWORLD + " " + (5 + dx) + " " + (-60 + dy) + " " + (5 + dz) + " ralrafen:virtual_machine_casing");
		// The +x casing fills x 6..8, y -61..-59 and z 4..6 beside the terminal at 5 -60 5, and
		// placing the terminal connects it.
		assertTrue(said("Alice place ralrafen:terminal 5 -60 5").contains("Terminal Connected"));
		// The terminal was already connected when placed, so a refused use shows the structure is
		// checked again on every use.
		run("setblock " + OVERWORLD + " 8 -60 5 minecraft:air", "Alice use 5 -60 5");
		assertNull(screen("Alice"));
		run("setblock " + OVERWORLD + " 8 -60 5 ralrafen:virtual_machine_casing", "Alice use 5 -60 5");
		assertEquals("TerminalRalrafenGui", screen("Alice"));
	}

	@Test
	void jobB_rightClickOpensTheTerminalScreenOnlyWithTheStructure() {
		// Nothing touches 9 -60 9, so this use runs with no casing at all.
		run("join Alice", "setblock " + OVERWORLD + " 9 -60 9 ralrafen:terminal", "Alice use 9 -60 9", "tick 1");
		assertNull(screen("Alice"));
		assertTrue(host.level(OVERWORLD).soundsPlayed.isEmpty());
		casing(OVERWORLD, 2, -60, 4);
		String s = said("setblock " + OVERWORLD + " 2 -60 4 ralrafen:terminal", "Alice use 2 -60 4");
		assertTrue(s.contains("[Alice] screen opens: TerminalRalrafenGui"));
		// The open sound is played at the block's centre, each coordinate plus 0.5.
		assertEquals("ralrafen:terminal_open_sound neutral at 2.50 -59.50 4.50", host.level(OVERWORLD).soundsPlayed.get(0));
		// This is the button 0 that home clicks to reach the Home tab.
		assertTrue(said("look Alice").contains("button 0: image ralrafen:textures/screens/enterbutton.png"));
	}

	@Test
	void jobC_theTabsFollowButtonsFunctionKeysAndTheJoystick() {
		home("Alice");
		// Tab numbers as these tests record them: 1 Home, 2 Connect, 3 Specs, 4 Config (seen in
		// jobE) and 5 Index.
		assertEquals(1, vars("Alice").RecOpenedTerminalTab);
		press("Alice", "connect");
		assertEquals("TerminalConnectGui", screen("Alice"));
		assertEquals(2, vars("Alice").RecOpenedTerminalTab);
		// F2 steps forward and F3 steps back, wrapping between 1 and 5. From Connect (2) the
		// presses give 3, 2, 1, then 5 (F3 wraps below 1), then 1 (F2 wraps above 5).
		String[] keys = { "f2", "f3", "f3", "f3", "f2" };
		String[] tabs = { "TerminalSpecsGui", "TerminalConnectGui", "TerminalHomeGui", "TerminalIndexGui", "TerminalHomeGui" };
		int[] numbers = { 3, 2, 1, 5, 1 };
		for (int i = 0; i < keys.length; i++) {
			press("Alice", keys[i]);
			assertEquals(tabs[i], screen("Alice"), keys[i]);
			assertEquals(numbers[i], vars("Alice").RecOpenedTerminalTab);
			assertEquals(numbers[i], clientVars("Alice").RecOpenedTerminalTab);
		}
		assertTrue(host.client("Alice").level.soundsPlayed.get(0).startsWith("ralrafen:keyboard_button neutral"), "the key sound plays on the client");
		// The joystick: right steps forward with direction 3 lit, left steps back with 1, for 10 ticks.
		press("Alice", "joystick_right");
		assertEquals("TerminalConnectGui", screen("Alice"));
		// Direction numbers seen here: 1 left, 2 up, 3 right, 4 down.
		assertEquals(3, vars("Alice").JoystickDirection);
		assertTrue(draws("Alice", "joystick_right"));
		run("tick 10");
		assertEquals(0, clientVars("Alice").JoystickDirection);
		assertFalse(draws("Alice", "joystick_right"));
		press("Alice", "joystick_left");
		assertEquals("TerminalHomeGui", screen("Alice"));
		assertEquals(1, vars("Alice").RecOpenedTerminalTab);
		assertEquals(1, vars("Alice").JoystickDirection);
		// Each later joystick press comes after the previous direction's 10 ticks have run out.
		run("tick 10");
		press("Alice", "joystick_up");
		assertEquals(2, vars("Alice").JoystickDirection);
		assertEquals("TerminalHomeGui", screen("Alice"), "up and down only light their direction");
		run("tick 10");
		press("Alice", "joystick_down");
		assertEquals(4, vars("Alice").JoystickDirection);
		assertTrue(draws("Alice", "joystick_down"));
		// F9 closes the screen and reopens the recorded tab 10 ticks later.
		press("Alice", "index");
		// press returns the output of the click and its tick, joined here to find the close line.
		String s = String.join("\n", press("Alice", "f9"));
		assertTrue(s.contains("[Alice] screen closes: TerminalIndexGui"));
		assertNull(screen("Alice"));
		// press already ran one tick, so nine more make the 10 after which the recorded Index tab
		// reopens.
		run("tick 9");
		assertEquals("TerminalIndexGui", screen("Alice"));
		// F4 only plays the key sound.
		press("Alice", "f4");
		assertEquals("TerminalIndexGui", screen("Alice"));
	}

	@Test
	void jobD_connectEntersPrivateOrPublicNearAVirtualMachineAndLocks() {
		home("Alice");
		press("Alice", "connect");
		// No virtual machine block is near the terminal yet, so the private path fails. The screen
		// closes and the action bar reports it.
		String s = String.join("\n", press("Alice", "private"));
		assertTrue(s.contains("[Alice] screen closes: TerminalConnectGui"));
		assertTrue(s.contains("[Alice] [action bar] §2{§f Virtual Machine not detected §2}"));
		// The failed attempt closed the screen, so Home has to be entered again.
		home("Alice");
		press("Alice", "connect");
		assertTrue(String.join("\n", press("Alice", "public")).contains("Virtual Machine not detected"));
		assertEquals(OVERWORLD, host.player("Alice").level().dimension().location().toString());
		// Lock and unlock: the server locks the region and the lock icon follows.
		home("Alice");
		press("Alice", "connect");
		assertTrue(String.join("\n", press("Alice", "lock")).contains("[Alice] [chat] Ralrafen locked."));
		// The lock is kept per player UUID in RalrafenAccessData on the server, while the icon is
		// checked in what the client draws.
		assertTrue(RalrafenAccessData.get(host.server()).isLocked(host.player("Alice").getUUID()));
		assertTrue(draws("Alice", "lockedicon"));
		// Unlock is pressed on the same Connect screen, which the lock left open.
		press("Alice", "unlock");
		assertFalse(RalrafenAccessData.get(host.server()).isLocked(host.player("Alice").getUUID()));
		assertFalse(draws("Alice", "lockedicon"));
		// With a virtual machine within the search around the terminal both ways lead in.
		run("setblock " + OVERWORLD + " 3 -60 5 ralrafen:virtual_machine_bounding_box");
		press("Alice", "private");
		run("tick 1");
		assertEquals(PRIVATE, host.player("Alice").level().dimension().location().toString());
		// Bob joins and reuses the terminal that home already built, now with the virtual machine
		// beside it.
		home("Bob");
		press("Bob", "connect");
		press("Bob", "public");
		run("tick 1");
		assertEquals("ralrafen:public_ralrafen_dimension", host.player("Bob").level().dimension().location().toString());
	}

	@Test
	void jobE_configButtonsSetTheVisitorPermissionsAndTheirIcons() {
		// Both players are moved into PRIVATE, Alice at 128 1 128 and Bob far off at 8200 1 5,
		// with two ticks after each move.
		run("join Alice", "join Bob", "tp Alice " + PRIVATE + " 128 1 128", "tick 2", "tp Bob " + PRIVATE + " 8200 1 5", "tick 2");
		// The casing lies at z 131..133 behind the terminal at 130 1 134, so the terminal opens in
		// this dimension as it does in the overworld.
		casing(PRIVATE, 130, 1, 134);
		run("setblock " + PRIVATE + " 130 1 134 ralrafen:terminal", "Alice use 130 1 134", "tick 1", "Alice click 0", "tick 1");
		press("Alice", "config");
		assertEquals(4, vars("Alice").RecOpenedTerminalTab);
		RalrafenPermissionData perms = RalrafenPermissionData.get(host.server());
		var alice = host.player("Alice").getUUID();
		// Each name n has buttons n_off and n_on and icon textures perm_n_off and perm_n_on.
		String[] names = { "build", "interact", "containers", "item_use", "pvp" };
		for (String n : names)
			press("Alice", n + "_off");
		// The values are all false or all true, so the assertion holds whatever order the record
		// gives these five fields.
		assertEquals(new RalrafenPermissionData.VisitorPermissions(false, false, false, false, false), perms.getPermissions(alice));
		for (String n : names)
			assertTrue(draws("Alice", "perm_" + n + "_off"), n);
		for (String n : names)
			press("Alice", n + "_on");
		assertEquals(new RalrafenPermissionData.VisitorPermissions(true, true, true, true, true), perms.getPermissions(alice));
		assertTrue(draws("Alice", "perm_pvp_on"));
		assertTrue(clientVars("Alice").PermPVPToggle);
		// The trusted visitor then meets what the owner set.
		run("Alice /ralrafen invite Bob", "Bob /ralrafen accept Alice", "Bob /ralrafen visit Alice", "tick 1");
		// host.place reports whether Bob's placement went through. The two spots differ, so the
		// second stone does not land on the first.
		assertTrue(host.place("Bob", "minecraft:stone", 126, 1, 126));
		// Alice's Config screen is still open, so build_off can be pressed while Bob is visiting.
		press("Alice", "build_off");
		assertFalse(host.place("Bob", "minecraft:stone", 125, 1, 126));
	}

	@Test
	void jobF_closingTheHomeTabClearsTheConnectionLink() {
		home("Alice");
		// The flag is set on the server copy only; markSyncDirty and one tick bring it to the
		// client, where Home then draws ralrafenexec.
		vars("Alice").RalrafenConnectionLinkCommand = true;
		vars("Alice").markSyncDirty();
		run("tick 1");
		assertTrue(draws("Alice", "ralrafenexec"));
		String s = said("Alice esc", "tick 1");
		assertTrue(s.contains("[Alice] screen closes: TerminalHomeGui"));
		assertFalse(vars("Alice").RalrafenConnectionLinkCommand);
		assertFalse(clientVars("Alice").RalrafenConnectionLinkCommand);
		assertEquals(host.player("Alice").inventoryMenu, host.player("Alice").containerMenu, "the server's menu is closed too");
	}

	@Test
	void jobG_theExitKeyLeavesRalrafen() {
		// Pressed while the player is already in the overworld, the exit key leaves her there.
		run("join Alice", "Alice key key.ralrafen.exit_ralrafen", "tick 2");
		assertEquals(OVERWORLD, host.player("Alice").level().dimension().location().toString());
		// Home's Public button: the change of dimension replaces the terminal screen, so the key reaches the mapping.
		run("setblock " + OVERWORLD + " 3 -60 5 ralrafen:virtual_machine_bounding_box");
		home("Alice");
		press("Alice", "public");
		run("tick 2");
		assertEquals("ralrafen:public_ralrafen_dimension", host.player("Alice").level().dimension().location().toString());
		assertNull(screen("Alice"));
		run("Alice key key.ralrafen.exit_ralrafen", "tick 1");
		assertEquals(OVERWORLD, host.player("Alice").level().dimension().location().toString());
		// The exit lands at x 0.5 and z 0.5, the centre of block column 0, 0.
		assertEquals(0.5, host.player("Alice").getX(), 0.01);
		assertEquals(0.5, host.player("Alice").getZ(), 0.01);
	}
}
