/*
 * Client renderer for RalrafenRift2Entity that overrides only the texture lookup and leaves all
 * drawing to the base EntityRenderer.
 */
package ralrafen.client.renderer;

import ralrafen.entity.RalrafenRift2Entity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RalrafenRift2Renderer extends EntityRenderer<RalrafenRift2Entity> {
	public RalrafenRift2Renderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation getTextureLocation(RalrafenRift2Entity entity) {
		// Every instance gets the same texture: namespace ralrafen, path
		// textures/entities/ralrafen_rift_2.png.
		return ResourceLocation.parse("ralrafen:textures/entities/ralrafen_rift_2.png");
	}
}
