// Stand-in for net.minecraft.client.multiplayer.PlayerInfo (Minecraft is not available here): only the members the mod calls.
// One entry of the client's tab list.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	private final GameType gameMode;

	public PlayerInfo(GameProfile profile, GameType gameMode) {
		// The profile is not kept here, unlike the game's entry.
		this.gameMode = gameMode;
	}

	public GameType getGameMode() {
		return gameMode;
	}
}
