package ralrafen.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Particle types for the "ralrafen" namespace.
 */
public class RalrafenModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "ralrafen");
	/**
	 * False means the particle is not forced to show when the client's particle setting is
	 * reduced.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RALRAFEN_DIMENSION_PARTICLES = REGISTRY.register("ralrafen_dimension_particles", () -> new SimpleParticleType(false));
}
