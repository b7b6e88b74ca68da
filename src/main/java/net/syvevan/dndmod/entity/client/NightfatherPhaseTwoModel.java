/*
 * Defines the client-side geometry and per-frame posing for the second phase of the Nightfather
 * entity. createBodyLayer builds a part tree on a 1024 by 1024 texture, with a single empty body
 * root and a tilted chest that carries the neck chain, four limbs, two wings and a segmented tail.
 * The constructor then walks the baked tree by those same part names to cache the parts it needs.
 * Each frame, setupAnim resets every part to its baked pose, sets neck and head angles from the
 * look direction, and then layers the entity's keyframe animations on top. Rendering and animation
 * lookups both start at body, which root() returns.
 */
package net.syvevan.dndmod.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseTwoEntity;

/**
 * Generic over the entity type so a renderer can bind it to NightfatherPhaseTwoEntity or a
 * subclass. As a HierarchicalModel it resolves animation channels by part name under root().
 */
public class NightfatherPhaseTwoModel<T extends NightfatherPhaseTwoEntity> extends HierarchicalModel<T> {

	/**
	 * Identifies this model's layer by namespace dndmod, path nightfather_phase_two and layer name
	 * main. In the usual Minecraft pattern, the definition from createBodyLayer is registered
	 * under this key and baked into the root passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(
			"dndmod", "nightfather_phase_two"), "main");
	/**
	 * Cached references into the baked tree, taken once in the constructor so that per-frame code
	 * need not search by name. head is rotated directly in applyHeadRotation, while body is the
	 * root that rendering and animation start from.
	 */
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart leftArm;
	private final ModelPart rightArm;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;

	/**
	 * Expects the root baked from createBodyLayer. Each getChild call looks up a direct child by
	 * the exact name used there, and ModelPart.getChild throws when a name is missing, so renaming
	 * or reparenting a part in the layer means updating the path here.
	 */
	public NightfatherPhaseTwoModel(ModelPart root) {
		this.body = root.getChild("body");

		// The neck, limbs, wings and tail all hang off chest, so it is the common parent for every
		// path below; it is not kept as a field.
		ModelPart chest = body.getChild("chest");

		// Navigate to head through neck segments
		this.head = chest.getChild("long_neck").getChild("neck1").getChild("neck2").getChild("head");

		// Arms are children of chest
		this.leftArm = chest.getChild("left_arm_2");
		// The left front limb's root is named left_arm_2 in the mesh while the right one is
		// right_arm, and the lookups must use these names verbatim.
		this.rightArm = chest.getChild("right_arm");

		// Upper legs hang from the back leg joints on the chest
		this.leftLeg = chest.getChild("left_back_leg").getChild("upper_left_leg");
		// The leg fields point at the upper leg, one level under the empty back-leg joint, so
		// rotating them moves the knee, lower leg and foot, but not the joint's own tilt.
		this.rightLeg = chest.getChild("right_back_leg").getChild("upper_right_leg");
	}

	/**
	 * Builds the mesh once as plain data. Each addOrReplaceChild takes a part name, its boxes
	 * (texture offset, then origin and size in model pixels) and a pose whose offset and radian
	 * rotation are relative to the parent, and returns the child definition so deeper parts can be
	 * attached to it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// body holds no boxes and only shifts everything by 28 pixels in Y. Because it is both the
		// render root and the animation root, this offset applies to every part drawn.
		PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(),
				PartPose.offset(0.0F, 28.0F, 0.0F));

		// chest is pitched by -0.5236 rad (-30°) about X, and since every other part descends from
		// it, that tilt carries into the neck, limbs, wings and tail. The first box is the
		// 24×24×64 torso, spanning Z -53 to 11; the small 2-wide boxes at negative Y run along its
		// top.
		PartDefinition chest = body.addOrReplaceChild("chest",
				CubeListBuilder.create().texOffs(168, 666).addBox(-12.0F, -12.0F, -53.0F, 24.0F, 24.0F, 64.0F,
						new CubeDeformation(0.0F)).texOffs(318, 510).addBox(-1.0F, -16.0F, -49.0F, 2.0F, 4.0F, 4.0F,
								new CubeDeformation(0.0F)).texOffs(355, 506).addBox(-1.0F, -15.0F, -40.0F, 2.0F, 3.0F,
										3.0F, new CubeDeformation(0.0F)).texOffs(281, 377).addBox(-1.0F, -16.0F, -32.0F,
												2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(224, 366).addBox(
														-1.0F, -16.0F, -25.0F, 2.0F, 4.0F, 3.0F,
														new CubeDeformation(0.0F)).texOffs(152, 387).addBox(-1.0F,
																-15.0F, -17.0F, 2.0F, 3.0F, 4.0F,
																new CubeDeformation(0.0F)).texOffs(115, 392).addBox(
																		-1.0F, -16.0F, -8.0F, 2.0F, 4.0F, 3.0F,
																		new CubeDeformation(0.0F)).texOffs(84, 444)
								.addBox(-1.0F, -15.0F, -1.0F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(375,
										589).addBox(-1.0F, -14.0F, 7.0F, 2.0F, 2.0F, 3.0F,
												new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -71.0F, 16.0F, -0.5236F, 0.0F, 0.0F));

		// The back-leg joints hold no boxes. Their +30° pitch cancels the chest's -30°, so each
		// hind leg starts level with body before the upper leg adds its own -20° (0.3491 rad).
		PartDefinition right_back_leg = chest.addOrReplaceChild("right_back_leg", CubeListBuilder.create(),
				PartPose.offsetAndRotation(-12.0F, 5.0F, -1.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition upper_right_leg = right_back_leg.addOrReplaceChild("upper_right_leg",
				CubeListBuilder.create().texOffs(57, 624).addBox(-7.0F, -7.0F, -7.0F, 14.0F, 28.0F, 14.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -1.0F, -1.0F, -0.3491F, 0.0F,
								0.0F));

		// The knee is tilted +30° relative to the upper leg. Traced from body, the chain reads 0°
		// at the joint, -20° at the hip and +10° net at the knee; the foot's -10° (0.1745 rad)
		// then brings it back to 0°.
		PartDefinition right_knee = upper_right_leg.addOrReplaceChild("right_knee",
				CubeListBuilder.create().texOffs(55, 578).addBox(-7.0F, -2.6699F, -12.4641F, 14.0F, 9.0F, 13.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 20.0F, 3.5F, 0.5236F, 0.0F, 0.0F));

		// The lower leg has no rotation of its own and simply follows the knee. Its box runs
		// upward from its pivot (Y -33 to -1), so the pivot sits at the foot end.
		PartDefinition lower_right_leg = right_knee.addOrReplaceChild("lower_right_leg",
				CubeListBuilder.create().texOffs(455, 695).addBox(-6.0F, -33.0F, -6.0F, 12.0F, 32.0F, 12.0F,
						new CubeDeformation(0.0F)), PartPose.offset(0.0F, 39.3301F, -5.4641F));

		// Nine boxes step forward along negative Z: three slabs, then three 4×5×5 boxes at Z
		// -20.4444, then three 2×4×5 boxes at Z -25.4444, with one of each in three X columns.
		lower_right_leg.addOrReplaceChild("right_foot", CubeListBuilder.create().texOffs(616,
				672).addBox(-6.0F, 0.4445F, 4.5556F, 12.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(446, 646)
				.addBox(-8.0F, -0.5555F, -6.4444F, 16.0F, 6.0F, 11.0F,
						new CubeDeformation(0.0F)).texOffs(127, 638).addBox(-9.0F, -0.5555F, -15.4444F, 18.0F, 6.0F,
								9.0F, new CubeDeformation(0.0F)).texOffs(284, 478).addBox(-8.0F, 0.4445F, -20.4444F,
										4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(330, 478).addBox(-2.0F,
												0.4445F, -20.4444F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(377, 475).addBox(4.0F, 0.4445F, -20.4444F, 4.0F, 5.0F, 5.0F,
						new CubeDeformation(0.0F)).texOffs(586, 500).addBox(5.0F, 1.4445F, -25.4444F, 2.0F, 4.0F, 5.0F,
								new CubeDeformation(0.0F)).texOffs(545, 494).addBox(-1.0F, 1.4445F, -25.4444F, 2.0F,
										4.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(616, 521).addBox(-7.0F, 1.4445F,
												-25.4444F, 2.0F, 4.0F, 5.0F,
												new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -0.4445F, 1.4444F, -0.1745F, 0.0F, 0.0F));

		// The left side reflects the right by flipping the sign of the X offsets (12 instead of
		// -12 here, 4 instead of -4 for the upper leg) while keeping the same X rotations, since a
		// pitch about X is unchanged by reflecting across the YZ plane.
		PartDefinition left_back_leg = chest.addOrReplaceChild("left_back_leg", CubeListBuilder.create(),
				PartPose.offsetAndRotation(12.0F, 5.0F, -1.0F, 0.5236F, 0.0F, 0.0F));

		PartDefinition upper_left_leg = left_back_leg.addOrReplaceChild("upper_left_leg",
				CubeListBuilder.create().texOffs(60, 686).addBox(-7.0F, -7.0F, -7.0F, 14.0F, 28.0F, 14.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -1.0F, -1.0F, -0.3491F, 0.0F,
								0.0F));

		PartDefinition left_knee = upper_left_leg.addOrReplaceChild("left_knee",
				CubeListBuilder.create().texOffs(153, 679).addBox(-7.0F, -2.6699F, -12.4641F, 14.0F, 9.0F, 13.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 20.0F, 3.5F, 0.5236F, 0.0F, 0.0F));

		PartDefinition lower_left_leg = left_knee.addOrReplaceChild("lower_left_leg",
				CubeListBuilder.create().texOffs(542, 646).addBox(-6.0F, -32.0F, -6.0F, 12.0F, 32.0F, 12.0F,
						new CubeDeformation(0.0F)), PartPose.offset(0.0F, 38.3301F, -5.4641F));

		// The foot's boxes are listed in a different order from the right foot's. Within one part
		// that order does not change the shape, and the texture offsets differ, so each foot maps
		// its own texture region.
		lower_left_leg.addOrReplaceChild("left_foot", CubeListBuilder.create().texOffs(130,
				594).addBox(-9.0F, -0.5555F, -15.4444F, 18.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(194, 630)
				.addBox(-8.0F, -0.5555F, -6.4444F, 16.0F, 6.0F, 11.0F,
						new CubeDeformation(0.0F)).texOffs(268, 636).addBox(-6.0F, 0.4445F, 4.5556F, 12.0F, 5.0F, 8.0F,
								new CubeDeformation(0.0F)).texOffs(515, 462).addBox(4.0F, 0.4445F, -20.4444F, 4.0F,
										5.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(238, 475).addBox(5.0F, 1.4445F,
												-25.4444F, 2.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(189,
														473).addBox(-1.0F, 1.4445F, -25.4444F, 2.0F, 4.0F, 5.0F,
																new CubeDeformation(0.0F)).texOffs(140, 475).addBox(
																		-7.0F, 1.4445F, -25.4444F, 2.0F, 4.0F, 5.0F,
																		new CubeDeformation(0.0F)).texOffs(464, 470)
								.addBox(-2.0F, 0.4445F, -20.4444F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(415, 473).addBox(-8.0F, 0.4445F, -20.4444F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.5556F, 1.4444F, -0.1745F, 0.0F, 0.0F));

		// right_arm and left_arm_2 share texture offset 556,586, and the two upper front limbs
		// share 432,492, so each pair samples the same texture region.
		PartDefinition right_arm = chest.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(556,
				586).addBox(-5.5F, -4.5F, -4.0F, 7.0F, 9.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-12.5F, 5.0311F, -38.25F));

		// This box runs from X -22.5 to 0.5 and is turned -0.9163 rad (about -52.5°) about Z. The
		// child lower_right_arm1 is placed at X -22.544, near the far end of this box, and turns
		// about a further -60° about Z, plus small X and Y turns.
		PartDefinition right_front_leg = right_arm.addOrReplaceChild("right_front_leg", CubeListBuilder.create()
				.texOffs(432, 492).addBox(-22.5F, -4.5F, -3.0F, 23.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-4.0F, 1.4689F, 0.25F, 0.0F, 0.0F, -0.9163F));

		PartDefinition lower_right_arm1 = right_front_leg.addOrReplaceChild("lower_right_arm1",
				CubeListBuilder.create().texOffs(441, 431).addBox(-13.6528F, -4.773F, -2.5F, 15.0F, 6.0F, 5.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-22.544F, 1.0457F, 0.166F, -0.0097F,
								-0.218F, -1.0447F));

		// The hand pivots at the far end of the 15-long lower-arm box: its offset is -14.1528,
		// against a box starting at -13.6528. The two claw children fan out by Y turns of 20°
		// (0.3491 rad) and 15° (0.2618 rad).
		PartDefinition right_hand = lower_right_arm1.addOrReplaceChild("right_hand", CubeListBuilder.create().texOffs(
				710, 368).addBox(-2.5F, -3.0F, -1.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(790, 413)
				.addBox(-5.5F, -3.0F, -1.5F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)).texOffs(716, 459).addBox(-5.5F, 1.0F, -1.5F, 3.0F, 2.0F, 2.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(-14.1528F, -1.773F, -1.0F));

		right_hand.addOrReplaceChild("claw1_2_1", CubeListBuilder.create().texOffs(667, 619)
				.addBox(-6.0F, -3.0F, -1.0F, 6.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)).texOffs(664, 591).addBox(-6.0F, 1.0F, -1.0F, 6.0F, 2.0F, 2.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.5F, 0.0F, -0.5F, 0.0F, 0.3491F, 0.0F));

		right_hand.addOrReplaceChild("claw3_1",
				CubeListBuilder.create().texOffs(312, 376).addBox(-4.5F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0F, 0.0F, 2.5F, 0.0F, 0.2618F, 0.0F));

		// long_neck sits at the torso's front face (Z -53, where the chest box begins), and neck1
		// and neck2 are each placed 10 pixels further forward. The baked X rotations of neck1,
		// neck2 and head (0.0873, 0.0873 and 0.48 rad) are overwritten every frame by
		// applyHeadRotation, while long_neck keeps its -0.0436.
		PartDefinition long_neck = chest.addOrReplaceChild("long_neck",
				CubeListBuilder.create().texOffs(134, 508).addBox(-5.0F, -5.0F, -10.0F, 10.0F, 10.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(821, 530).addBox(-1.0F, -8.0F, -7.0F, 2.0F, 3.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 1.0F, -53.0F, -0.0436F, 0.0F, 0.0F));

		PartDefinition neck1 = long_neck.addOrReplaceChild("neck1",
				CubeListBuilder.create().texOffs(197, 502).addBox(-5.0F, -5.0F, -10.0F, 10.0F, 10.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(799, 470).addBox(-1.0F, -8.0F, -7.0F, 2.0F, 3.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -10.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition neck2 = neck1.addOrReplaceChild("neck2",
				CubeListBuilder.create().texOffs(255, 508).addBox(-5.0F, -5.0F, -12.0F, 10.0F, 10.0F, 12.0F,
						new CubeDeformation(0.0F)).texOffs(384, 370).addBox(-1.0F, -8.0F, -8.0F, 2.0F, 3.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -10.0F, 0.0873F, 0.0F, 0.0F));

		// The jaw and both horn roots are children of head, so the look rotation applied to head
		// also carries them.
		PartDefinition head = neck2.addOrReplaceChild("head",
				CubeListBuilder.create().texOffs(334, 636).addBox(-7.0F, -9.7059F, -12.7353F, 14.0F, 14.0F, 13.0F,
						new CubeDeformation(0.0F)).texOffs(811, 747).addBox(-7.0F, -4.7059F, -14.7353F, 14.0F, 9.0F,
								2.0F, new CubeDeformation(0.0F)).texOffs(771, 751).addBox(-6.0F, -7.7059F, -13.7353F,
										3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(715, 756).addBox(-3.0F,
												-9.7059F, -14.7353F, 6.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(675, 751).addBox(6.0F, -9.7059F, -13.7353F, 1.0F, 2.0F, 1.0F,
						new CubeDeformation(0.0F)).texOffs(639, 767).addBox(3.0F, -9.7059F, -14.7353F, 3.0F, 2.0F, 2.0F,
								new CubeDeformation(0.0F)).texOffs(599, 770).addBox(-6.0F, -9.7059F, -14.7353F, 3.0F,
										2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(567, 768).addBox(-7.0F,
												-9.7059F, -13.7353F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(406, 765).addBox(-7.0F, -10.7059F, -12.7353F, 14.0F, 1.0F, 13.0F,
						new CubeDeformation(0.0F)).texOffs(487, 762).addBox(-6.0F, -11.7059F, -10.7353F, 12.0F, 1.0F,
								10.0F, new CubeDeformation(0.0F)).texOffs(220, 585).addBox(-5.0F, -2.7059F, -28.7353F,
										10.0F, 3.0F, 14.0F, new CubeDeformation(0.0F)).texOffs(222, 586).addBox(-4.0F,
												-3.7059F, -27.7353F, 8.0F, 1.0F, 13.0F, new CubeDeformation(0.0F))
				.texOffs(225, 588).addBox(-3.0F, -4.7059F, -25.7353F, 6.0F, 1.0F, 11.0F,
						new CubeDeformation(0.0F)).texOffs(358, 777).addBox(-2.0F, -7.7059F, -19.7353F, 4.0F, 3.0F,
								5.0F, new CubeDeformation(0.0F)).texOffs(870, 583).addBox(7.0F, -6.7059F, -9.7353F,
										2.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(401, 503).addBox(-9.0F,
												-6.7059F, -9.7353F, 2.0F, 5.0F, 5.0F,
												new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.7059F, -10.2647F, 0.48F, 0.0F, 0.0F));

		// The jaw has an offset but no rotation of its own, so at rest it follows head exactly.
		head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(256, 782).addBox(-1.0F,
				-6.0F, -16.0F, 10.0F, 3.0F, 14.0F, new CubeDeformation(0.0F)).texOffs(307, 588).addBox(0.0F, -3.0F,
						-15.0F, 8.0F, 1.0F, 13.0F, new CubeDeformation(0.0F)),
				PartPose.offset(-4.0F, 6.2941F, -12.7353F));

		// The horn roots mirror each other: the X offset is negated, as are the Y and Z rotations.
		// Each upper horn extends away from the head along its own X axis (positive on the left,
		// negative on the right) and turns a further 40° (0.6981 rad) about Y.
		PartDefinition left_horns = head.addOrReplaceChild("left_horns", CubeListBuilder.create().texOffs(421,
				367).addBox(-1.0F, -2.0F, -2.0F, 7.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(9.0F, -3.7059F, -7.7353F, 0.4636F, 0.6591F, 0.6847F));

		left_horns.addOrReplaceChild("upper_left_horn", CubeListBuilder.create().texOffs(838,
				494).addBox(0.0F, -2.0F, -2.0F, 13.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.0F, 0.0F, 0.0F, 0.0F, 0.6981F, 0.0F));

		PartDefinition right_horns = head.addOrReplaceChild("right_horns", CubeListBuilder.create().texOffs(515,
				364).addBox(-6.0F, -1.0F, -2.0F, 7.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-9.0F, -4.7059F, -7.7353F, 0.4636F, -0.6591F, -0.6847F));

		right_horns.addOrReplaceChild("upper_right_horn", CubeListBuilder.create().texOffs(
				463,
				368).addBox(-14.0F, -2.0F, -2.0F, 14.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-6.0F, 1.0F, 0.0F, 0.0F, -0.6981F, 0.0F));

		// mirror() flips the texture mapping of the boxes added after it, and mirror(false) turns
		// it off again, so every left-wing box is wrapped with a mirrored image. The wing is
		// turned -15° (0.2618 rad) about Y, and its tip, placed 56 pixels out where the 56-long
		// spar ends, turns another -15°.
		PartDefinition left_wing = chest.addOrReplaceChild("left_wing",
				CubeListBuilder.create().texOffs(540, 723).mirror().addBox(0.0F, -4.0F, -4.0F, 56.0F, 8.0F, 8.0F,
						new CubeDeformation(0.0F)).mirror(false).texOffs(687, 676).mirror()
						.addBox(0.0F, -2.0F, 4.0F, 56.0F, 3.0F, 38.0F, new CubeDeformation(0.0F)).mirror(false),
				PartPose.offsetAndRotation(12.0F, -6.0F, -38.0F, 0.0F, -0.2618F, 0.0F));

		// After the 30-wide panel, the membrane strips step outward in 5-pixel columns whose depth
		// shrinks from 36 to 24, giving a tapered edge. They are listed out of X order, which does
		// not affect the shape.
		left_wing.addOrReplaceChild("left_wing_tip",
				CubeListBuilder.create().texOffs(396, 398).mirror().addBox(0.0F, -2.0F, -2.0F, 56.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)).mirror(false).texOffs(700, 530).mirror()
						.addBox(1.0F, -1.0F, 2.0F, 30.0F, 1.0F, 38.0F, new CubeDeformation(0.0F)).mirror(false)
						.texOffs(862, 649).mirror()
						.addBox(31.0F, -1.0F, 2.0F, 5.0F, 1.0F, 36.0F, new CubeDeformation(0.0F)).mirror(false)
						.texOffs(188, 398).mirror()
						.addBox(46.0F, -1.0F, 2.0F, 5.0F, 1.0F, 27.0F, new CubeDeformation(0.0F)).mirror(false)
						.texOffs(522, 401).mirror()
						.addBox(51.0F, -1.0F, 2.0F, 4.0F, 1.0F, 24.0F, new CubeDeformation(0.0F)).mirror(false)
						.texOffs(328, 406).mirror()
						.addBox(41.0F, -1.0F, 2.0F, 5.0F, 1.0F, 30.0F, new CubeDeformation(0.0F)).mirror(false)
						.texOffs(242, 418).mirror()
						.addBox(36.0F, -1.0F, 2.0F, 5.0F, 1.0F, 33.0F, new CubeDeformation(0.0F)).mirror(false),
						PartPose.offsetAndRotation(56.0F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.0F));

		// Built toward negative X with positive Y turns, so it is the reflection of the left wing.
		// It adds no mirror() calls; the reflected geometry comes from the negative box origins.
		PartDefinition right_wing = chest.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(311,
				685).addBox(-56.0F, -4.0F, -4.0F, 56.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).texOffs(671, 607)
				.addBox(-56.0F, -2.0F, 4.0F, 56.0F, 3.0F, 40.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-12.0F, -6.0F, -38.0F, 0.0F, 0.2618F, 0.0F));

		// The right tip's strips shrink in depth from 38 to 26 across the same 5-pixel columns,
		// walking outward in order.
		right_wing.addOrReplaceChild("right_wing_tip",
				CubeListBuilder.create().texOffs(407, 617).addBox(-56.0F, -2.0F, -2.0F, 56.0F, 4.0F, 4.0F,
						new CubeDeformation(0.0F)).texOffs(576, 355)
						.addBox(-31.0F, -1.0F, 2.0F, 31.0F, 1.0F, 40.0F, new CubeDeformation(0.0F)).texOffs(713, 397)
						.addBox(-36.0F, -1.0F, 2.0F, 5.0F, 1.0F, 38.0F, new CubeDeformation(0.0F)).texOffs(572, 432)
						.addBox(-41.0F, -1.0F, 2.0F, 5.0F, 1.0F, 35.0F, new CubeDeformation(0.0F)).texOffs(642, 455)
						.addBox(-46.0F, -1.0F, 2.0F, 5.0F, 1.0F, 32.0F, new CubeDeformation(0.0F)).texOffs(724, 472)
						.addBox(-51.0F, -1.0F, 2.0F, 5.0F, 1.0F, 29.0F, new CubeDeformation(0.0F)).texOffs(657, 518)
						.addBox(-55.0F, -1.0F, 2.0F, 4.0F, 1.0F, 26.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-56.0F, 0.0F, 0.0F, 0.0F, 0.2618F, 0.0F));

		// tail holds no boxes and has no rotation, so bone's offset (0, -76, 27) is in the same
		// tilted chest frame as tail's (0, 71, -16). The first segment therefore sits at their
		// sum, (0, -5, 11), right behind the torso box, which ends at Z 11.
		PartDefinition tail = chest.addOrReplaceChild("tail", CubeListBuilder.create(),
				PartPose.offset(0.0F, 71.0F, -16.0F));

		PartDefinition bone = tail.addOrReplaceChild("bone",
				CubeListBuilder.create().texOffs(68, 480).addBox(-6.0F, -6.0F, 0.0F, 12.0F, 12.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(424, 584).addBox(-1.0F, -8.0F, 3.0F, 2.0F, 2.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, -76.0F, 27.0F, 0.0873F, 0.0F, 0.0F));

		// Each segment is offset along +Z by about its box length (10 or 11), so segments chain
		// end to end. The 5° (0.0873 rad) pitches on bone, bone3, bone6 and bone9 accumulate to
		// about 20° by bone9, while the box cross-sections shrink from 12 through 10 and 8 to 6.
		PartDefinition bone1 = bone.addOrReplaceChild("bone1",
				CubeListBuilder.create().texOffs(81, 535).addBox(-6.0F, -6.0F, -1.0F, 12.0F, 12.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(464, 587).addBox(0.0F, -8.0F, 2.0F, 2.0F, 2.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 11.0F));

		PartDefinition bone2 = bone1.addOrReplaceChild("bone2",
				CubeListBuilder.create().texOffs(149, 551).addBox(-6.0F, -6.0F, -1.0F, 12.0F, 12.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(498, 580).addBox(-1.0F, -8.0F, 2.0F, 2.0F, 2.0F, 3.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		PartDefinition bone3 = bone2.addOrReplaceChild("bone3",
				CubeListBuilder.create().texOffs(205, 540).addBox(-5.0F, -5.0F, 0.0F, 10.0F, 10.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(181, 400).addBox(-1.0F, -8.0F, 3.0F, 2.0F, 3.0F, 3.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 9.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition bone4 = bone3.addOrReplaceChild("bone4",
				CubeListBuilder.create().texOffs(265, 548).addBox(-5.0F, -5.0F, 0.0F, 10.0F, 10.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(252, 387).addBox(-1.0F, -7.0F, 3.0F, 2.0F, 2.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		PartDefinition bone5 = bone4.addOrReplaceChild("bone5",
				CubeListBuilder.create().texOffs(319, 543).addBox(-5.0F, -5.0F, 0.0F, 10.0F, 10.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(121, 444).addBox(-1.0F, -6.0F, 3.0F, 2.0F, 1.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		PartDefinition bone6 = bone5.addOrReplaceChild("bone6", CubeListBuilder.create().texOffs(437,
				540).addBox(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(192, 448)
				.addBox(-1.0F, -6.0F, 4.0F, 2.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 10.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition bone7 = bone6.addOrReplaceChild("bone7", CubeListBuilder.create().texOffs(377,
				538).addBox(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(155, 438)
				.addBox(-1.0F, -6.0F, 3.0F, 2.0F, 2.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		PartDefinition bone8 = bone7.addOrReplaceChild("bone8", CubeListBuilder.create().texOffs(494,
				540).addBox(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)).texOffs(847, 610)
				.addBox(-1.0F, -7.0F, 3.0F, 2.0F, 3.0F, 4.0F,
						new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		PartDefinition bone9 = bone8.addOrReplaceChild("bone9",
				CubeListBuilder.create().texOffs(610, 559).addBox(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(816, 444).addBox(-1.0F, -5.0F, 3.0F, 2.0F, 2.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, 10.0F, 0.0873F, 0.0F, 0.0F));

		// bone10 and bone11 carry no boxes. bone10 sits at the far end of bone9's box; bone11 is
		// 10 further along, and bone12 steps back by -10, so bone12's origin coincides with
		// bone10's and its box continues directly after bone9.
		PartDefinition bone10 = bone9.addOrReplaceChild("bone10", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		PartDefinition bone11 = bone10.addOrReplaceChild("bone11", CubeListBuilder.create(),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		PartDefinition bone12 = bone11.addOrReplaceChild("bone12",
				CubeListBuilder.create().texOffs(610, 600).addBox(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(658, 424).addBox(-1.0F, -6.0F, 3.0F, 2.0F, 3.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, -10.0F));

		// bone13 reuses texture offset 610,600 from bone12, so both segments show the same texture
		// region.
		bone12.addOrReplaceChild("bone13",
				CubeListBuilder.create().texOffs(610, 600).addBox(-3.0F, -3.0F, 0.0F, 6.0F, 6.0F, 10.0F,
						new CubeDeformation(0.0F)).texOffs(318, 407).addBox(-1.0F, -5.0F, 3.0F, 2.0F, 2.0F, 4.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 0.0F, 10.0F));

		// The left front limb reflects the right one through positive-X box extents and
		// opposite-signed Z turns (1.0036 rad here against -0.9163 on the right).
		PartDefinition left_arm_2 = chest.addOrReplaceChild("left_arm_2", CubeListBuilder.create().texOffs(556,
				586).addBox(-4.5F, -4.5F, -4.0F, 7.0F, 9.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offset(16.5F, 5.5F, -38.0F));

		PartDefinition upper_front_left_leg = left_arm_2.addOrReplaceChild("upper_front_left_leg",
				CubeListBuilder.create().texOffs(432, 492).addBox(-3.0F, -3.5F, -3.0F, 23.0F, 7.0F, 6.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.5F, 3.0F, 0.0F, 0.0F, 0.0F, 1.0036F));

		PartDefinition lower_left_arm = upper_front_left_leg.addOrReplaceChild("lower_left_arm",
				CubeListBuilder.create().texOffs(564, 362).addBox(0.5F, -2.5F, -2.0F, 15.0F, 6.0F, 5.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(19.5F, 0.0F, 0.0F, 0.1022F, 0.2415F,
								0.8414F));

		// As on the right, the hand is placed at the far end of the 15-long lower-arm box (offset
		// 15 against a box starting at 0.5). Its claws turn by -25° (0.4363 rad) and -20° about Y,
		// opposite in sign to the right hand's.
		PartDefinition left_hand = lower_left_arm.addOrReplaceChild("left_hand", CubeListBuilder.create().texOffs(84,
				411).addBox(0.5F, -3.0F, -1.5F, 3.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(558, 528)
				.addBox(3.5F, 1.0F, -1.5F, 3.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)).texOffs(141, 413).addBox(3.5F, -3.0F, -1.5F, 3.0F, 2.0F, 2.0F,
								new CubeDeformation(0.0F)),
				PartPose.offset(15.0F, 0.5F, -0.5F));

		left_hand.addOrReplaceChild("claw1_2", CubeListBuilder.create().texOffs(618,
				637).addBox(0.5F, 1.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(564, 559)
				.addBox(0.5F, -3.0F, -1.0F, 6.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(6.0F, 0.0F, -0.5F, 0.0F, -0.4363F, 0.0F));

		left_hand.addOrReplaceChild("claw3",
				CubeListBuilder.create().texOffs(115, 416).addBox(-0.5F, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F,
						new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, 0.0F, 2.5F, 0.0F, -0.3491F, 0.0F));

		// UVs are computed as fractions of this 1024×1024 size, so a texture of another size would
		// stretch every mapping. Offsets such as 870,583 only fit because the sheet is this large.
		return LayerDefinition.create(meshdefinition, 1024, 1024);
	}

	/**
	 * Runs each frame before rendering. The order is reset, then look rotation, then animations,
	 * and changing that order changes the result.
	 */
	@Override
	public void setupAnim(NightfatherPhaseTwoEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// resetPose restores every part under body to its baked pose. Without it, the rotations
		// written last frame and the keyframe values below, which are added to the current pose,
		// would pile up from frame to frame.
		root().getAllParts().forEach(ModelPart::resetPose);

		// Apply head rotation from the look angles
		applyHeadRotation(netHeadYaw, headPitch);

		// animate only has an effect while the given AnimationState is started. Several clips can
		// run together, and each adds its keyframe values on top of the look rotation set above,
		// so neck and head channels combine with where the entity is looking.
		this.animate(entity.walkingAnimationState, NightfatherPhaseTwoAnimations.NIGHTFATHER_PHASE_TWO_WALKING,
				ageInTicks, 1f);
		this.animate(entity.idleAnimationState, NightfatherPhaseTwoAnimations.NIGHTFATHER_PHASE_TWO_IDLE, ageInTicks,
				1f);
		this.animate(entity.biteAttackAnimationState, NightfatherPhaseTwoAnimations.NIGHTFATHER_PHASE_TWO_BITE_ATTACK,
				ageInTicks, 1f);
		// A speed of 0.5 makes the tail-attack clip advance at half rate, so it lasts twice its
		// authored length; every other clip here plays at 1.
		this.animate(entity.tailAttackAnimationState, NightfatherPhaseTwoAnimations.NIGHTFATHER_PHASE_TWO_TAIL_ATTACK,
				ageInTicks, 0.5f);
		this.animate(entity.breathAttackAnimationState,
				NightfatherPhaseTwoAnimations.NIGHTFATHER_PHASE_TWO_BREATH_WEAPON, ageInTicks, 1f);
		this.animate(entity.spawnAnimationState, NightfatherPhaseTwoAnimations.NIGHTFATHER_PHASE_TWO_SPAWN, ageInTicks,
				1f);
	}

	/**
	 * Splits the look direction across neck1, neck2 and head. The yaw shares (0.25, 0.5, 0.25) and
	 * the pitch shares (0.2, 0.4, 0.4) each sum to 1, so the chain as a whole turns by the clamped
	 * angle. A fixed 45° downward bend is added on top, split 0.4, 0.4 and 0.2. Example: a yaw of
	 * 120° clamps to 90°, giving 22.5°, 45° and 22.5°. A pitch of 30° gives X rotations of 18°+6°
	 * = 24°, 18°+12° = 30° and 9°+12° = 21°.
	 */
	private void applyHeadRotation(float netHeadYaw, float headPitch) {
		// Clamp to reasonable limits
		float yaw = Mth.clamp(netHeadYaw, -90.0F, 90.0F) * ((float) Math.PI / 180F);
		// Clamping happens before the conversion to radians, so the limits are ±90° for yaw and
		// ±45° for pitch, in the degrees passed in by the renderer.
		float pitch = Mth.clamp(headPitch, -45.0F, 45.0F) * ((float) Math.PI / 180F);

		// Downward pitch shared out over the neck segments and head
		float baseDownwardPitch = (float) Math.PI / 4F;

		// Get the bone hierarchy
		ModelPart chest = body.getChild("chest");
		// These parts are fetched by name on every call instead of being cached like head, so
		// their names must stay in step with createBodyLayer.
		ModelPart longNeck = chest.getChild("long_neck");
		ModelPart neck1 = longNeck.getChild("neck1");
		ModelPart neck2 = neck1.getChild("neck2");

		// Apply pitch - base downward angle plus a share of the look pitch
		neck1.xRot = baseDownwardPitch * 0.4F + pitch * 0.2F;
		// Like neck1 above, these are plain assignments, so they replace the baked pitch restored
		// by resetPose rather than adding to it.
		neck2.xRot = baseDownwardPitch * 0.4F + pitch * 0.4F;
		head.xRot = baseDownwardPitch * 0.2F + pitch * 0.4F;

		// Apply yaw
		neck1.yRot = yaw * 0.25F;
		// neck2 takes the largest share of yaw, so most of the sideways turn bends in the middle
		// of the neck.
		neck2.yRot = yaw * 0.50F;
		head.yRot = yaw * 0.25F;
	}

	/**
	 * Draws body and, through it, every descendant. color is passed on unchanged, so any tint or
	 * transparency comes from the caller.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			int color) {
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}

	/**
	 * Returns body rather than the mesh root. HierarchicalModel finds animated parts by name
	 * beneath this part, and setupAnim resets parts from it, so a part added beside body instead
	 * of under it would be neither animated, reset nor drawn by renderToBuffer.
	 */
	@Override
	public ModelPart root() {
		return body;
	}

}
