/*
 * Client renderer for RalrafenRiftEntity that supplies a texture and adds no draw code, so
 * rendering is whatever the base EntityRenderer does.
 */
package ralrafen.client.renderer;

import ralrafen.entity.RalrafenRiftEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RalrafenRiftRenderer extends EntityRenderer<RalrafenRiftEntity> {
	public RalrafenRiftRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(RalrafenRiftEntity entity) {
		// The entity argument is ignored, so every rift uses textures/entities/ralrafen_rift.png
		// in the ralrafen namespace.
		return ResourceLocation.parse("ralrafen:textures/entities/ralrafen_rift.png");
	}
}
