// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor STONE = new MapColor(11, 7368816);
	public static final MapColor METAL = new MapColor(6, 10987431);
	public static final MapColor COLOR_GRAY = new MapColor(21, 4673362);
	public static final MapColor COLOR_LIGHT_GREEN = new MapColor(19, 8368696);
	public static final MapColor DIRT = new MapColor(10, 9923917);
	public static final MapColor GRASS = new MapColor(1, 8368696);

	/**
	 * Id and colour are dropped.
	 */
	private MapColor(int id, int col) {
	}
}
