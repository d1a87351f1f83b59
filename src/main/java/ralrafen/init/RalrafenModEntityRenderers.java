/*
 * Binds each of seven mod entity types to its renderer on the client. The handler runs once, when
 * the renderer registration event fires.
 */
package ralrafen.init;

import ralrafen.client.renderer.RalrafenRift2Renderer;
import ralrafen.client.renderer.RalrafenRiftRenderer;
import ralrafen.client.renderer.DarknetRift2Renderer;
import ralrafen.client.renderer.DarknetRiftRenderer;
import ralrafen.client.renderer.DarknetRuptureRenderer;
import ralrafen.client.renderer.DataEntityRenderer;
import ralrafen.client.renderer.ObligatorRenderer;

import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this subscriber, and so the client-only renderer classes it references, from
 * being registered on a dedicated server.
 */
@EventBusSubscriber(Dist.CLIENT)
public class RalrafenModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(RalrafenModEntities.RALRAFEN_RIFT.get(), RalrafenRiftRenderer::new);
		event.registerEntityRenderer(RalrafenModEntities.DARKNET_RIFT.get(), DarknetRiftRenderer::new);
		event.registerEntityRenderer(RalrafenModEntities.OBLIGATOR.get(), ObligatorRenderer::new);
		event.registerEntityRenderer(RalrafenModEntities.DARKNET_RUPTURE.get(), DarknetRuptureRenderer::new);
		event.registerEntityRenderer(RalrafenModEntities.RALRAFEN_RIFT_2.get(), RalrafenRift2Renderer::new);
		event.registerEntityRenderer(RalrafenModEntities.DARKNET_RIFT_2.get(), DarknetRift2Renderer::new);
		event.registerEntityRenderer(RalrafenModEntities.DATA_ENTITY.get(), DataEntityRenderer::new);
	}
}
