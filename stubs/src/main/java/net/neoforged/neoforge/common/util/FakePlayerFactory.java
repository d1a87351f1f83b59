// Stand-in for net.neoforged.neoforge.common.util.FakePlayerFactory (NeoForge is not available here): only the members the mod calls.
package net.neoforged.neoforge.common.util;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
	private static final Map<ServerLevel, FakePlayer> FAKE_PLAYERS = new WeakHashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level) {
		return FAKE_PLAYERS.computeIfAbsent(level, l -> new FakePlayer(l, MINECRAFT));
	}
}
