// Stand-in for net.minecraft.util.RandomSource (Minecraft is not available here): only the members the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int nextInt(int bound);

	double nextDouble();

	float nextFloat();

	static RandomSource create() {
		return new Java(new Random());
	}

	record Java(Random random) implements RandomSource {
		public int nextInt(int bound) {
			return random.nextInt(bound);
		}

		public double nextDouble() {
			return random.nextDouble();
		}

		public float nextFloat() {
			return random.nextFloat();
		}
	}
}
