/*
 * Client-only subscriber. When entity renderers collect layer definitions, it binds each model's
 * LAYER_LOCATION to its createBodyLayer factory, so renderers can later bake the model at that
 * location.
 */
package ralrafen.init;

import ralrafen.client.model.ModelFabricator_modello_1;
import ralrafen.client.model.Modelmain_comupter_2;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class RalrafenModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelFabricator_modello_1.LAYER_LOCATION, ModelFabricator_modello_1::createBodyLayer);
		event.registerLayerDefinition(Modelmain_comupter_2.LAYER_LOCATION, Modelmain_comupter_2::createBodyLayer);
	}
}
