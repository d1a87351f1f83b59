// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		public Context(EntityModelSet modelSet) {
		}
	}
}
