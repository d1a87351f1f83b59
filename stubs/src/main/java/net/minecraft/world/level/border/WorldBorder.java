// Stand-in for net.minecraft.world.level.border.WorldBorder (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.border;

public class WorldBorder {
	private double centerX;
	private double centerZ;
	private double size = 5.9999968E7D;

	public void setCenter(double x, double z) {
		this.centerX = x;
		this.centerZ = z;
	}

	public void setSize(double size) {
		this.size = size;
	}

	/**
	 * Warnings are not kept here.
	 */
	public void setWarningBlocks(int blocks) {
	}

	public void setWarningTime(int time) {
	}

	public double getCenterX() {
		return centerX;
	}

	public double getCenterZ() {
		return centerZ;
	}

	public double getSize() {
		return size;
	}
}
