/*
 * Client renderer for DarknetRiftEntity that supplies a texture and adds no draw code, so
 * rendering is whatever the base EntityRenderer does.
 */
package ralrafen.client.renderer;

import ralrafen.entity.DarknetRiftEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DarknetRiftRenderer extends EntityRenderer<DarknetRiftEntity> {
	public DarknetRiftRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(DarknetRiftEntity entity) {
		// The entity argument is ignored, so every rift uses textures/entities/darknet_rift.png in
		// the ralrafen namespace.
		return ResourceLocation.parse("ralrafen:textures/entities/darknet_rift.png");
	}
}
