/*
 * Opens the changelog page with the platform's URI handler, but only when called on the client
 * side.
 */
package ralrafen.procedures;

import net.minecraft.Util;
import net.minecraft.world.level.LevelAccessor;

public class ChangelogLinkOpenProcedure {
	public static void execute(LevelAccessor world) {
		if (world.isClientSide())
			Util.getPlatform().openUri("https://modrinth.com/mod/ralrafen/changelog");
	}
}
