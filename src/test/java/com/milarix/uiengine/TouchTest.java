/*
 * Checks how touches and the back key reach nodes. The touch helper turns a stage point into a
 * MotionEvent on the backend's surface view, then runs a frame so the engine handles it. Node
 * listeners append to the shared heard list, and each test compares that list with the expected
 * sequence. The constructor places a 100 x 50 button at 200,300 in the scene before every test,
 * with a click listener and a gesture listener for long press and cancel.
 */
package com.milarix.uiengine;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Touches go from the surface view through the backend's input to the node under the finger. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {
    private final EngineRule engine = new EngineRule();
    /**
     * Every listener appends here, and the tests compare it in order.
     */
    private final List<String> heard = new ArrayList<>();
    private final Node button = new Node();
    /**
     * Seconds advanced by the long-press loop, read by the parent's listener.
     */
    private float elapsed;

    public TouchTest() {
        button.setSize(100, 50);
        button.setPosition(200, 300);
        engine.scene.addChild(button);
        button.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(Node node, UITouchEvent event) {
                // Local coordinates are measured from the button's lower-left corner at 200,300.
                heard.add("click " + (int) event.getLocalX() + "," + (int) event.getLocalY());
            }
        });
        button.setOnGestureListener(new UIGestureListener() {
            @Override
            public boolean onLongPress(UITouchEvent event, float x, float y) {
                heard.add("long press");
                return true;
            }

            @Override
            public void onTouchCancelled(UITouchEvent event, int pointer, int button) {
                heard.add("cancel");
            }
        });
    }

    @After
    public void tearDown() {
        Stage.release();
    }

    /** A touch on the surface view at a stage point (y up on an 800-pixel surface). */
    private void touch(int action, float x, float y) {
        View view = engine.activity.getGraphics().getView();
        long now = SystemClock.uptimeMillis();
        // The view counts y down from the top, so stage y becomes 800 - y.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 800 - y, 0);
        view.dispatchTouchEvent(event);
        // The event came from MotionEvent's pool, so it goes back after dispatch.
        event.recycle();
        // Input is handled during a frame, so each touch runs one.
        engine.frame();
    }

    @Test
    public void downAndUpOnANodeClicksItButMovingAwayFirstDoesNot() {
        touch(MotionEvent.ACTION_DOWN, 210, 310);
        touch(MotionEvent.ACTION_UP, 212, 311);
        // The click reports the up point: 212,311 minus the corner 200,300.
        assertEquals(List.of("click 12,11"), heard);

        touch(MotionEvent.ACTION_DOWN, 210, 310);
        // Moving off the button before lifting means the later up gives no click.
        touch(MotionEvent.ACTION_MOVE, 260, 310);
        touch(MotionEvent.ACTION_MOVE, 400, 500);
        touch(MotionEvent.ACTION_UP, 400, 500);
        // a touch outside every touchable node goes nowhere
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertEquals(List.of("click 12,11"), heard);
    }

    @Test
    public void theBackKeyGoesToTheTopmostNodeWithTheKeypad() {
        Node page = new Node() {
            @Override
            public void onKeyBackUp() {
                heard.add("back");
            }
        };
        page.enableKeypad();
        engine.scene.addChild(page);
        // Without catching the back key, libGDX leaves it to the system instead of the app.
        Gdx.input.setCatchBackKey(true);
        View view = engine.activity.getGraphics().getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        engine.frame();
        assertEquals(List.of("back"), heard);
        page.setVisible(false);
        // A hidden node no longer gets the back key.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        engine.frame();
        assertEquals(List.of("back"), heard);
    }

    @Test
    public void holdingStillFiresOneLongPressAndNoClick() {
        // a parent hears its children's gestures first, with a long press of its own time
        Node parent = new Node() {
            {
                setOnGestureCaptureListener(new UIGestureListener() {
                    @Override
                    public boolean onLongPress(UITouchEvent event, float x, float y) {
                        heard.add("parent long press at " + Math.round(elapsed * 10) / 10f);
                        return false;
                    }
                });
                // The parent's own detector waits only 0.2 s before a long press.
                mGestureCaptureListener.getGestureDetector().setLongPressSeconds(0.2f);
            }
        };
        parent.addChild(button);
        engine.scene.addChild(parent);
        touch(MotionEvent.ACTION_DOWN, 250, 320);
        // Thirty steps of 0.05 s hold the finger still for 1.5 s. elapsed is added after each
        // update, and the listener rounds it to one decimal, which absorbs float drift.
        for (int i = 0; i < 30; i++) {
            Stage.getInstance().update(0.05f);
            elapsed += 0.05f;
        }
        touch(MotionEvent.ACTION_UP, 250, 320);
        // The parent's listener returns false, so the button still gets its own long press. The up
        // after a long press clicks nothing.
        assertEquals(List.of("parent long press at 0.2", "long press"), heard);
        // The parent's entry is dropped so the next check sees only the button's events.
        heard.remove(0);

        // a cancelled touch tells the gesture listener and clicks nothing
        touch(MotionEvent.ACTION_DOWN, 250, 320);
        touch(MotionEvent.ACTION_CANCEL, 250, 320);
        // The first entry is the earlier long press; the cancelled touch adds only cancel, with no
        // click.
        assertEquals(List.of("long press", "cancel"), heard);
    }
}
