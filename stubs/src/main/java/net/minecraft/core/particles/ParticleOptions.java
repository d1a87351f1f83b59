// Stand-in for net.minecraft.core.particles.ParticleOptions (Minecraft is not available here): only the members the mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
