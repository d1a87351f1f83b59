/*
 * Checks that the last position a player held in the overworld and in the private dimension is
 * stored in separate fields and sent to the player's client.
 */
package ralrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import ralrafen.network.RalrafenModVariables;

/** The old-version classes this version calls. */
class OldVersionTest extends HostTestBase {
	@Test
	void playerLocationsAreRecordedPerDimensionAndReachTheClient() {
		// Two ticks after each teleport give the mod time to record the position before the player
		// moves on.
		run("join Alice", "tp Alice minecraft:overworld 10 -60 20", "tick 2", "tp Alice ralrafen:ralrafen_dimension 5 1 6", "tick 2");
		RalrafenModVariables.PlayerVariables server = host.player("Alice").getData(RalrafenModVariables.PLAYER_VARIABLES);
		RalrafenModVariables.PlayerVariables client = Minecraft.CLIENTS.get(host.player("Alice").getUUID()).player.getData(RalrafenModVariables.PLAYER_VARIABLES);
		// The same six coordinates must match on the server player and on the client looked up by
		// UUID.
		for (RalrafenModVariables.PlayerVariables vars : new RalrafenModVariables.PlayerVariables[] { server, client }) {
			assertEquals(10.0, vars.Overworld_X);
			assertEquals(-60.0, vars.Overworld_Y);
			assertEquals(20.0, vars.Overworld_Z);
			assertEquals(5.0, vars.Ralrafen_X);
			assertEquals(1.0, vars.Ralrafen_Y);
			assertEquals(6.0, vars.Ralrafen_Z);
		}
	}
}
