/*
 * An entity model with no animation. createBodyLayer defines an empty mesh on a 64 by 64 texture,
 * setupAnim does nothing, and rendering draws whatever the root part baked from that layer holds.
 */
package ralrafen.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The fabricator's geometry is not in the code: an empty root part.
 */
public class ModelFabricator_modello_1<T extends Entity> extends EntityModel<T> {
	/**
	 * The layer id is ralrafen:modelfabricator_modello_1 with layer name main. The root passed to
	 * the constructor is the part baked for this layer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("ralrafen", "modelfabricator_modello_1"), "main");
	public final ModelPart root;

	public ModelFabricator_modello_1(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// The 64 by 64 texture size is the size UVs would be measured against, but the mesh has no
		// parts that use it.
		return LayerDefinition.create(new MeshDefinition(), 64, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		// The rgb argument is a packed colour and is handed to the root part unchanged.
		root.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}
}
