/*
 * Builds and poses a cuboid entity model, bound to NightfatherPhaseOneEntity, for client
 * rendering. createBodyLayer assembles a tree of textured boxes under one body part: chest carries
 * the head, both arms with their weapons, the wings and the tail, and both legs hang from body.
 * The constructor looks up a few parts by those same names. Each frame setupAnim resets every part
 * to its built pose, applies clamped look angles to the head, then adds walk, idle and two attack
 * keyframe animations driven by the entity's animation states. renderToBuffer then draws the whole
 * tree from body, which root() also returns.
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
import net.syvevan.dndmod.entity.custom.NightfatherPhaseOneEntity;

/**
 * The type bound lets setupAnim read the animation-state fields of NightfatherPhaseOneEntity. The
 * only per-instance state is the cached part references, whose angles setupAnim and the keyframe
 * animations change in place each frame.
 */
public class NightfatherPhaseOneModel<T extends NightfatherPhaseOneEntity> extends HierarchicalModel<T> {
    /**
     * Identifies this model's layer as namespace dndmod, path nightfather_phase_one, layer name
     * main. Code that registers createBodyLayer and code that bakes the part tree for the
     * constructor need to agree on this value.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("dndmod", "nightfather_phase_one"), "main");
    /**
     * The one cached part that the shown methods write to directly: applyHeadRotation assigns its
     * yRot and xRot every frame.
     */
    private final ModelPart head;
    /**
     * Top of the part tree. root() and renderToBuffer both go through it, so every other part must
     * be one of its descendants.
     */
    private final ModelPart body;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    /**
     * Expects a part tree with the names and nesting built in createBodyLayer: body at the top,
     * chest under body, and head and both arms under chest. ModelPart.getChild throws when a name
     * is absent, so renaming a part in createBodyLayer needs the matching change here.
     */
    public NightfatherPhaseOneModel(ModelPart root) {
        this.body = root.getChild("body");
        // Head and arms are two levels down, so they are reached through chest rather than
        // directly from body.
        this.head = this.body.getChild("chest").getChild("head");
        this.leftArm = this.body.getChild("chest").getChild("left_arm");
        this.rightArm = this.body.getChild("chest").getChild("right_arm");
        // The legs are children of body, not chest, so chest rotations never move them.
        this.leftLeg = this.body.getChild("left_leg");
        this.rightLeg = this.body.getChild("right_leg");
    }

    /**
     * Each child's PartPose offset and rotation are relative to its parent's pivot. Each addBox
     * gives a cube's minimum corner and size in pixel units relative to its own part's pivot, with
     * Y growing downward. A cube cannot carry its own rotation, so every angled cube sits in a
     * child part, mostly named with an _r suffix, whose pose holds the angle. Angles are in
     * radians: 0.3927, 0.7854 and 0.3054 are about 22.5, 45 and 17.5 degrees.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The mesh root gets a single child, body, which is why root() can return body without
        // losing any part.
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Body has no cubes of its own. It is a pivot at (0, 6, 2) from which chest and both legs
        // are offset, so moving or rotating body moves the whole figure.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 6.0F, 2.0F));

        // The chest pivot lands at (-0.9923, 2.031, 2) in model space: body's (0, 6, 2) plus this
        // offset of (-0.9923, -3.969, 0). In its unrotated inline boxes, texOffs gives the
        // top-left corner of each box's texture area on the 128 by 128 sheet.
        // CubeDeformation(0.0F) adds no inflation. Boxes with zero depth, such as the 6x2x0 one,
        // render as flat quads.
        PartDefinition chest = body.addOrReplaceChild("chest", CubeListBuilder.create()
                .texOffs(2, 75).addBox(-5.0387F, 2.9612F, -1.9845F, 10.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(72, 100).addBox(-2.0155F, 2.9612F, -2.9768F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(1, 68).addBox(-6.0465F, 2.9612F, -0.9923F, 12.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(1, 58).addBox(-5.0387F, -2.0232F, -1.9845F, 10.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(1, 47).addBox(-5.0387F, -6.9845F, -1.9845F, 10.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(15, 80).addBox(-4.9923F, -6.9845F, -2.9768F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(0, 122).addBox(0.9613F, -6.9845F, -2.9768F, 4.0F, 5.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(1, 29).addBox(-2.0155F, -7.0077F, 1.9845F, 4.0F, 8.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(15, 38).addBox(-2.0155F, 1.969F, 2.9768F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(31, 47).addBox(-3.0232F, 4.9458F, -1.9845F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .texOffs(48, 50).addBox(-2.0155F, 6.9303F, -1.9845F, 4.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .texOffs(51, 50).addBox(0.9845F, 8.9148F, -1.9845F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
                .texOffs(51, 50).addBox(-1.0F, 8.9225F, -1.9845F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .texOffs(51, 50).addBox(-3.9768F, 4.9535F, -1.9845F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
                .texOffs(2, 8).addBox(-6.0465F, 4.9535F, -0.9923F, 12.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(49, 65).addBox(-2.9923F, 1.9612F, 1.9845F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(43, 63).addBox(1.9768F, 1.9612F, 1.9845F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(41, 71).addBox(-4.9845F, -6.9612F, 1.9845F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(26, 76).addBox(1.9613F, -6.9612F, 1.9845F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(36, 77).addBox(1.969F, -4.969F, 1.9845F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(26, 82).addBox(-3.9845F, -4.969F, 1.9845F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(32, 81).addBox(4.9535F, -6.9845F, -1.9845F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(47, 81).addBox(-5.9612F, -6.9845F, -1.9845F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(54, 106).addBox(-3.0232F, 5.9458F, -0.9923F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(76, 67).addBox(-4.9768F, -6.9612F, 2.9768F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(52, 71).addBox(2.9613F, -6.9612F, 2.9768F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.9923F, -3.969F, 0.0F));

        // This and the torso parts that follow each hold one or two chest cubes tilted by their
        // own pose. As children of chest, they follow any chest animation.
        PartDefinition torso_39_r1 = chest.addOrReplaceChild("torso_39_r1", CubeListBuilder.create().texOffs(50, 111).addBox(-0.0077F, -1.0F, -1.9845F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9845F, -6.9458F, 0.0F, 0.0F, 0.0F, 0.7854F));

        PartDefinition torso_38_r1 = chest.addOrReplaceChild("torso_38_r1", CubeListBuilder.create().texOffs(36, 109).addBox(-1.0F, -0.0077F, -1.9845F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9845F, -6.9458F, 0.0F, 0.0F, 0.0F, 0.7854F));

        PartDefinition torso_37_r1 = chest.addOrReplaceChild("torso_37_r1", CubeListBuilder.create().texOffs(25, 115).addBox(-1.0077F, -1.0F, -0.9923F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.9922F, -0.9923F, 0.3927F, 0.0F, 0.0F));

        PartDefinition torso_36_r1 = chest.addOrReplaceChild("torso_36_r1", CubeListBuilder.create().texOffs(23, 110).addBox(-0.031F, -1.0F, -0.9923F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(43, 105).addBox(-5.9845F, -1.0F, -0.9923F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 0.0F, -0.9923F, 0.3927F, 0.0F, 0.0F));

        PartDefinition torso_34_r1 = chest.addOrReplaceChild("torso_34_r1", CubeListBuilder.create().texOffs(42, 101).addBox(-3.0232F, -1.0F, -0.9923F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.9923F, -0.9923F, 0.3927F, 0.0F, 0.0F));

        PartDefinition torso_33_r1 = chest.addOrReplaceChild("torso_33_r1", CubeListBuilder.create().texOffs(78, 95).addBox(-2.0155F, -1.0F, 0.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 5.9535F, -1.9845F, 0.3927F, 0.0F, 0.0F));

        // torso_33_r1 and torso_33_r2 share texOffs (78, 95) and box size, so both sample the same
        // texture area. They differ in pivot height and in having opposite X tilts.
        PartDefinition torso_33_r2 = chest.addOrReplaceChild("torso_33_r2", CubeListBuilder.create().texOffs(78, 95).addBox(-2.0155F, -1.0F, -0.9922F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 3.969F, -1.9845F, -0.3927F, 0.0F, 0.0F));

        PartDefinition torso_33_r3 = chest.addOrReplaceChild("torso_33_r3", CubeListBuilder.create().texOffs(32, 96).addBox(-4.031F, -1.0F, -0.9923F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.9768F, -0.9923F, 0.3927F, 0.0F, 0.0F));

        // Both cubes share a pivot at x 6.9458, so the second box's x of -11.938 puts it on the
        // other side. It spans -4.9922 to -0.9922 in chest space, while the first spans 0.9613 to
        // 4.9613. The X tilt leaves these x values unchanged.
        PartDefinition torso_32_r1 = chest.addOrReplaceChild("torso_32_r1", CubeListBuilder.create().texOffs(45, 92).addBox(-5.9845F, -1.9922F, 0.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(32, 92).addBox(-11.938F, -1.9922F, 0.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.9458F, 0.0F, -1.9845F, 0.3927F, 0.0F, 0.0F));

        PartDefinition torso_28_r1 = chest.addOrReplaceChild("torso_28_r1", CubeListBuilder.create().texOffs(45, 77).addBox(-3.0077F, -1.0F, -0.9923F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -5.9535F, 2.9768F, -0.3927F, 0.0F, 0.0F));

        // torso_21_r1 and torso_20_r1 form a mirrored pair: x offsets of ∓1.9845 and Y angles of
        // ±0.3927. Their box x positions of -0.0078 and -1.0 put their inner faces near the
        // pivots.
        PartDefinition torso_21_r1 = chest.addOrReplaceChild("torso_21_r1", CubeListBuilder.create().texOffs(37, 62).addBox(-0.0078F, -7.9767F, -0.9923F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9845F, 3.969F, 2.9768F, 0.0F, 0.3927F, 0.0F));

        PartDefinition torso_20_r1 = chest.addOrReplaceChild("torso_20_r1", CubeListBuilder.create().texOffs(31, 62).addBox(-1.0F, -7.9767F, -0.9923F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9845F, 3.969F, 2.9768F, 0.0F, -0.3927F, 0.0F));

        // torso_16 through torso_13 reuse one 2x1x1 box and one -0.7854 X tilt. They differ only
        // in y offset and texture area, which stacks them at z 2.9768. torso_12 below uses the
        // smaller -0.3927 tilt.
        PartDefinition torso_16_r1 = chest.addOrReplaceChild("torso_16_r1", CubeListBuilder.create().texOffs(1, 22).addBox(-2.0F, -1.0F, -0.9923F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 0.9923F, 2.9768F, -0.7854F, 0.0F, 0.0F));

        PartDefinition torso_15_r1 = chest.addOrReplaceChild("torso_15_r1", CubeListBuilder.create().texOffs(14, 29).addBox(-2.0F, -1.0F, -0.9923F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -0.9922F, 2.9768F, -0.7854F, 0.0F, 0.0F));

        PartDefinition torso_14_r1 = chest.addOrReplaceChild("torso_14_r1", CubeListBuilder.create().texOffs(11, 26).addBox(-2.0F, -1.0F, -0.9923F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -4.9612F, 2.9768F, -0.7854F, 0.0F, 0.0F));

        PartDefinition torso_13_r1 = chest.addOrReplaceChild("torso_13_r1", CubeListBuilder.create().texOffs(1, 25).addBox(-2.0F, -1.0F, -0.9923F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -2.9767F, 2.9768F, -0.7854F, 0.0F, 0.0F));

        PartDefinition torso_12_r1 = chest.addOrReplaceChild("torso_12_r1", CubeListBuilder.create().texOffs(15, 33).addBox(-2.0F, -1.0F, -0.9923F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -6.9458F, 2.9768F, -0.3927F, 0.0F, 0.0F));

        PartDefinition torso_9_r1 = chest.addOrReplaceChild("torso_9_r1", CubeListBuilder.create().texOffs(14, 43).addBox(-1.0697F, -1.0F, 0.0F, 10.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.969F, 2.9768F, 0.9923F, -0.3927F, 0.0F, 0.0F));

        // torso_7_r1 and torso_6_r1 share the pivot (0, -3.969, -1.9845) and turn by equal and
        // opposite Y angles of 0.7854, so their cubes splay symmetrically about x 0.
        PartDefinition torso_7_r1 = chest.addOrReplaceChild("torso_7_r1", CubeListBuilder.create().texOffs(8, 40).addBox(-1.0F, -3.0155F, -0.9922F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -3.969F, -1.9845F, 0.0F, 0.7854F, 0.0F));

        PartDefinition torso_6_r1 = chest.addOrReplaceChild("torso_6_r1", CubeListBuilder.create().texOffs(2, 40).addBox(-0.0077F, -3.0155F, -0.9922F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -3.969F, -1.9845F, 0.0F, -0.7854F, 0.0F));

        // tail is an empty pivot at (0, 3.969, 3.969) in chest space. The chain nests tail,
        // upper_tail, middle_tail and lower_tail, so rotating any link swings every later link
        // about that link's pivot.
        PartDefinition tail = chest.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, 3.969F, 3.969F));

        // The two cubes attached directly to tail share the pivot offset (0.9923, 0, 0). They
        // differ only in X tilt, -0.7854 and -0.3927, and in texture area.
        PartDefinition tail_4_r1 = tail.addOrReplaceChild("tail_4_r1", CubeListBuilder.create().texOffs(1, 100).addBox(-3.0077F, -1.0F, -0.9922F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

        PartDefinition tail_3_r1 = tail.addOrReplaceChild("tail_3_r1", CubeListBuilder.create().texOffs(1, 104).addBox(-3.0077F, -1.0F, 0.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 0.0F, 0.0F, -0.3927F, 0.0F, 0.0F));

        // upper_tail has zero offset, so it turns about tail's pivot but can be animated apart
        // from the two tilted cubes attached straight to tail.
        PartDefinition upper_tail = tail.addOrReplaceChild("upper_tail", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition tail_7_r1 = upper_tail.addOrReplaceChild("tail_7_r1", CubeListBuilder.create().texOffs(24, 96).addBox(-2.0F, -1.0F, -0.9922F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 2.9768F, 2.9768F, 0.3927F, 0.0F, 0.0F));

        PartDefinition tail_1_r1 = upper_tail.addOrReplaceChild("tail_1_r1", CubeListBuilder.create().texOffs(28, 100).addBox(-3.0077F, -3.0233F, 0.0F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 2.9768F, 0.0F, 0.3927F, 0.0F, 0.0F));

        // middle_tail holds one cube itself and pivots 4.9612 down and 1.9845 back from
        // upper_tail. That pivot is where it and everything below it bend.
        PartDefinition middle_tail = upper_tail.addOrReplaceChild("middle_tail", CubeListBuilder.create().texOffs(15, 96).addBox(-1.0077F, 0.9845F, 1.9845F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 4.9612F, 1.9845F));

        PartDefinition tail_2_r1 = middle_tail.addOrReplaceChild("tail_2_r1", CubeListBuilder.create().texOffs(13, 100).addBox(-3.0077F, -3.0232F, 0.0F, 4.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 2.9768F, 0.9922F, 0.7854F, 0.0F, 0.0F));

        // The two lower_tail boxes sit end to end along Z. The first spans z 0 to 5 and the second
        // starts at 4.9613 and runs 4 further, so they overlap by 0.0387.
        PartDefinition lower_tail = middle_tail.addOrReplaceChild("lower_tail", CubeListBuilder.create().texOffs(1, 87).addBox(-2.0155F, -1.0077F, 0.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(1, 80).addBox(-1.0077F, -1.0077F, 4.9613F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 3.969F, 2.9767F));

        PartDefinition tail_5_r1 = lower_tail.addOrReplaceChild("tail_5_r1", CubeListBuilder.create().texOffs(1, 96).addBox(-2.0F, -1.0F, -0.9923F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -0.9922F, 3.969F, 0.3927F, 0.0F, 0.0F));

        // left_arm is a pivot with no cubes at (5.9535, -5.9535, -0.9923) in chest space. Its
        // rotated children and left_hand, which carries the weapon, all move together when the arm
        // is rotated.
        PartDefinition left_arm = chest.addOrReplaceChild("left_arm", CubeListBuilder.create(), PartPose.offset(5.9535F, -5.9535F, -0.9923F));

        // Lsholder_r1 tilts +0.3927 about Z, Larm_1_r1 tilts -0.3927 about Z and Larm_2_r1 tilts
        // -0.7854 about X. All three are relative to the arm pivot rather than to each other, so
        // they form no joint chain: none of them bends another.
        PartDefinition Lsholder_r1 = left_arm.addOrReplaceChild("Lsholder_r1", CubeListBuilder.create().texOffs(114, 119).addBox(-2.0077F, -2.0077F, -2.9768F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9922F, 1.9845F, 0.9923F, 0.0F, 0.0F, 0.3927F));

        PartDefinition Larm_2_r1 = left_arm.addOrReplaceChild("Larm_2_r1", CubeListBuilder.create().texOffs(58, 95).addBox(-2.0077F, -2.031F, -0.9922F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9613F, 8.9303F, -0.9923F, -0.7854F, 0.0F, 0.0F));

        PartDefinition Larm_1_r1 = left_arm.addOrReplaceChild("Larm_1_r1", CubeListBuilder.create().texOffs(100, 116).addBox(-2.0078F, -2.0465F, -0.9923F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.9768F, 2.9767F, 0.0F, 0.0F, 0.0F, -0.3927F));

        // The hand pivot is far from its cube. The offset (-4.9613, 24.8062) plus the box corner
        // (7.9148, -13.907) places the cube near (2.95, 10.90) in arm space. Any rotation of
        // left_hand or its weapon therefore swings about a point roughly 14 units below the cube.
        PartDefinition left_hand = left_arm.addOrReplaceChild("left_hand", CubeListBuilder.create().texOffs(114, 110).addBox(7.9148F, -13.907F, -3.969F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-4.9613F, 24.8062F, -0.9923F));

        // left_weapon and, below it, handle are empty grouping parts with zero offset. They share
        // the hand pivot and give nodes that animations can rotate apart from the hand itself.
        PartDefinition left_weapon = left_hand.addOrReplaceChild("left_weapon", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition handle = left_weapon.addOrReplaceChild("handle", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        // The handle box runs from y -8 to 0, so it extends 8 units up from its pivot at (8.9302,
        // -10.9147, -2.9768) in hand space before the 0.3927 X tilt is applied.
        PartDefinition handle_r1 = handle.addOrReplaceChild("handle_r1", CubeListBuilder.create().texOffs(20, 16).addBox(-0.0077F, -8.0F, 0.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.9302F, -10.9147F, -2.9768F, 0.3927F, 0.0F, 0.0F));

        // axe_head tilts 0.3054 about X and head_r1 beneath it adds 0.7854 about the same axis.
        // Together the blade cubes sit about 1.0908 radians, or 62.5 degrees, from the handle's
        // frame.
        PartDefinition axe_head = handle.addOrReplaceChild("axe_head", CubeListBuilder.create(), PartPose.offsetAndRotation(9.9225F, -18.8528F, -5.9535F, 0.3054F, 0.0F, 0.0F));

        // Each box claims a texture area 2×(depth+width) wide and (depth+height) tall from its
        // texOffs. For the 1x1x5 box at (80, 3), that area is 12 by 6, spanning u 80 to 92 and v 3
        // to 9, inside the 128 sheet.
        PartDefinition head_r1 = axe_head.addOrReplaceChild("head_r1", CubeListBuilder.create().texOffs(35, 0).addBox(-1.0F, -3.0952F, 0.6188F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(42, 2).addBox(-1.0F, -5.0487F, -2.358F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(80, 3).addBox(-1.0F, -4.0564F, -3.3502F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(40, 14).addBox(-1.0F, -3.0719F, -4.3425F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(50, 7).addBox(-1.0F, -1.0797F, -3.3502F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(74, 22).addBox(-1.0F, -0.0874F, -1.3657F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(68, 26).addBox(-1.0F, -6.0409F, -1.3657F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(64, 23).addBox(-1.0F, -1.0874F, 2.6033F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.9923F, 0.0F, 0.7854F, 0.0F, 0.0F));

        // right_arm repeats left_arm's structure with its own numbers: its pivot is at y -4.9612
        // rather than -5.9535, and its segment offsets differ. Edits to one arm therefore do not
        // carry over to the other.
        PartDefinition right_arm = chest.addOrReplaceChild("right_arm", CubeListBuilder.create(), PartPose.offset(-5.9535F, -4.9612F, -0.9923F));

        PartDefinition Rsholder_r1 = right_arm.addOrReplaceChild("Rsholder_r1", CubeListBuilder.create().texOffs(84, 101).addBox(-1.0155F, -2.0077F, -2.9768F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9923F, 0.9922F, 0.9923F, 0.0F, 0.0F, -0.3927F));

        PartDefinition Rarm_2_r1 = right_arm.addOrReplaceChild("Rarm_2_r1", CubeListBuilder.create().texOffs(115, 96).addBox(-2.0077F, -2.0387F, -0.9922F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.969F, 6.9458F, -0.9923F, -0.7854F, 0.0F, 0.0F));

        PartDefinition Rarm_1_r1 = right_arm.addOrReplaceChild("Rarm_1_r1", CubeListBuilder.create().texOffs(101, 102).addBox(-2.0078F, -2.0465F, -0.9923F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9845F, 1.9845F, 0.0F, 0.0F, 0.0F, 0.3927F));

        // As on the left, the cube is far from the pivot: (6.9458 - 12.9225, 23.814 - 13.907)
        // places it near (-5.98, 9.91) in right-arm space.
        PartDefinition right_hand = right_arm.addOrReplaceChild("right_hand", CubeListBuilder.create().texOffs(97, 93).addBox(-12.9225F, -13.907F, -3.969F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(6.9458F, 23.814F, -0.9923F));

        PartDefinition right_weapon = right_hand.addOrReplaceChild("right_weapon", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition handle1 = right_weapon.addOrReplaceChild("handle1", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        // Same shape and tilt as handle_r1, but offset to x -11.907, matching where the right
        // hand's cube lies.
        PartDefinition handle_r2 = handle1.addOrReplaceChild("handle_r2", CubeListBuilder.create().texOffs(13, 15).addBox(-0.0078F, -8.0F, 0.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.907F, -10.9147F, -2.9768F, 0.3927F, 0.0F, 0.0F));

        // axe_head1 has the same 0.3054 tilt as axe_head but the offset (-10.9148, -17.8605,
        // -4.9612) against (9.9225, -18.8528, -5.9535), so the two blades are not placed
        // symmetrically in height or depth.
        PartDefinition axe_head1 = handle1.addOrReplaceChild("axe_head1", CubeListBuilder.create(), PartPose.offsetAndRotation(-10.9148F, -17.8605F, -4.9612F, 0.3054F, 0.0F, 0.0F));

        // head_r2 lists the same eight boxes and texOffs as head_r1 in reverse order. Both blades
        // read identical texture areas, so repainting that area changes both.
        PartDefinition head_r2 = axe_head1.addOrReplaceChild("head_r2", CubeListBuilder.create().texOffs(64, 23).addBox(-1.0F, -1.0874F, 2.6033F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(68, 26).addBox(-1.0F, -6.0409F, -1.3657F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(74, 22).addBox(-1.0F, -0.0874F, -1.3657F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(50, 7).addBox(-1.0F, -1.0797F, -3.3502F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(40, 14).addBox(-1.0F, -3.0719F, -4.3425F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(80, 3).addBox(-1.0F, -4.0564F, -3.3502F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(42, 2).addBox(-1.0F, -5.0487F, -2.358F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(35, 0).addBox(-1.0F, -3.0952F, 0.6188F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.9923F, 0.7854F, 0.0F, 0.0F));

        // left_wing is pinned at (3.969, -5.9535, 3.969) in chest space and tilted 0.3927 about X.
        // Strips r1 to r13 step about 0.99 units apart in x and each turns -0.3927 about Z, so
        // they fan out together when the wing part is rotated. The first twelve are zero-depth
        // quads; the longest is 27 units (r10).
        PartDefinition left_wing = chest.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(88, 45).addBox(4.9535F, -9.969F, -0.9922F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(66, 51).addBox(3.9303F, -10.9225F, -0.9922F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.969F, -5.9535F, 3.969F, 0.3927F, 0.0F, 0.0F));

        PartDefinition wing_base_r1 = left_wing.addOrReplaceChild("wing_base_r1", CubeListBuilder.create().texOffs(72, 60).addBox(-0.0077F, 3.907F, 0.0F, 1.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r2 = left_wing.addOrReplaceChild("wing_base_r2", CubeListBuilder.create().texOffs(80, 52).addBox(-0.0077F, 2.8837F, 0.0F, 1.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r3 = left_wing.addOrReplaceChild("wing_base_r3", CubeListBuilder.create().texOffs(61, 54).addBox(-0.0078F, 1.8683F, 0.0F, 1.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9845F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r4 = left_wing.addOrReplaceChild("wing_base_r4", CubeListBuilder.create().texOffs(57, 51).addBox(-0.0077F, 0.8605F, 0.0F, 1.0F, 17.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.9768F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r5 = left_wing.addOrReplaceChild("wing_base_r5", CubeListBuilder.create().texOffs(78, 30).addBox(-0.0077F, 0.845F, 0.0F, 1.0F, 19.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.969F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r6 = left_wing.addOrReplaceChild("wing_base_r6", CubeListBuilder.create().texOffs(74, 32).addBox(-0.0078F, -0.1317F, 0.0F, 1.0F, 17.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9613F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r7 = left_wing.addOrReplaceChild("wing_base_r7", CubeListBuilder.create().texOffs(70, 32).addBox(-0.0077F, -3.1085F, 0.0F, 1.0F, 17.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.9535F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r8 = left_wing.addOrReplaceChild("wing_base_r8", CubeListBuilder.create().texOffs(64, 29).addBox(-0.0077F, -5.1163F, 0.0F, 1.0F, 20.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.9458F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r9 = left_wing.addOrReplaceChild("wing_base_r9", CubeListBuilder.create().texOffs(59, 24).addBox(-0.0078F, -7.124F, 0.0F, 1.0F, 23.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(7.938F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r10 = left_wing.addOrReplaceChild("wing_base_r10", CubeListBuilder.create().texOffs(54, 19).addBox(-0.0077F, -7.155F, 0.0F, 1.0F, 27.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.9303F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r11 = left_wing.addOrReplaceChild("wing_base_r11", CubeListBuilder.create().texOffs(49, 23).addBox(-0.0078F, -7.1317F, 0.0F, 1.0F, 24.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.9225F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r12 = left_wing.addOrReplaceChild("wing_base_r12", CubeListBuilder.create().texOffs(43, 24).addBox(-0.0077F, -5.1085F, 0.0F, 1.0F, 19.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(10.9148F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        // wing_base_r13 to r16 have depth 1 and render as thin solid bars. r14 to r16 use their
        // own pivots and angles instead of the shared y -3.969 and -0.3927.
        PartDefinition wing_base_r13 = left_wing.addOrReplaceChild("wing_base_r13", CubeListBuilder.create().texOffs(82, 35).addBox(-0.0077F, -3.0852F, -0.9922F, 1.0F, 14.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.907F, -3.969F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r14 = left_wing.addOrReplaceChild("wing_base_r14", CubeListBuilder.create().texOffs(94, 34).addBox(-0.0078F, -3.0155F, -0.9922F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(9.9225F, -7.938F, 0.0F, 0.0F, 0.0F, -0.7854F));

        PartDefinition wing_base_r15 = left_wing.addOrReplaceChild("wing_base_r15", CubeListBuilder.create().texOffs(74, 55).addBox(1.9768F, -3.0F, -0.9922F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.9535F, -10.9147F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r16 = left_wing.addOrReplaceChild("wing_base_r16", CubeListBuilder.create().texOffs(66, 58).addBox(-1.9923F, -6.0078F, -0.9922F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9845F, 0.9922F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // right_wing takes left_wing's placement with x negated and positive Z angles on its
        // strips. Its boxes use their own texture areas, and several lengths differ: its first
        // strips are 6 and 10 long against 8 and 12 on the left.
        PartDefinition right_wing = chest.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(105, 81).addBox(-5.9613F, -9.969F, -0.9922F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(89, 81).addBox(-8.969F, -10.9225F, -0.9922F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.969F, -5.9535F, 3.969F, 0.3927F, 0.0F, 0.0F));

        PartDefinition wing_base_r17 = right_wing.addOrReplaceChild("wing_base_r17", CubeListBuilder.create().texOffs(88, 55).addBox(-1.0F, 2.9303F, 0.0F, 1.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9922F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r18 = right_wing.addOrReplaceChild("wing_base_r18", CubeListBuilder.create().texOffs(94, 43).addBox(-1.0F, 1.907F, 0.0F, 1.0F, 10.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9845F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r19 = right_wing.addOrReplaceChild("wing_base_r19", CubeListBuilder.create().texOffs(97, 55).addBox(-1.0F, 0.8915F, 0.0F, 1.0F, 13.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.9768F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r20 = right_wing.addOrReplaceChild("wing_base_r20", CubeListBuilder.create().texOffs(92, 57).addBox(-1.0F, 0.8837F, 0.0F, 1.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.969F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r21 = right_wing.addOrReplaceChild("wing_base_r21", CubeListBuilder.create().texOffs(84, 58).addBox(-1.0F, -0.1317F, 0.0F, 1.0F, 17.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.9613F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r22 = right_wing.addOrReplaceChild("wing_base_r22", CubeListBuilder.create().texOffs(88, 63).addBox(-1.0F, -2.1085F, 0.0F, 1.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9535F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r23 = right_wing.addOrReplaceChild("wing_base_r23", CubeListBuilder.create().texOffs(60, 71).addBox(-1.0F, -5.1163F, 0.0F, 1.0F, 20.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9457F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r24 = right_wing.addOrReplaceChild("wing_base_r24", CubeListBuilder.create().texOffs(64, 69).addBox(-1.0F, -7.124F, 0.0F, 1.0F, 23.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.938F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r25 = right_wing.addOrReplaceChild("wing_base_r25", CubeListBuilder.create().texOffs(68, 69).addBox(-1.0F, -7.155F, 0.0F, 1.0F, 27.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.9303F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r26 = right_wing.addOrReplaceChild("wing_base_r26", CubeListBuilder.create().texOffs(72, 71).addBox(-1.0F, -7.1317F, 0.0F, 1.0F, 24.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.9225F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r27 = right_wing.addOrReplaceChild("wing_base_r27", CubeListBuilder.create().texOffs(76, 74).addBox(-1.0F, -5.1085F, 0.0F, 1.0F, 19.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.9148F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        PartDefinition wing_base_r28 = right_wing.addOrReplaceChild("wing_base_r28", CubeListBuilder.create().texOffs(81, 77).addBox(-1.0F, -3.0852F, -0.9922F, 1.0F, 14.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-11.907F, -3.969F, 0.0F, 0.0F, 0.0F, 0.3927F));

        // wing_base_r29 and r31 are horizontal bars, 5x1x1 and 7x1x1, where the left wing uses
        // vertical 1x5x1 and 1x7x1 boxes in r14 and r16.
        PartDefinition wing_base_r29 = right_wing.addOrReplaceChild("wing_base_r29", CubeListBuilder.create().texOffs(92, 76).addBox(-2.0232F, -1.0F, -0.9922F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.9225F, -7.938F, 0.0F, 0.0F, 0.0F, -0.7854F));

        PartDefinition wing_base_r30 = right_wing.addOrReplaceChild("wing_base_r30", CubeListBuilder.create().texOffs(90, 94).addBox(-1.9923F, -3.0F, -0.9922F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9457F, -10.9147F, 0.0F, 0.0F, 0.0F, -0.3927F));

        PartDefinition wing_base_r31 = right_wing.addOrReplaceChild("wing_base_r31", CubeListBuilder.create().texOffs(87, 87).addBox(-6.0077F, -1.9922F, -0.9922F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9845F, 0.9922F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // head pivots at (0, -6.9458, 0.9923) in chest space, and applyHeadRotation turns it about
        // that point along with every part below it. One inline box calls mirror() to flip its
        // texture horizontally, and mirror(false) right after keeps the remaining boxes unflipped.
        PartDefinition head = chest.addOrReplaceChild("head", CubeListBuilder.create().texOffs(112, 43).addBox(-3.0232F, -2.9923F, -2.9768F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(108, 49).addBox(-3.0232F, -4.9767F, -4.9613F, 6.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .texOffs(106, 56).addBox(-3.0232F, -6.9613F, -2.9768F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(122, 60).addBox(-1.0077F, -6.9613F, -3.969F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(115, 60).addBox(-1.0077F, -6.9613F, -4.9613F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(108, 66).addBox(-2.0155F, -4.9767F, -5.9535F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(117, 71).addBox(-2.0155F, -4.969F, -6.9458F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(117, 71).addBox(-2.0155F, -3.9767F, -6.9458F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(113, 90).addBox(-3.0232F, -6.9613F, -1.9845F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(99, 45).addBox(-2.0155F, -7.9458F, -1.9845F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(102, 38).addBox(-2.0155F, -5.9845F, -0.9923F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(116, 36).addBox(-1.0077F, -4.9845F, 0.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(71, 13).addBox(-1.9923F, -5.9613F, -3.969F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(70, 14).mirror().addBox(0.9845F, -5.9613F, -3.969F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
                .texOffs(83, 19).addBox(-3.0232F, -1.0F, -2.9768F, 6.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(88, 27).addBox(-3.0232F, -1.9923F, -0.9923F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -6.9458F, 0.9923F));

        // head_2_2_r1 and Head_2_1_r1 use the same tilted 2x1x1 box, about two units apart
        // vertically. Part names are case-sensitive, so a keyframe channel has to spell
        // Head_2_1_r1 with its capital H.
        PartDefinition head_2_2_r1 = head.addOrReplaceChild("head_2_2_r1", CubeListBuilder.create().texOffs(98, 3).addBox(-2.0F, -1.0F, -0.9922F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -1.9845F, 0.9922F, -0.3927F, 0.0F, 0.0F));

        PartDefinition Head_2_1_r1 = head.addOrReplaceChild("Head_2_1_r1", CubeListBuilder.create().texOffs(107, 2).addBox(-2.0F, -1.0F, -0.9922F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -3.969F, 0.9922F, -0.3927F, 0.0F, 0.0F));

        // One pivot carries two boxes. Their x corners of -1.0078 and 8.9148 from the pivot at
        // -4.9612 put them near -5.97 and 3.95, one on each side of the head.
        PartDefinition Lhorn_5_r1 = head.addOrReplaceChild("Lhorn_5_r1", CubeListBuilder.create().texOffs(96, 66).addBox(-1.0078F, -2.0F, -2.9768F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(90, 7).addBox(8.9148F, -2.0F, -2.9768F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.9612F, -1.9845F, -2.9768F, 0.3927F, 0.0F, 0.0F));

        PartDefinition Lhorn_5_r2 = head.addOrReplaceChild("Lhorn_5_r2", CubeListBuilder.create().texOffs(105, 7).addBox(-1.0155F, -2.0F, 0.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.969F, -2.9767F, -2.9768F, 0.0F, 0.0F, -0.3927F));

        PartDefinition Lhorn_5_r3 = head.addOrReplaceChild("Lhorn_5_r3", CubeListBuilder.create().texOffs(104, 13).addBox(-2.0077F, -2.0F, 0.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.969F, -2.9767F, -2.9768F, 0.0F, 0.0F, 0.3927F));

        // spine_5_r1 and spine_4_r1 both turn -0.7854 about Y, the same sign, at x ±1.9845. Unlike
        // most pairs here, they are not mirror images.
        PartDefinition spine_5_r1 = head.addOrReplaceChild("spine_5_r1", CubeListBuilder.create().texOffs(106, 27).addBox(-1.0F, -3.0077F, -0.9923F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9845F, -2.9767F, 0.0F, 0.0F, -0.7854F, 0.0F));

        PartDefinition spine_4_r1 = head.addOrReplaceChild("spine_4_r1", CubeListBuilder.create().texOffs(112, 29).addBox(-1.0F, -3.0077F, -0.9923F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9845F, -2.9767F, 0.0F, 0.0F, -0.7854F, 0.0F));

        PartDefinition spine_2_r1 = head.addOrReplaceChild("spine_2_r1", CubeListBuilder.create().texOffs(102, 35).addBox(-2.0155F, -1.0F, -0.9923F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -5.9535F, 0.0F, 0.7854F, 0.0F, 0.0F));

        PartDefinition top_horn_4_r1 = head.addOrReplaceChild("top_horn_4_r1", CubeListBuilder.create().texOffs(115, 85).addBox(-3.0077F, -1.0F, -0.9923F, 4.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -6.9458F, -1.9845F, 0.3927F, 0.0F, 0.0F));

        PartDefinition top_horn_3_r1 = head.addOrReplaceChild("top_horn_3_r1", CubeListBuilder.create().texOffs(112, 80).addBox(-2.0F, -1.0F, -0.9922F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -6.9458F, -2.9768F, 0.3927F, 0.0F, 0.0F));

        PartDefinition top_horn_2_r1 = head.addOrReplaceChild("top_horn_2_r1", CubeListBuilder.create().texOffs(121, 79).addBox(-1.9923F, -1.0F, -0.9922F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(108, 76).addBox(-4.969F, -1.0F, -0.9922F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.9768F, -6.9458F, -2.9768F, 0.7854F, 0.0F, 0.0F));

        PartDefinition nose_5_r1 = head.addOrReplaceChild("nose_5_r1", CubeListBuilder.create().texOffs(115, 76).addBox(-0.0155F, -1.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(123, 76).addBox(1.9768F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(111, 72).addBox(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9923F, -4.9613F, -6.9458F, -0.7854F, 0.0F, 0.0F));

        // brow_2_r1 and brow_1_r1 mirror each other: x ±0.9923, Y angles ±0.3927, and box x
        // corners of -0.0077 and -1.0.
        PartDefinition brow_2_r1 = head.addOrReplaceChild("brow_2_r1", CubeListBuilder.create().texOffs(120, 65).addBox(-0.0077F, -1.0F, -0.9923F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, -5.9535F, -3.969F, 0.0F, 0.3927F, 0.0F));

        PartDefinition brow_1_r1 = head.addOrReplaceChild("brow_1_r1", CubeListBuilder.create().texOffs(105, 60).addBox(-1.0F, -1.0F, -0.9923F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9923F, -5.9535F, -3.969F, 0.0F, -0.3927F, 0.0F));

        PartDefinition nose_1_r1 = head.addOrReplaceChild("nose_1_r1", CubeListBuilder.create().texOffs(122, 57).addBox(-0.0155F, -1.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9923F, -4.9613F, -5.9535F, -0.3927F, 0.0F, 0.0F));

        // lower_jaw has its own pivot at (0, -3.0077, -1.9845) in head space. An X rotation of it
        // swings its inline cubes and its five tilted children about that point, while head
        // rotation still carries them all.
        PartDefinition lower_jaw = head.addOrReplaceChild("lower_jaw", CubeListBuilder.create().texOffs(122, 1).addBox(-1.9923F, 1.0155F, -2.9768F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(122, 6).addBox(0.9845F, 1.0155F, -2.9768F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(122, 13).addBox(-1.0077F, 1.0155F, -4.9612F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(116, 2).addBox(1.9768F, 0.0233F, -1.9845F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(117, 14).addBox(-2.9845F, 0.0233F, -1.9845F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(115, 18).addBox(-1.0077F, 1.0155F, -1.9845F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(103, 18).addBox(-1.0077F, 2.0077F, -3.969F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -3.0077F, -1.9845F));

        // mouth_skin_22_r1 and mouth_skin_12_r1 are mirrored about the jaw center: x ∓1.9845, Y
        // angles ∓0.3927, and box x corners of -1.0 and -0.0077.
        PartDefinition mouth_skin_22_r1 = lower_jaw.addOrReplaceChild("mouth_skin_22_r1", CubeListBuilder.create().texOffs(117, 10).addBox(-1.0F, -1.0F, -0.9923F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.9845F, 1.0233F, -1.9845F, 0.0F, -0.3927F, 0.0F));

        PartDefinition mouth_skin_12_r1 = lower_jaw.addOrReplaceChild("mouth_skin_12_r1", CubeListBuilder.create().texOffs(117, 6).addBox(-0.0077F, -1.0F, -0.9923F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9845F, 1.0233F, -1.9845F, 0.0F, 0.3927F, 0.0F));

        // Both boxes share one pivot at x 1.9845. Their corners of -1.0 and -3.9768 place them
        // near x 0.98 and -1.99.
        PartDefinition Lmouth_7_r1 = lower_jaw.addOrReplaceChild("Lmouth_7_r1", CubeListBuilder.create().texOffs(124, 37).addBox(-1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(124, 33).addBox(-3.9768F, -2.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.9845F, 3.0077F, -4.9612F, 0.3927F, 0.0F, 0.0F));

        PartDefinition Lmouth_5_r1 = lower_jaw.addOrReplaceChild("Lmouth_5_r1", CubeListBuilder.create().texOffs(118, 26).addBox(-1.0F, -1.0F, -0.9922F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9923F, 2.0155F, -3.969F, 0.0F, -0.3927F, 0.0F));

        PartDefinition Lmouth_4_r1 = lower_jaw.addOrReplaceChild("Lmouth_4_r1", CubeListBuilder.create().texOffs(118, 18).addBox(-0.0077F, -1.0F, -0.9922F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9923F, 2.0155F, -3.969F, 0.0F, 0.3927F, 0.0F));

        // The leg pivots sit at y 1.9845 under body, which is model y 7.9845 after body's offset
        // of 6. Each leg has a tilted thigh cube and a lower part carrying the shin and foot, so a
        // knee bend is a rotation of that lower part.
        PartDefinition left_leg = body.addOrReplaceChild("left_leg", CubeListBuilder.create(), PartPose.offset(3.0542F, 1.9845F, 0.0F));

        // The thigh cube tilts -0.3927 about X and the shin cube tilts +0.3927, equal and
        // opposite. The foot part itself carries no rotation.
        PartDefinition Lleg_1_r1 = left_leg.addOrReplaceChild("Lleg_1_r1", CubeListBuilder.create().texOffs(0, 109).addBox(-2.0077F, -9.0F, -0.9923F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9148F, 7.938F, -2.9768F, -0.3927F, 0.0F, 0.0F));

        // lower_left_leg uses the offset (0, 6.876, -1.9845) while lower_right_leg uses (0, 8,
        // -2), so the two knee pivots are at different heights.
        PartDefinition lower_left_leg = left_leg.addOrReplaceChild("lower_left_leg", CubeListBuilder.create(), PartPose.offset(0.0F, 6.876F, -1.9845F));

        // The shin box spans y -8 to 0, so it extends upward from its pivot, and the X tilt turns
        // it about that lower end.
        PartDefinition left_leg_1_r1 = lower_left_leg.addOrReplaceChild("left_leg_1_r1", CubeListBuilder.create().texOffs(45, 118).addBox(-2.0077F, -8.0F, -1.9845F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.9148F, 7.0155F, 2.9768F, 0.3927F, 0.0F, 0.0F));

        // left_foot is a child of lower_left_leg, not of the shin cube's part, so it follows knee
        // rotation but not the shin cube's fixed tilt.
        PartDefinition left_foot = lower_left_leg.addOrReplaceChild("left_foot", CubeListBuilder.create().texOffs(10, 115).addBox(-2.093F, 0.0F, -4.9845F, 3.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                .texOffs(19, 125).addBox(-0.093F, 1.0F, -6.969F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(11, 125).addBox(-2.0775F, 1.0F, -6.969F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, 7.0F, 3.0F));

        PartDefinition right_leg = body.addOrReplaceChild("right_leg", CubeListBuilder.create(), PartPose.offset(-5.0387F, 1.9845F, 0.0F));

        PartDefinition Rleg_1_r1 = right_leg.addOrReplaceChild("Rleg_1_r1", CubeListBuilder.create().texOffs(87, 111).addBox(-2.0077F, -9.0F, -0.9923F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0775F, 7.938F, -2.9768F, -0.3927F, 0.0F, 0.0F));

        PartDefinition lower_right_leg = right_leg.addOrReplaceChild("lower_right_leg", CubeListBuilder.create(), PartPose.offset(0.0F, 8.0F, -2.0F));

        PartDefinition right_leg_1_r1 = lower_right_leg.addOrReplaceChild("right_leg_1_r1", CubeListBuilder.create().texOffs(31, 118).addBox(-2.0077F, -8.0F, -1.9845F, 3.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0775F, 5.8915F, 2.9923F, 0.3927F, 0.0F, 0.0F));

        // right_foot shares its offset (0.0775, 5.8915, 2.9923) with right_leg_1_r1, whereas
        // left_foot sits at (1, 7, 3), apart from left_leg_1_r1's (0.9148, 7.0155, 2.9768).
        PartDefinition right_foot = lower_right_leg.addOrReplaceChild("right_foot", CubeListBuilder.create().texOffs(58, 125).addBox(-0.0077F, 0.9845F, -6.9458F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(67, 118).addBox(-2.0077F, -0.0155F, -4.9613F, 3.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
                .texOffs(89, 124).addBox(-1.9922F, 0.9845F, -6.9458F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0775F, 5.8915F, 2.9923F));

        // The texture sheet is declared as 128 by 128, the grid on which every texOffs is read.
        // Each box's texture area must fit inside it.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * Runs with the frame's limb and look values before rendering. The order matters: keyframe
     * animation adds its offsets to a part's current position, rotation and scale. Without
     * resetting first, those offsets would pile up from frame to frame.
     */
    @Override
    public void setupAnim(NightfatherPhaseOneEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // getAllParts walks from root(), meaning body and all its descendants. Because body is the
        // mesh root's only child, this covers every part.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // The head angles are assigned before the animations run. Any head rotation in a keyframe
        // is then added to the look direction rather than replacing it.
        this.applyHeadRotation(netHeadYaw, headPitch);

        // Walk time is limbSwing × 50 × 1 milliseconds and its weight is min(limbSwingAmount × 1,
        // 1). For example, limbSwing 2.0 with limbSwingAmount 0.5 samples the walk 100 ms in at
        // half weight, and an amount of 0 adds nothing.
        animateWalk(NightfatherPhaseOneAnimations.ANIMS_NIGHTFATHER_PHASE_ONE_WALKING, limbSwing, limbSwingAmount, 1, 1);
        // Each animate call advances its AnimationState's elapsed time from ageInTicks at speed 1.
        // It applies the definition only while that state is started, so stopped states contribute
        // nothing.
        animate(entity.idleAnimationState, NightfatherPhaseOneAnimations.ANIMS_NIGHTFATHER_PHASE_ONE_IDLE, ageInTicks, 1);
        // The attack and breath definitions are applied the same way. Because offsets add, any
        // active idle and attack animations that target the same part combine. Whether idle keeps
        // playing during an attack is decided by which states are started, not here.
        animate(entity.transientAttackAnimationState, NightfatherPhaseOneAnimations.ANIMS_NIGHTFATHER_PHASE_ONE_ATTACK_1, ageInTicks, 1);
        animate(entity.breathAttackAnimationState, NightfatherPhaseOneAnimations.ANIMS_NIGHTFATHER_PHASE_ONE_BREATH_WEAPON, ageInTicks, 1);
    }

    /**
     * Takes look angles in degrees, clamps them and converts them to radians. It assigns rather
     * than adds, so it overwrites whatever the reset left on the head.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch) {
        // Yaw is limited to ±30 and pitch to -25 to 45. For example, a yaw of 50 clamps to 30 and
        // becomes about 0.5236 radians, and a pitch of -40 clamps to -25 and becomes about -0.4363
        // radians.
        pNetHeadYaw = Mth.clamp(pNetHeadYaw, -30.0F, 30.0F);
        pHeadPitch = Mth.clamp(pHeadPitch, -25.0F, 45.0F);

        // Both rotations turn the head about its own pivot. Because head is a child of chest,
        // chest animation still moves the head on top of these angles.
        this.head.yRot = pNetHeadYaw * ((float) Math.PI / 180F);
        this.head.xRot = pHeadPitch * ((float) Math.PI / 180F);
    }

    /**
     * Draws body and, recursively, all its visible children with the given packed light, overlay
     * and color. This method adds no transform of its own, so placement comes entirely from
     * poseStack.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    /**
     * HierarchicalModel uses this part to find parts by name for keyframe animation, and setupAnim
     * uses it to reset poses. Every animated part must therefore lie under body, which
     * createBodyLayer ensures by giving the mesh root no other child.
     */
    @Override
    public ModelPart root() {
        return body;
    }
}
