// Stand-in for net.neoforged.neoforge.common.util.FakePlayer (NeoForge is not available here): only the members the mod calls.
// A server player that no client stands behind and that is in no level's entity list.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, GameProfile name) {
		super(level.getServer(), level, name);
	}
}
