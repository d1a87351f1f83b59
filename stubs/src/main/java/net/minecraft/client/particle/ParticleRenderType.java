// Stand-in for net.minecraft.client.particle.ParticleRenderType (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.particle;

public interface ParticleRenderType {
	ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType() {
	};
}
