// Stand-in for net.minecraft.core.particles.ParticleType (Minecraft is not available here): only the members the mod calls.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public abstract class ParticleType<T extends ParticleOptions> {
	protected ParticleType(boolean overrideLimiter) {
	}

	@Override
	public String toString() {
		Object id = BuiltInRegistries.PARTICLE_TYPE.getKey(this);
		return id == null ? getClass().getSimpleName() : id.toString();
	}
}
