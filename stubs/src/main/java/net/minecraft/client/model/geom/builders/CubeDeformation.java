// Stand-in for net.minecraft.client.model.geom.builders.CubeDeformation (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float growX, float growY, float growZ) {
	public CubeDeformation(float grow) {
		this(grow, grow, grow);
	}
}
