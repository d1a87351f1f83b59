// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
	public record Cube() {
	}

	private final List<Cube> cubes = new ArrayList<>();

	public static CubeListBuilder create() {
		return new CubeListBuilder();
	}

	public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) {
		return this;
	}

	public CubeListBuilder mirror() {
		return mirror(true);
	}

	public CubeListBuilder mirror(boolean mirror) {
		return this;
	}

	/**
	 * Only counts the box: position, size and deformation are dropped, whereas the game keeps them
	 * for baking.
	 */
	public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) {
		cubes.add(new Cube());
		return this;
	}

	public List<Cube> getCubes() {
		return List.copyOf(cubes);
	}
}
