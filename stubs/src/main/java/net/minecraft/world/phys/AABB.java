// Stand-in for net.minecraft.world.phys.AABB (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.phys;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public static AABB ofSize(Vec3 center, double dx, double dy, double dz) {
		return new AABB(center.x - dx / 2, center.y - dy / 2, center.z - dz / 2, center.x + dx / 2, center.y + dy / 2, center.z + dz / 2);
	}

	public AABB inflate(double d) {
		return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
	}

	public boolean contains(double x, double y, double z) {
		return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
	}
}
