// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition (Minecraft is not available here): only the members the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.List;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(List.of());

	public PartDefinition getRoot() {
		return root;
	}
}
