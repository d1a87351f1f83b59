// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.effect;

public class MobEffect {
	private final String name;

	public MobEffect(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "minecraft:" + name;
	}
}
