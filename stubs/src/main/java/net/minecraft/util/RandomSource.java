// Stand-in for net.minecraft.util.RandomSource (Minecraft is not available here): only the members the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int nextInt(int bound);

	int nextInt();

	double nextDouble();

	float nextFloat();

	boolean nextBoolean();

	double nextGaussian();

	static RandomSource create() {
		return new Java(new Random());
	}

	static RandomSource create(long seed) {
		return new Java(new Random(seed));
	}

	record Java(Random random) implements RandomSource {
		public int nextInt(int bound) {
			return random.nextInt(bound);
		}

		public int nextInt() {
			return random.nextInt();
		}

		public double nextDouble() {
			return random.nextDouble();
		}

		public float nextFloat() {
			return random.nextFloat();
		}

		public boolean nextBoolean() {
			return random.nextBoolean();
		}

		public double nextGaussian() {
			return random.nextGaussian();
		}
	}
}
