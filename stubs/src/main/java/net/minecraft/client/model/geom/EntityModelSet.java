// Stand-in for net.minecraft.client.model.geom.EntityModelSet (Minecraft is not available here): only the members the mod calls.
// Holds the layer definitions registered by mods and bakes them, as the game does on resource reload.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYER_DEFINITIONS = new LinkedHashMap<>();
	public final Map<ModelLayerLocation, ModelPart> roots = new LinkedHashMap<>();

	public void onResourceManagerReload() {
		LAYER_DEFINITIONS.forEach((location, definition) -> roots.put(location, definition.get().bakeRoot()));
	}

	public ModelPart bakeLayer(ModelLayerLocation location) {
		ModelPart part = roots.get(location);
		if (part == null)
			throw new IllegalArgumentException(location + " was never registered as a layer definition");
		return part;
	}
}
