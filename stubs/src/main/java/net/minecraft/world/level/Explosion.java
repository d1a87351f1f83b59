// Stand-in for net.minecraft.world.level.Explosion (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level;

public class Explosion {
	private final double x, y, z;
	private final float radius;

	public Explosion(double x, double y, double z, float radius) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
	}

	public float radius() {
		return radius;
	}

	public net.minecraft.world.phys.Vec3 center() {
		return new net.minecraft.world.phys.Vec3(x, y, z);
	}
}
