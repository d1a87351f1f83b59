/*
 * Registers the mod's particle types as deferred holders under the ralrafen namespace. Each is a
 * SimpleParticleType that carries no extra data, so spawning one needs only the type, a position
 * and a velocity. RalrafenModParticles binds a client provider to RALRAFEN_DIMENSION_PARTICLES.
 */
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
	 * The false argument means the type does not override the client's particle limiter, so it
	 * follows the player's particle setting. The same holds for every type below.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RALRAFEN_DIMENSION_PARTICLES = REGISTRY.register("ralrafen_dimension_particles", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DARKNET_BLOCK_PARTICLE = REGISTRY.register("darknet_block_particle", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DARKNET_BLOCK_PARTICLE_2 = REGISTRY.register("darknet_block_particle_2", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLACK_WALL_PATHWAY_PARTICLE = REGISTRY.register("black_wall_pathway_particle", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TERMINAL_CONNECTED_PARTICLES = REGISTRY.register("terminal_connected_particles", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TERMINAL_CONNECTED_PARTICLES_2 = REGISTRY.register("terminal_connected_particles_2", () -> new SimpleParticleType(false));
}
