// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft is not available here): only the members the mod calls.
// The client's view of a level: it sees the same blocks as the server level of its dimension.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ServerLevel mirror) {
		super(mirror.dimension(), true, mirror::generatedAt, mirror.changedBlocks());
	}
}
