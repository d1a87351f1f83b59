/*
 * Client renderer for DataEntityEntity that overrides only the texture lookup and leaves drawing
 * to the base EntityRenderer.
 */
package ralrafen.client.renderer;

import ralrafen.entity.DataEntityEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DataEntityRenderer extends EntityRenderer<DataEntityEntity> {
	public DataEntityRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(DataEntityEntity entity) {
		// The synced size and explosion values are not read here, so every instance uses one
		// texture.
		return ResourceLocation.parse("ralrafen:textures/entities/data_entity.png");
	}
}
