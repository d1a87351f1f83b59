/*
 * Client renderer for DarknetRift2Entity that overrides only the texture lookup and leaves all
 * drawing to the base EntityRenderer.
 */
package ralrafen.client.renderer;

import ralrafen.entity.DarknetRift2Entity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DarknetRift2Renderer extends EntityRenderer<DarknetRift2Entity> {
	public DarknetRift2Renderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(DarknetRift2Entity entity) {
		// Every instance gets the same texture: namespace ralrafen, path
		// textures/entities/darknet_rift_2.png.
		return ResourceLocation.parse("ralrafen:textures/entities/darknet_rift_2.png");
	}
}
