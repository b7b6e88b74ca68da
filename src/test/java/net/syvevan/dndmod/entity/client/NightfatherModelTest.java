/*
 * Builds each Nightfather model from its baked layer, starts attacks through entity events and
 * runs setupAnim twice to check animation time and head rotation. The first setupAnim, at age 0,
 * starts the animation clocks and the second, at a later age, advances them, so the calls must run
 * in this order. Angles are compared in radians through DEG.
 */
package net.syvevan.dndmod.entity.client;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.syvevan.dndmod.TestWorld;
import net.syvevan.dndmod.entity.ModEntities;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseOneEntity;
import net.syvevan.dndmod.entity.custom.NightfatherPhaseTwoEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NightfatherModelTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own world.
     */
    private final TestWorld world = new TestWorld();
    private static final float DEG = (float) Math.PI / 180F;

    @Test
    void phaseOneAnimatesItsStartedStatesAndClampsItsLook() {
        NightfatherPhaseOneEntity nightfather = world.spawn(ModEntities.NIGHTFATHER_PHASE_ONE.get(), 0, 64, 0);
        NightfatherPhaseOneModel<NightfatherPhaseOneEntity> model =
                new NightfatherPhaseOneModel<>(new EntityModelSet().bakeLayer(NightfatherPhaseOneModel.LAYER_LOCATION));

        nightfather.handleEntityEvent((byte) 4); // the melee swing, as the client hears of it
        model.setupAnim(nightfather, 0, 0, 0, 90, -90);
        // Ten ticks at 50 ms each make the 500 ms of animation time checked below. The look passed
        // in is a yaw of 90 and a pitch of -90.
        model.setupAnim(nightfather, 0, 0, 10, 90, -90);

        assertEquals(500, nightfather.transientAttackAnimationState.getAccumulatedTime());
        ModelPart head = model.root().getChild("chest").getChild("head");
        // The look is clamped: a yaw of 90 degrees becomes 30 and a pitch of -90 becomes -25.
        assertEquals(30 * DEG, head.yRot, 1e-5);
        assertEquals(-25 * DEG, head.xRot, 1e-5);
    }

    @Test
    void phaseTwoPlaysTheTailAttackAtHalfSpeedAndSharesTheLookOverItsNeck() {
        NightfatherPhaseTwoEntity nightfather = world.spawn(ModEntities.NIGHTFATHER_PHASE_TWO.get(), 0, 64, 0);
        NightfatherPhaseTwoModel<NightfatherPhaseTwoEntity> model =
                new NightfatherPhaseTwoModel<>(new EntityModelSet().bakeLayer(NightfatherPhaseTwoModel.LAYER_LOCATION));

        nightfather.handleEntityEvent((byte) 4); // bite
        nightfather.handleEntityEvent((byte) 6); // tail
        model.setupAnim(nightfather, 0, 0, 0, 120, 0);
        // Twenty ticks make 1000 ms. The bite gets all of it, while the tail, at half speed, gets
        // 500.
        model.setupAnim(nightfather, 0, 0, 20, 120, 0);

        assertEquals(1000, nightfather.biteAttackAnimationState.getAccumulatedTime());
        assertEquals(500, nightfather.tailAttackAnimationState.getAccumulatedTime());
        ModelPart neck1 = model.root().getChild("chest").getChild("long_neck").getChild("neck1");
        // A yaw of 120 is clamped to 90 and shared out, so neck1 and the head each turn a quarter
        // of it, 22.5 degrees.
        assertEquals(90 * DEG * 0.25F, neck1.yRot, 1e-5);
        assertEquals(90 * DEG * 0.25F, neck1.getChild("neck2").getChild("head").yRot, 1e-5);
    }
}
