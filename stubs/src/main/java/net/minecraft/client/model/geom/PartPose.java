// Stand-in for net.minecraft.client.model.geom.PartPose (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.model.geom;

public record PartPose() {
	public static PartPose offset(float x, float y, float z) {
		// Offsets are dropped here; the game's pose keeps them.
		return new PartPose();
	}

	public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) {
		return new PartPose();
	}
}
