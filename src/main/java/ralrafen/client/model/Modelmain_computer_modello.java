/*
 * A client-side entity model for a computer-like machine, drawn as one tree of boxes rooted at
 * "bone3". createBodyLayer builds the tree, with each part's boxes, texture offsets and pose, and
 * returns it as a 512x512-textured layer definition. The constructor receives the baked root of
 * that layer and looks up its named parts by the same names and nesting. Rendering draws only the
 * root, and its children follow. The pose hook is empty, so the model keeps the poses given in
 * createBodyLayer.
 */
package ralrafen.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Limits the class to the physical client, where models are rendered.
 */
@OnlyIn(Dist.CLIENT)
public class Modelmain_computer_modello<T extends Entity> extends EntityModel<T> {
	/**
	 * Names this model's layer as resource location plus layer name "main"; the root handed to the
	 * constructor must come from the layer that createBodyLayer defines.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("ralrafen", "modelmain_computer_modello"), "main");
	/**
	 * Public handles to named parts of the baked tree; bone2 sits inside bone and dna2 inside
	 * monitor, so each pose is relative to its parent.
	 */
	public final ModelPart bone3;
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart dna;
	public final ModelPart display;
	public final ModelPart monitor;
	public final ModelPart dna2;
	public final ModelPart fan;
	public final ModelPart fan2;

	/**
	 * Each lookup must match a name and parent used in createBodyLayer; renaming or moving a part
	 * there without changing it here makes the lookup fail when the model is built.
	 */
	public Modelmain_computer_modello(ModelPart root) {
		this.bone3 = root.m_171324_("bone3");
		this.bone = this.bone3.m_171324_("bone");
		this.bone2 = this.bone.m_171324_("bone2");
		this.dna = this.bone3.m_171324_("dna");
		this.display = this.bone3.m_171324_("display");
		this.monitor = this.bone3.m_171324_("monitor");
		this.dna2 = this.monitor.m_171324_("dna2");
		this.fan = this.bone3.m_171324_("fan");
		this.fan2 = this.bone3.m_171324_("fan2");
	}

	/**
	 * Builds the full part tree once; every pose is relative to the part's parent.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// The root sits 24 units down and is turned 180° about Y, so boxes drawn at negative Y
		// rise above the origin. Boxes built after the mirror switch reuse the texture offsets of
		// their positive-X twins with flipped UVs, e.g. 6..24 on X mirrored to -24..-6, and each
		// one switches mirroring off again.
		PartDefinition bone3 = partdefinition.m_171599_(
				"bone3", CubeListBuilder.m_171558_().m_171514_(0, 218).m_171488_(6.0F, -48.0F, -9.1F, 18.0F, 3.0F, 18.0F,
						new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-19.0F, -37.9F, -17.6F, 38.0F, 38.0F, 35.0F,
								new CubeDeformation(0.0F)).m_171514_(263, 250).m_171488_(9.95F, -32.0F, 16.0F, 8.0F, 16.0F,
										8.0F, new CubeDeformation(0.0F)).m_171514_(134, 240)
						.m_171488_(12.95F, -42.0F, 19.0F, 2.0F, 34.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(146,
								228)
						.m_171488_(6.0F, -45.0F, -9.1F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(185,
								228)
						.m_171488_(6.0F, -45.0F, 7.9F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 195)
						.m_171488_(6.0F, -4.0F, -9.1F, 18.0F, 4.0F, 18.0F, new CubeDeformation(0.0F)).m_171514_(174, 112)
						.m_171488_(6.0F, -45.0F, -8.1F, 15.0F, 41.0F, 16.0F, new CubeDeformation(0.0F)).m_171514_(134,
								240)
						.m_171488_(-14.15F, -42.0F, 19.0F, 2.0F, 34.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(263,
								250)
						.m_171488_(-17.15F, -32.0F, 16.0F, 8.0F, 16.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0,
								218)
						.m_171480_().m_171488_(-24.0F, -48.0F, -9.1F, 18.0F, 3.0F, 18.0F, new CubeDeformation(0.0F))
						.m_171555_(false).m_171514_(146, 228).m_171480_()
						.m_171488_(-24.0F, -45.0F, -9.1F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(174, 170).m_171480_()
						.m_171488_(-21.0F, -45.0F, -8.1F, 15.0F, 41.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(185, 228).m_171480_()
						.m_171488_(-24.0F, -45.0F, 7.9F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(0, 195).m_171480_()
						.m_171488_(-24.0F, -4.0F, -9.1F, 18.0F, 4.0F, 18.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(158, 288).m_171488_(5.05F, -13.3F, 18.9F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
						.m_171514_(158, 288)
						.m_171488_(-2.95F, -13.7F, 16.6F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(158,
								288)
						.m_171488_(-5.95F, -13.7F, 16.6F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(158,
								288)
						.m_171488_(-8.95F, -13.7F, 16.6F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(284,
								279)
						.m_171488_(-15.0F, -33.9F, -17.85F, 13.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(284,
								279)
						.m_171488_(2.0F, -33.9F, -17.85F, 13.0F, 14.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(281,
								308)
						.m_171488_(-15.25F, -34.65F, -19.85F, 29.0F, 15.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 3.1416F, 0.0F));
		// A 38-long bar tilted 45° (0.7854 rad) about X, hung from the root.
		bone3.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(180, 304).m_171488_(-19.0F, -38.0F, -18.0F, 38.0F, 3.0F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -2.4F, 18.4F, 0.7854F, 0.0F, 0.0F));
		// bone is turned 90° about Y relative to the root, so its 48-deep boxes and all its
		// children are laid out across the root's X axis.
		PartDefinition bone = bone3.m_171599_(
				"bone", CubeListBuilder.m_171558_().m_171514_(0, 74)
						.m_171488_(-19.0F, -44.0F, -17.0F, 38.0F, 6.0F, 34.0F, new CubeDeformation(0.0F))
						.m_171514_(147, 0)
						.m_171488_(14.0F, -7.0F, -24.0F, 10.0F, 7.0F, 48.0F, new CubeDeformation(0.0F)).m_171514_(147,
								56)
						.m_171488_(-24.0F, -7.0F, -24.0F, 10.0F, 7.0F, 48.0F, new CubeDeformation(0.0F)).m_171514_(0,
								115)
						.m_171488_(-24.0F, -47.8995F, -14.0005F, 48.0F, 4.0F, 28.0F, new CubeDeformation(0.0F))
						.m_171514_(31, 240).m_171488_(-24.0F, -38.0F, 19.0F, 10.0F, 31.0F, 5.0F, new CubeDeformation(0.0F))
						.m_171514_(31, 240)
						.m_171488_(14.0F, -38.0F, 19.0F, 10.0F, 31.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));
		// Two equal 15x14x5 boxes 32.8 apart on X, the first mirrored, tilted -45° about X.
		bone.m_171599_(
				"cube_r2", CubeListBuilder.m_171558_().m_171514_(237, 192).m_171480_()
						.m_171488_(46.8F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(237, 192)
						.m_171488_(14.0F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-37.9F, -29.5147F, 1.4558F, -0.7854F, 0.0F, 0.0F));
		// cube_r3 and cube_r4 repeat one box, spun 180° about Y; only their X offsets, 38 and 0,
		// differ.
		bone.m_171599_(
				"cube_r3", CubeListBuilder.m_171558_().m_171514_(31, 240)
						.m_171488_(14.0F, 0.0F, -24.0F, 10.0F, 31.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(38.0F, -38.0F, -43.0F, 0.0F, 3.1416F, 0.0F));
		bone.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(31, 240).m_171488_(14.0F, 0.0F, -24.0F, 10.0F, 31.0F, 5.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -38.0F, -43.0F, 0.0F, 3.1416F, 0.0F));
		// cube_r5 and cube_r6 form a symmetric pair: X offsets ±23.0761 and Z rotations ±45°.
		bone.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(87, 148).m_171488_(-1.0F, -8.0F, -19.0F, 5.0F, 8.0F, 38.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-23.0761F, -6.6173F, 0.0F, 0.0F, 0.0F, 0.7854F));
		bone.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(0, 148).m_171488_(-4.0F, -8.0F, -19.0F, 5.0F, 8.0F, 38.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(23.0761F, -6.6173F, 0.0F, 0.0F, 0.0F, -0.7854F));
		// An empty group turned 180° about Y; it holds no boxes of its own and only carries
		// cube_r7's pose.
		PartDefinition bone2 = bone.m_171599_("bone2", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(50.1F, -29.5147F, -7.5442F, 0.0F, 3.1416F, 0.0F));
		bone2
				.m_171599_(
						"cube_r7",
						CubeListBuilder
								.m_171558_().m_171514_(237, 192).m_171488_(-61.8F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F,
										new CubeDeformation(0.0F))
								.m_171514_(237, 192).m_171480_()
								.m_171488_(-29.1F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F, new CubeDeformation(0.0F))
								.m_171555_(false),
						PartPose.m_171423_(88.1F, 0.0F, -6.0883F, -0.7854F, 0.0F, 0.0F));
		// The negative deformation shrinks each side of the box: 22x21x14 inflated by -7 becomes
		// 8x7x0, a flat panel.
		PartDefinition dna = bone3.m_171599_(
				"dna", CubeListBuilder.m_171558_().m_171514_(286, 26).m_171488_(-10.85F, -14.0F, -6.9F, 22.0F, 21.0F, 14.0F,
						new CubeDeformation(-7.0F)),
				PartPose.m_171419_(6.45F, -13.4F, 20.0F));
		// Same texture and deformation as its parent, turned 180° about Y and offset relative to
		// dna.
		dna.m_171599_("cube_r8",
				CubeListBuilder.m_171558_().m_171514_(286, 26).m_171488_(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F,
						new CubeDeformation(-7.0F)),
				PartPose.m_171423_(-9.1F, 6.9F, -5.9F, 0.0F, 3.1416F, 0.0F));
		// Built like dna but with texture offset (284, 82) and its own offset.
		PartDefinition display = bone3.m_171599_(
				"display", CubeListBuilder.m_171558_().m_171514_(284, 82).m_171488_(-10.85F, -14.0F, -6.4F, 22.0F, 21.0F, 14.0F,
						new CubeDeformation(-7.0F)),
				PartPose.m_171419_(-4.55F, -14.3F, 18.0F));
		display.m_171599_("cube_r9",
				CubeListBuilder.m_171558_().m_171514_(284, 82).m_171488_(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F,
						new CubeDeformation(-7.0F)),
				PartPose.m_171423_(-8.85F, 7.0F, -5.3F, 0.0F, 3.1416F, 0.0F));
		// An empty pivot; cube_r10, cube_r11 and dna2 hang from it, so moving it moves all three.
		PartDefinition monitor = bone3.m_171599_("monitor", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.85F, -30.0F, 19.0F));
		// Three boxes tilted -15° (-0.2618 rad) about X, the first mirrored.
		monitor.m_171599_(
				"cube_r10", CubeListBuilder.m_171558_().m_171514_(277, 232).m_171480_()
						.m_171488_(-5.0F, -35.0F, 13.0F, 2.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(277, 232)
						.m_171488_(7.95F, -35.0F, 13.0F, 2.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(272,
								233)
						.m_171488_(-3.05F, -35.0F, 13.0F, 11.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-2.95F, 24.0F, -21.0F, -0.2618F, 0.0F, 0.0F));
		monitor.m_171599_(
				"cube_r11",
				CubeListBuilder
						.m_171558_().m_171514_(269, 232)
						.m_171488_(-9.0F, -35.0F, 13.0F, 12.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(269,
								222)
						.m_171488_(-9.0F, -25.0F, 13.0F, 12.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(2.5F, 24.0F, -21.1F, -0.2618F, 0.0F, 0.0F));
		// Turned -22.5° about Y and -90° about Z relative to monitor, with a deformation of -9.
		PartDefinition dna2 = monitor.m_171599_("dna2", CubeListBuilder.m_171558_().m_171514_(286, 26)
				.m_171488_(-9.35F, -10.5F, -8.9F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-9.0F)),
				PartPose.m_171423_(3.1F, 0.6F, 2.0F, 0.0F, -0.3927F, -1.5708F));
		dna2.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(284, 82)
				.m_171488_(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-8.0F)),
				PartPose.m_171423_(10.35F, 3.35F, -5.3F, -3.098F, 0.0F, 1.5708F));
		dna2.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(284, 82)
				.m_171488_(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-8.0F)),
				PartPose.m_171423_(10.6F, -14.65F, 4.7F, -0.0436F, 0.0F, -1.5708F));
		dna2.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(286, 26)
				.m_171488_(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-9.0F)),
				PartPose.m_171423_(10.65F, -10.5F, -3.9F, 3.1416F, 0.0F, 0.0F));
		// A zero-depth 14x14 plane; the -1 deformation trims it to 12x12.
		bone3.m_171599_("fan",
				CubeListBuilder.m_171558_().m_171514_(321, 251).m_171488_(-7.0F, -6.95F, 0.0F, 14.0F, 14.0F, 0.0F,
						new CubeDeformation(-1.0F)),
				PartPose.m_171419_(-8.75F, -26.7F, -19.1F));
		// A twin of fan, placed 16.5 units further along X.
		bone3.m_171599_("fan2",
				CubeListBuilder.m_171558_().m_171514_(321, 251).m_171488_(-7.0F, -6.95F, 0.0F, 14.0F, 14.0F, 0.0F,
						new CubeDeformation(-1.0F)),
				PartPose.m_171419_(7.75F, -26.7F, -19.1F));
		// Every texture offset above is read against this 512x512 texture size.
		return LayerDefinition.m_171565_(meshdefinition, 512, 512);
	}

	/**
	 * Left empty, so no part is posed per frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Rendering the root draws its whole child tree with the given light, overlay and colour tint.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
