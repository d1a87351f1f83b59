/*
 * Plays the private Ralrafen features through console lines as several players would: first entry
 * and region borders, invitations, visits, region limits, visitor permissions, locking and
 * kicking, the public dimension and persistence across a restart. Each player who enters the
 * private dimension gets a region 8192 blocks wide along x, and the tests read positions, chat
 * lines and border messages to see which region a player is in. The stored access, initialization
 * and location data are read directly after a restart to confirm they were saved.
 */
package ralrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

/** The core Ralrafen jobs, played from the console as two players would. */
class RalrafenCoreTest extends HostTestBase {
	private static final String PRIVATE = "ralrafen:ralrafen_dimension";

	/** Alice gets region 0 (x 0..4096) and Bob region 1 (x 8192..12288); both have entered. */
	private void bothEntered() {
		// Bob arrives at x 8200, inside region 1, so the first entry lands each player in their
		// own region.
		run("join Alice", "join Bob", "tp Alice " + PRIVATE + " 0 1 0", "tick 2", "tp Bob " + PRIVATE + " 8200 1 5", "tick 2");
	}

	private ServerPlayer p(String name) {
		return host.player(name);
	}

	@Test
	void firstEntryGivesASlotABorderAndRecordsEntry() {
		// Names of their own: the border sent is remembered per player for as long as the mod runs.
		String s = said("join Dana", "join Eve", "Dana /ralrafen home", "tp Dana " + PRIVATE + " 0 1 0", "tick 2", "tp Eve " + PRIVATE + " 5 1 5", "tick 1");
		// Home is refused for a player who has never entered.
		assertTrue(s.contains("[Dana] [chat] You must enter your own private Ralrafen at least once"));
		// Region 0 spans x 0 to 4096, so its border is centred at 2048 with size 4096.
		assertTrue(s.contains("[Dana] [border] world border centre 2048.0 2048.0 size 4096.0"));
		// Region 1 starts at 8192, so its centre is 8192 plus 2048, or 10240.
		assertTrue(s.contains("[Eve] [border] world border centre 10240.0 2048.0 size 4096.0"));
		// Eve stood in Dana's region without access: she is sent to her own region's entry.
		assertEquals(8320.5, p("Eve").getX());
		assertTrue(RalrafenInitializationData.get(host.server()).hasEntered(p("Dana").getUUID()));
	}

	@Test
	void inviteAcceptDeclineRevokeAndTheirRefusals() {
		bothEntered();
		// Covers self-invite, a duplicate pending invite, decline and a second decline with
		// nothing pending, accept, inviting someone who already has access, and revoke followed by
		// a second revoke.
		String s = said("Alice /ralrafen invite Alice", "Alice /ralrafen invite Bob", "Alice /ralrafen invite Bob", "Bob /ralrafen decline Alice", "Bob /ralrafen decline Alice",
				"Bob /ralrafen accept Alice", "Alice /ralrafen invite Bob", "Bob /ralrafen accept Alice", "Alice /ralrafen invite Bob", "Alice /ralrafen revoke Bob",
				"Alice /ralrafen revoke Bob");
		assertTrue(s.contains("[Alice] [chat] You cannot invite yourself."));
		assertTrue(s.contains("[Alice] [chat] Invitation sent to Bob."));
		assertTrue(s.contains("[Bob] [chat] Alice invited you to their Ralrafen."));
		assertTrue(s.contains("[Alice] [chat] Bob already has a pending invitation."));
		assertTrue(s.contains("[Bob] [chat] Invitation declined."));
		assertTrue(s.contains("[Alice] [chat] Bob declined your Ralrafen invitation."));
		assertTrue(s.contains("[Bob] [chat] You do not have a pending invitation from Alice."));
		assertTrue(s.contains("[Bob] [chat] You now have access to Alice's Ralrafen."));
		assertTrue(s.contains("[Alice] [chat] Bob already has access to your Ralrafen."));
		assertTrue(s.contains("[Alice] [chat] Revoked Bob's access to your Ralrafen."));
		assertTrue(s.contains("[Bob] [chat] Your access to Alice's Ralrafen was revoked."));
		assertTrue(s.contains("[Alice] [chat] Bob does not have access to your Ralrafen."));
	}

	@Test
	void visitLandsAtTheEntryOrTheSavedSpotAndHomeReturns() {
		bothEntered();
		// The first visit is refused without access; after accepting, Bob lands at region 0's
		// entry, x 128.5.
		String s = said("Bob /ralrafen visit Alice", "Alice /ralrafen invite Bob", "Bob /ralrafen accept Alice", "Bob /ralrafen visit Alice", "tick 1");
		assertTrue(s.contains("[Bob] [chat] You do not have access to that Ralrafen."));
		assertTrue(s.contains("[Bob] [chat] Visiting Alice's Ralrafen."));
		assertEquals(128.5, p("Bob").getX());
		// Bob moves inside Alice's region before going home, giving a spot that a later visit can
		// reuse.
		run("tp Bob " + PRIVATE + " 300 1 300", "tick 1", "Bob /ralrafen home", "tick 1");
		assertEquals(8200.0, p("Bob").getX(), "home takes the visitor back where he was before the visit");
		run("Bob /ralrafen visit Alice", "tick 1");
		assertEquals(300.0, p("Bob").getX(), "a second visit lands at the visitor's saved spot");
		// Exercises three refusals: a locked region, a player who joined but never entered, and a
		// visit started outside the private dimension.
		s = said("Alice send lock_ralrafen", "tick 1", "Bob /ralrafen visit Alice", "join Carol", "Bob /ralrafen visit Carol", "tp Bob minecraft:overworld 0 -60 0",
				"Bob /ralrafen visit Alice");
		assertTrue(s.contains("[Bob] [chat] That Ralrafen is currently locked."));
		assertTrue(s.contains("[Bob] [chat] That player does not have a Ralrafen yet."));
		assertTrue(s.contains("[Bob] [chat] You can only visit another player while inside the Private Ralrafen dimension."));
	}

	@Test
	void actionsOutsideTheRegionAreCancelledAndTheEdgePullsBack() {
		bothEntered();
		// x 5000 lies past region 0's edge at 4096, while x 5 lies inside it.
		run("setblock " + PRIVATE + " 5 1 5 minecraft:stone", "setblock " + PRIVATE + " 5000 1 5 minecraft:stone");
		assertTrue(host.breakBlock("Alice", 5, 1, 5));
		assertFalse(host.breakBlock("Alice", 5000, 1, 5));
		assertFalse(host.place("Alice", "minecraft:stone", 5000, 2, 5));
		assertTrue(host.place("Alice", "minecraft:stone", 6, 1, 6));
		assertFalse(host.use("Alice", 5000, 1, 5));
		// Bob is at x 8200, outside Alice's region, so her attack is cancelled.
		assertFalse(host.attack("Alice", "Bob"), "Bob stands outside Alice's region");
		// Teleporting past the edge pulls Alice back to x 4094, 2 inside the 4096 edge, and leaves
		// z alone.
		run("tp Alice " + PRIVATE + " 4200 1 100", "tick 1");
		assertEquals(4094.0, p("Alice").getX());
		assertEquals(100.0, p("Alice").getZ());
	}

	@Test
	void visitorPermissionsAreSetByTheOwnerAndEnforcedOnTrustedVisitors() {
		bothEntered();
		run("Alice /ralrafen invite Bob", "Bob /ralrafen accept Alice", "Bob /ralrafen visit Alice", "tick 1", "setblock " + PRIVATE + " 130 1 130 minecraft:chest");
		assertTrue(host.place("Bob", "minecraft:stone", 130, 1, 131));
		// Ids 0, 2 and 5 answer as Build, Containers and PvP; four of the five messages are
		// answered, id 3 being the silent one.
		String s = said("Alice send set_visitor_permission 0 false", "Alice send set_visitor_permission 2 false", "Alice send set_visitor_permission 5 true",
				"Alice send set_visitor_permission 4 false", "Alice send set_visitor_permission 3 false");
		assertTrue(s.contains("[Alice] [chat] Visitor Build permission: OFF"));
		assertTrue(s.contains("[Alice] [chat] Visitor Containers permission: OFF"));
		assertTrue(s.contains("[Alice] [chat] Visitor PvP permission: ON"));
		assertEquals(4, s.lines().filter(l -> l.contains("permission:")).count(), "id 3 answers nothing");
		// With Build off, a trusted visitor can neither place nor break.
		assertFalse(host.place("Bob", "minecraft:stone", 131, 1, 131));
		assertFalse(host.breakBlock("Bob", 130, 1, 131));
		assertFalse(host.use("Bob", 130, 1, 130), "containers are off");
		run("give Bob minecraft:diamond 1");
		assertFalse(host.useItem("Bob"), "item use is off");
		assertTrue(host.interact("Bob", "Alice"));
		// Interaction is allowed until id 1 is set to false.
		run("Alice send set_visitor_permission 1 false");
		assertFalse(host.interact("Bob", "Alice"), "interact is off");
		assertTrue(host.place("Alice", "minecraft:stone", 131, 1, 131), "never for the owner");
		// Both players stand inside Alice's region so that only the PvP permission decides the
		// attack.
		run("tp Alice " + PRIVATE + " 131 1 131", "tp Bob " + PRIVATE + " 132 1 132", "tick 1");
		assertTrue(host.attack("Bob", "Alice"), "PvP is on");
		run("Alice send set_visitor_permission 5 false");
		assertFalse(host.attack("Bob", "Alice"));
	}

	@Test
	void lockUnlockKickAllAndRevokeAll() {
		bothEntered();
		run("Alice /ralrafen invite Bob", "Bob /ralrafen accept Alice", "Bob /ralrafen visit Alice", "tick 1");
		// The second lock is refused as already locked.
		String s = said("Alice send lock_ralrafen", "Alice send lock_ralrafen", "tick 1");
		assertTrue(s.contains("[Alice] [chat] Ralrafen locked. 1 visitor(s) removed."));
		assertTrue(s.contains("[Bob] [chat] You were removed from that Ralrafen."));
		assertTrue(s.contains("[Alice] [chat] Your Ralrafen is already locked."));
		// The removed visitor is back in his own region, which starts at x 8192.
		assertTrue(p("Bob").getX() > 8192);
		// Unlock is sent twice to get the already-unlocked reply, then Bob revisits so kick-all
		// has one visitor to remove.
		s = said("Alice send unlock_ralrafen", "Alice send unlock_ralrafen", "Bob /ralrafen visit Alice", "tick 1", "Alice send kick_all_visitors", "tick 1");
		assertTrue(s.contains("[Alice] [chat] Ralrafen unlocked. Trusted players can enter again."));
		assertTrue(s.contains("[Alice] [chat] Your Ralrafen is already unlocked."));
		assertTrue(s.contains("[Alice] [chat] Kicked 1 visitor(s) from your Ralrafen."));
		// Revoke-all reports access removed from one player, no pending invites and one visitor
		// removed, after which Bob's visit is refused.
		s = said("Bob /ralrafen visit Alice", "tick 1", "Alice send revoke_all", "tick 1", "Bob /ralrafen visit Alice");
		assertTrue(s.contains("[Alice] [chat] Revoked access from 1 player(s). 0 pending invite(s) canceled. 1 visitor(s) removed."));
		assertTrue(s.contains("[Bob] [chat] You do not have access to that Ralrafen."));
		run("join Carol");
		// Carol joined but never entered, so she has no Ralrafen to kick from.
		assertTrue(said("Carol send kick_all_visitors").contains("[Carol] [chat] You do not have a Ralrafen yet."));
	}

	@Test
	void publicRalrafenAndExit() {
		// Entering the public dimension from the overworld stores (10, -60, 20) as the return
		// point.
		run("join Alice", "tp Alice minecraft:overworld 10 -60 20", "Alice send enter_public_ralrafen", "tick 1");
		assertEquals("ralrafen:public_ralrafen_dimension", p("Alice").level().dimension().location().toString());
		assertEquals(1.0, p("Alice").getY());
		// Exit from (40, 1, 40) returns to the stored overworld point and saves 40 as the public
		// spot.
		run("tp Alice ralrafen:public_ralrafen_dimension 40 1 40", "Alice send exit_ralrafen", "tick 1");
		assertEquals(10.0, p("Alice").getX(), "exit returns to the pushed return point");
		assertEquals(-60.0, p("Alice").getY());
		run("Alice send enter_public_ralrafen", "tick 1");
		assertEquals(40.0, p("Alice").getX(), "entry uses the spot saved on exit");
		// Logging out inside the public dimension also saves the spot, here z 60.
		run("tp Alice ralrafen:public_ralrafen_dimension 50 1 60", "leave Alice", "join Alice", "tp Alice minecraft:overworld 0 -60 0", "Alice send enter_public_ralrafen",
				"tick 1");
		assertEquals(60.0, p("Alice").getZ(), "logging out in public saves the spot");
		// Bob never left from outside, so exit has no return point and falls back to the overworld
		// spawn.
		String s = said("join Bob", "tp Bob " + PRIVATE + " 0 1 0", "tick 2", "Bob send exit_ralrafen", "tick 1");
		assertTrue(s.contains("[Bob] [chat] No outside return location was stored. Returning to the Overworld spawn."));
		assertEquals("minecraft:overworld", p("Bob").level().dimension().location().toString());
	}

	@Test
	void everythingSurvivesARestart() {
		bothEntered();
		// Builds state of every kind before the save and restart: Carol's region 2 and lock, Bob's
		// trust and saved spot, Carol's pending invite, Alice's Build permission and Alice's own
		// position.
		run("join Carol", "tp Carol " + PRIVATE + " 16400 1 5", "tick 2", "Alice /ralrafen invite Bob", "Bob /ralrafen accept Alice", "Alice /ralrafen invite Carol",
				"Bob /ralrafen visit Alice", "tick 1", "tp Bob " + PRIVATE + " 200 1 210", "tick 1", "Bob /ralrafen home", "Alice send set_visitor_permission 0 false",
				"Carol send lock_ralrafen", "tp Alice " + PRIVATE + " 77 1 88", "save", "restart", "join Alice", "join Bob", "join Carol", "tick 1");
		RalrafenAccessData data = RalrafenAccessData.get(host.server());
		// Slots are kept in order of first entry, so Alice keeps 0 and Bob keeps 1.
		assertEquals(0, data.getSlot(p("Alice").getUUID()));
		assertEquals(1, data.getSlot(p("Bob").getUUID()));
		assertTrue(data.canEnter(p("Alice").getUUID(), p("Bob").getUUID()));
		assertTrue(data.isLocked(p("Carol").getUUID()));
		assertTrue(RalrafenInitializationData.get(host.server()).hasEntered(p("Carol").getUUID()));
		assertTrue(said("Carol /ralrafen accept Alice").contains("[Carol] [chat] You now have access to Alice's Ralrafen."), "the invite was kept");
		run("Bob /ralrafen visit Alice", "tick 1");
		assertEquals(200.0, p("Bob").getX(), "the visitor's saved spot was kept");
		assertFalse(host.place("Bob", "minecraft:stone", 201, 1, 211), "the Build permission was kept");
		assertEquals(77.0, RalrafenLocationData.get(host.server()).getOwnPosition(p("Alice").getUUID()).x(), "the owner's saved position was kept");
	}
}
