// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier (Minecraft is not available here): only the members the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
	public static class Builder {
		public AttributeSupplier build() {
			return new AttributeSupplier();
		}
	}
}
