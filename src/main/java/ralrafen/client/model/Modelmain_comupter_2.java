/*
 * Builds and draws a static, block-sized computer model for an entity renderer. createBodyLayer
 * describes a tree of named parts, all under one root group "bone3", on a 512×512 texture. The
 * constructor then looks up those same names in the baked ModelPart tree, so the two must stay in
 * step. renderToBuffer draws bone3, which carries every other part with it. setupAnim does
 * nothing, so each part keeps the pose given in createBodyLayer unless other code changes the
 * public part fields.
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

/**
 * Generic over any Entity type, but no method reads the entity, so the same mesh is produced for
 * every entity.
 */
public class Modelmain_comupter_2<T extends Entity> extends EntityModel<T> {
	/**
	 * Pairs the "ralrafen:modelmain_comupter_2" path with the "main" layer name; the layer baked
	 * under this key is the root passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("ralrafen", "modelmain_comupter_2"), "main");
	/**
	 * The only direct child of the root; every other field below is one of its descendants.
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
	 * Each getChild lookup must use a name created in createBodyLayer, or the lookup fails.
	 * Parents are looked up before their children: bone before bone2, and monitor before dna2.
	 */
	public Modelmain_comupter_2(ModelPart root) {
		this.bone3 = root.getChild("bone3");
		this.bone = this.bone3.getChild("bone");
		this.bone2 = this.bone.getChild("bone2");
		this.dna = this.bone3.getChild("dna");
		this.display = this.bone3.getChild("display");
		this.monitor = this.bone3.getChild("monitor");
		this.dna2 = this.monitor.getChild("dna2");
		this.fan = this.bone3.getChild("fan");
		this.fan2 = this.bone3.getChild("fan2");
	}

	/**
	 * Coordinates are in model pixels. Each cube is placed relative to its part's pivot, and each
	 * part's pose is relative to its parent.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The pivot at y=24 with a 3.1416 rad (180°) Y turn flips the whole machine front to back.
		// The mirrored boxes are left-side copies of right-side ones: the slab at x 6..24
		// reappears at -24..-6 with its texture flipped.
		PartDefinition bone3 = partdefinition.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(0, 218).addBox(6.0F, -48.0F, -9.1F, 18.0F, 3.0F, 18.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-19.0F, -37.9F, -17.6F, 38.0F, 38.0F, 35.0F, new CubeDeformation(0.0F))
		.texOffs(263, 250).addBox(9.95F, -32.0F, 16.0F, 8.0F, 16.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(134, 240).addBox(12.95F, -42.0F, 19.0F, 2.0F, 34.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(146, 228).addBox(6.0F, -45.0F, -9.1F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(185, 228).addBox(6.0F, -45.0F, 7.9F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 195).addBox(6.0F, -4.0F, -9.1F, 18.0F, 4.0F, 18.0F, new CubeDeformation(0.0F))
		.texOffs(174, 112).addBox(6.0F, -45.0F, -8.1F, 15.0F, 41.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(134, 240).addBox(-14.15F, -42.0F, 19.0F, 2.0F, 34.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(263, 250).addBox(-17.15F, -32.0F, 16.0F, 8.0F, 16.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(0, 218).mirror().addBox(-24.0F, -48.0F, -9.1F, 18.0F, 3.0F, 18.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(146, 228).mirror().addBox(-24.0F, -45.0F, -9.1F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(174, 170).mirror().addBox(-21.0F, -45.0F, -8.1F, 15.0F, 41.0F, 16.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(185, 228).mirror().addBox(-24.0F, -45.0F, 7.9F, 18.0F, 41.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 195).mirror().addBox(-24.0F, -4.0F, -9.1F, 18.0F, 4.0F, 18.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(158, 288).addBox(5.05F, -13.3F, 18.9F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(158, 288).addBox(-2.95F, -13.7F, 16.6F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(158, 288).addBox(-5.95F, -13.7F, 16.6F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(158, 288).addBox(-8.95F, -13.7F, 16.6F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(284, 279).addBox(-15.0F, -33.9F, -17.85F, 13.0F, 14.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(284, 279).addBox(2.0F, -33.9F, -17.85F, 13.0F, 14.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(281, 308).addBox(-15.25F, -34.65F, -19.85F, 29.0F, 15.0F, 6.0F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, 3.1416F, 0.0F));

		// A 38×3×3 edge bar tilted 0.7854 rad (45°) about X around the pivot (0, -2.4, 18.4).
		bone3.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(180, 304).addBox(-19.0F, -38.0F, -18.0F, 38.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -2.4F, 18.4F, 0.7854F, 0.0F, 0.0F));

		// Turned 1.5708 rad (90°) about Y inside bone3, so this part's x and z axes are swapped
		// relative to bone3's. Its boxes therefore end up 270° from the model root.
		PartDefinition bone = bone3.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 74).addBox(-19.0F, -44.0F, -17.0F, 38.0F, 6.0F, 34.0F, new CubeDeformation(0.0F))
		.texOffs(147, 0).addBox(14.0F, -7.0F, -24.0F, 10.0F, 7.0F, 48.0F, new CubeDeformation(0.0F))
		.texOffs(147, 56).addBox(-24.0F, -7.0F, -24.0F, 10.0F, 7.0F, 48.0F, new CubeDeformation(0.0F))
		.texOffs(0, 115).addBox(-24.0F, -47.8995F, -14.0005F, 48.0F, 4.0F, 28.0F, new CubeDeformation(0.0F))
		.texOffs(31, 240).addBox(-24.0F, -38.0F, 19.0F, 10.0F, 31.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(31, 240).addBox(14.0F, -38.0F, 19.0F, 10.0F, 31.0F, 5.0F, new CubeDeformation(0.0F)),
		PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		// Two 15×14×5 panels sharing UV (237,192), one of them mirrored, both tilted -45° about X.
		bone.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(237, 192).mirror().addBox(46.8F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(237, 192).addBox(14.0F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-37.9F, -29.5147F, 1.4558F, -0.7854F, 0.0F, 0.0F));

		// Same 10×31×5 post as in bone, turned 180° about Y; only the x offset (38 here, 0 in
		// cube_r4) separates the two copies.
		bone.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(31, 240).addBox(14.0F, 0.0F, -24.0F, 10.0F, 31.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(38.0F, -38.0F, -43.0F, 0.0F, 3.1416F, 0.0F));

		bone.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(31, 240).addBox(14.0F, 0.0F, -24.0F, 10.0F, 31.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -38.0F, -43.0F, 0.0F, 3.1416F, 0.0F));

		// cube_r5 and cube_r6 form a pair: their x offsets are ±23.0761 and their Z rotations are
		// ±0.7854 rad, so the two slanted 5×8×38 rails face each other.
		bone.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(87, 148).addBox(-1.0F, -8.0F, -19.0F, 5.0F, 8.0F, 38.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-23.0761F, -6.6173F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 148).addBox(-4.0F, -8.0F, -19.0F, 5.0F, 8.0F, 38.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(23.0761F, -6.6173F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// Holds no boxes of its own; it only supplies a pivot and a 180° Y turn that cube_r7
		// inherits.
		PartDefinition bone2 = bone.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.offsetAndRotation(50.1F, -29.5147F, -7.5442F, 0.0F, 3.1416F, 0.0F));

		bone2.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(237, 192).addBox(-61.8F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(237, 192).mirror().addBox(-29.1F, -2.0F, -24.0F, 15.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(88.1F, 0.0F, -6.0883F, -0.7854F, 0.0F, 0.0F));

		// A negative CubeDeformation pulls each face inward by that amount. Here the 22×21×14 box
		// shrinks by 14 in every dimension to 8×7×0, a flat quad, while its UV layout still uses
		// the full 22×21×14 size.
		PartDefinition dna = bone3.addOrReplaceChild("dna", CubeListBuilder.create().texOffs(286, 26).addBox(-10.85F, -14.0F, -6.9F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-7.0F)), PartPose.offset(6.45F, -13.4F, 20.0F));

		dna.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(286, 26).addBox(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-7.0F)), PartPose.offsetAndRotation(-9.1F, 6.9F, -5.9F, 0.0F, 3.1416F, 0.0F));

		// Built like dna but with UV (284,82), so the screen-like quad takes a different texture
		// region.
		PartDefinition display = bone3.addOrReplaceChild("display", CubeListBuilder.create().texOffs(284, 82).addBox(-10.85F, -14.0F, -6.4F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-7.0F)), PartPose.offset(-4.55F, -14.3F, 18.0F));

		display.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(284, 82).addBox(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-7.0F)), PartPose.offsetAndRotation(-8.85F, 7.0F, -5.3F, 0.0F, 3.1416F, 0.0F));

		// Empty group placed at (0.85, -30, 19). Its cube children are each tilted -0.2618 rad
		// (15°) about X, and dna2 follows the group.
		PartDefinition monitor = bone3.addOrReplaceChild("monitor", CubeListBuilder.create(), PartPose.offset(0.85F, -30.0F, 19.0F));

		monitor.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(277, 232).mirror().addBox(-5.0F, -35.0F, 13.0F, 2.0F, 13.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(277, 232).addBox(7.95F, -35.0F, 13.0F, 2.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(272, 233).addBox(-3.05F, -35.0F, 13.0F, 11.0F, 13.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.95F, 24.0F, -21.0F, -0.2618F, 0.0F, 0.0F));

		monitor.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(269, 232).addBox(-9.0F, -35.0F, 13.0F, 12.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(269, 222).addBox(-9.0F, -25.0F, 13.0F, 12.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5F, 24.0F, -21.1F, -0.2618F, 0.0F, 0.0F));

		// Deformation -9 takes 18 off each dimension, leaving 4×3 across. The -1.5708 rad Z turn
		// stands the part on its side.
		PartDefinition dna2 = monitor.addOrReplaceChild("dna2", CubeListBuilder.create().texOffs(286, 26).addBox(-9.35F, -10.5F, -8.9F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-9.0F)), PartPose.offsetAndRotation(3.1F, 0.6F, 2.0F, 0.0F, -0.3927F, -1.5708F));

		// Uses -8 rather than the -9 of its siblings, so it ends 2 pixels larger in each dimension
		// than cube_r14 on the same base size.
		dna2.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(284, 82).addBox(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-8.0F)), PartPose.offsetAndRotation(10.35F, 3.35F, -5.3F, -3.098F, 0.0F, 1.5708F));

		dna2.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(284, 82).addBox(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-8.0F)), PartPose.offsetAndRotation(10.6F, -14.65F, 4.7F, -0.0436F, 0.0F, -1.5708F));

		dna2.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(286, 26).addBox(-20.0F, -21.0F, -13.0F, 22.0F, 21.0F, 14.0F, new CubeDeformation(-9.0F)), PartPose.offsetAndRotation(10.65F, -10.5F, -3.9F, 3.1416F, 0.0F, 0.0F));

		// A 14×14×0 plane shrunk by 1 on each side to 12×12. Its x range of -7..7 is centred on
		// the pivot, so a change to this part's zRot turns it about its own centre.
		bone3.addOrReplaceChild("fan", CubeListBuilder.create().texOffs(321, 251).addBox(-7.0F, -6.95F, 0.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(-1.0F)), PartPose.offset(-8.75F, -26.7F, -19.1F));

		// Same blade as fan; only the x offset differs (7.75 against -8.75).
		bone3.addOrReplaceChild("fan2", CubeListBuilder.create().texOffs(321, 251).addBox(-7.0F, -6.95F, 0.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(-1.0F)), PartPose.offset(7.75F, -26.7F, -19.1F));

		// The 512×512 size must match the texture the renderer binds. The largest UV origins used
		// (321 and 308) stay inside it.
		return LayerDefinition.create(meshdefinition, 512, 512);
	}

	/**
	 * Left empty, so no part's pose changes from frame to frame here.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Only bone3 is drawn, but rendering a part renders its whole subtree, so all parts appear.
	 * The rgb value is passed through unchanged as the tint.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		bone3.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}


}
