// Stand-in for net.minecraft.util.Mth (Minecraft is not available here): only the members the mod calls.
package net.minecraft.util;

public final class Mth {
	private Mth() {
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}
}
