/*
 * Client renderer for ObligatorEntity that overrides only the texture lookup and inherits all
 * drawing from EntityRenderer.
 */
package ralrafen.client.renderer;

import ralrafen.entity.ObligatorEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ObligatorRenderer extends EntityRenderer<ObligatorEntity> {
	public ObligatorRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(ObligatorEntity entity) {
		// The synced attack-animation flag is not read here, so every instance uses this one
		// texture.
		return ResourceLocation.parse("ralrafen:textures/entities/obligator.png");
	}
}
