// Stand-in for net.minecraft.world.level.GameType (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public String getName() {
		return name().toLowerCase();
	}

	public static GameType byName(String name) {
		for (GameType t : values())
			if (t.getName().equals(name))
				return t;
		return SURVIVAL;
	}
}
