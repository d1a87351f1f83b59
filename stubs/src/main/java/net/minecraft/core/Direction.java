// Stand-in for net.minecraft.core.Direction (Minecraft is not available here): only the members the mod calls.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	Direction(int x, int y, int z) {
	}

	/** The horizontal direction of a yaw, as the game turns rotations into facings (0 = south). */
	public static Direction fromYRot(double yRot) {
		int index = (int) Math.floor(yRot / 90.0D + 0.5D) & 3;
		return new Direction[] { SOUTH, WEST, NORTH, EAST }[index];
	}
}
