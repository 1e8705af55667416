/*
 * Checks the engine's timed actions by stepping the Stage singleton directly in steps of 0.1 s,
 * not through EngineRule's frames. The constructor adds a bare node to the rule's scene. Each test
 * runs actions on that node and checks its position, scale, opacity and listener calls at set
 * times. tearDown releases the Stage, so no stage carries over to the next test.
 */
package com.milarix.uiengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.BaseAction;
import com.milarix.uiengine.actions.interval.FadeOutAction;
import com.milarix.uiengine.actions.interval.MoveByAction;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.actions.interval.ScaleToAction;
import com.milarix.uiengine.actions.interval.SequenceAction;
import com.milarix.uiengine.actions.interval.SpawnAction;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Actions run on the engine's clock: each stage update moves them on by its time. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    /**
     * Built per test instance, so each test gets its own activity and scene.
     */
    private final EngineRule engine = new EngineRule();
    private final Node node = new Node();
    /**
     * Records listener calls in order, to check both when they fire and how often.
     */
    private final List<String> heard = new ArrayList<>();

    public ActionsTest() {
        engine.scene.addChild(node);
    }

    @After
    public void tearDown() {
        Stage.release();
    }

    private void run(float seconds) {
        // Math.round turns the duration into a whole number of 0.1 s steps, since seconds / 0.1f
        // need not come out exactly whole.
        for (int i = 0; i < Math.round(seconds / 0.1f); i++) {
            Stage.getInstance().update(0.1f);
        }
    }

    @Test
    public void moveReachesItsTargetAfterItsDurationAndCallsItsListener() {
        MoveToAction move = MoveToAction.create(0.5f, 100, 40);
        move.addActionListener(new Action.ActionStopAdapter() {
            @Override
            public void onActionStop(Action action) {
                heard.add("stop at " + node.getX() + "," + node.getY());
            }
        });
        node.runAction(move);
        // After 0.2 of 0.5 s the move is 40% of the way from the origin: 0.4 × 100 = 40 and 0.4 ×
        // 40 = 16.
        run(0.2f);
        assertEquals(40, node.getX(), 1e-3);
        assertEquals(16, node.getY(), 1e-3);
        assertTrue(heard.isEmpty());
        run(0.3f);
        // The listener fires once the duration is reached, with the node already at its target.
        assertEquals(List.of("stop at 100.0,40.0"), heard);
        // Running on past the end does not call the listener again.
        run(0.5f);
        assertEquals(1, heard.size());
    }

    @Test
    public void sequenceRunsItsPartsInOrderAndSpawnTogether() {
        node.runAction(SequenceAction.create(MoveByAction.create(0.3f, 30, 0), ScaleToAction.create(0.2f, 2)));
        run(0.3f);
        assertEquals(30, node.getX(), 1e-3);
        assertEquals(1, node.getScaleX(), 1e-3);
        run(0.1f);
        // The scale starts only after the 0.3 s move, so 0.1 s into its 0.2 s it is halfway from 1
        // to 2.
        assertEquals(1.5f, node.getScaleX(), 1e-3);
        run(0.1f);
        assertEquals(2, node.getScaleX(), 1e-3);

        // Spawn runs its parts together and ends with the longest, 0.4 s. After 0.1 s the move is
        // at 0.1/0.2 × 50 = 25 and the fade at 1 − 0.1/0.4 = 0.75.
        SpawnAction spawn = SpawnAction.create(MoveToAction.create(0.2f, 0, 50), FadeOutAction.create(0.4f));
        spawn.setActionListener(new BaseAction.ActionListener() {
            @Override
            public void onActionStop(BaseAction action) {
                heard.add("spawn done");
            }
        });
        node.runAction(spawn);
        run(0.1f);
        assertEquals(25, node.getY(), 1e-3);
        assertEquals(0.75f, node.getOpacity(), 1e-3);
        run(0.1f);
        assertEquals(50, node.getY(), 1e-3);
        // The move has ended but the fade has not, so the spawn's listener is still waiting.
        assertTrue(heard.isEmpty());
        run(0.2f);
        assertEquals(0, node.getOpacity(), 1e-3);
        assertEquals(List.of("spawn done"), heard);
    }

    @Test
    public void stoppedOrPausedActionsStandStill() {
        Node paused = new Node();
        engine.scene.addChild(paused);
        node.runAction(MoveToAction.create(1, 100, 0));
        paused.runAction(MoveToAction.create(1, 100, 0));
        run(0.5f);
        // After half of the 1 s move to 100, both nodes are at 50; pausing one and stopping the
        // other's actions keeps both there.
        paused.pauseSchedulerAndActions();
        node.stopAllActions();
        run(1);
        assertEquals(50, node.getX(), 1e-3);
        assertEquals(50, paused.getX(), 1e-3);
    }
}
