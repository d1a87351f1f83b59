// Host stand-in (not a Minecraft or NeoForge class): fires the client-side registration events on the mod bus,
// since the stand-in plays the client too.
package host;

import net.neoforged.bus.api.IEventBus;

final class ClientRegistrations {
	private ClientRegistrations() {
	}

	/** The key mappings the mod registered; the console presses them by name. */
	static final java.util.List<net.minecraft.client.KeyMapping> KEY_MAPPINGS = new java.util.ArrayList<>();

	static void fire(IEventBus modBus) {
		modBus.post(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());
		KEY_MAPPINGS.addAll(modBus.post(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent()).registered);
		modBus.post(new net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent());
		modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
		net.minecraft.client.model.geom.EntityModelSet models = new net.minecraft.client.model.geom.EntityModelSet();
		models.onResourceManagerReload();
		net.minecraft.client.renderer.entity.EntityRenderers.created = net.minecraft.client.renderer.entity.EntityRenderers.createEntityRenderers(new net.minecraft.client.renderer.entity.EntityRendererProvider.Context(models));
	}
}
