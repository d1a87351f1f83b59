/*
 * On the client, ties the dimension particle type to its provider. registerSpriteSet hands the
 * provider factory the sprite set loaded for that type, and the provider then builds each
 * particle.
 */
package ralrafen.init;

import ralrafen.client.particle.RalrafenDimensionParticlesParticle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class RalrafenModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(RalrafenModParticleTypes.RALRAFEN_DIMENSION_PARTICLES.get(), RalrafenDimensionParticlesParticle::provider);
	}
}
