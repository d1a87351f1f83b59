/*
 * Client renderer for DarknetRuptureEntity that overrides only the texture lookup and inherits
 * every render step from EntityRenderer.
 */
package ralrafen.client.renderer;

import ralrafen.entity.DarknetRuptureEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DarknetRuptureRenderer extends EntityRenderer<DarknetRuptureEntity> {
	public DarknetRuptureRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(DarknetRuptureEntity entity) {
		// The entity argument is ignored: each rupture maps to
		// textures/entities/darknet_rupture.png under the ralrafen namespace.
		return ResourceLocation.parse("ralrafen:textures/entities/darknet_rupture.png");
	}
}
