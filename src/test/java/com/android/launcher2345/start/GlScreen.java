package com.android.launcher2345.start;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.milarix.uiengine.backends.android.UIAndroidApplication;
import com.milarix.uiengine.backends.android.UIAndroidGraphics;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

/**
 * The host's part for an engine activity: Android's GL thread (the surface made and sized once,
 * then a frame at a time) and a finger on the GL view, which goes through the view to its touch
 * listener as a phone's touches do.
 */
public class GlScreen {
    /** One step of the host's clock: the main looper and the GL thread move on. */
    public interface Tick {
        void run() throws Exception;
    }

    private final UIAndroidApplication activity;
    private boolean surface;

    public GlScreen(UIAndroidApplication activity) {
        this.activity = activity;
    }

    public boolean hasSurface() {
        return surface;
    }

    public void frame() {
        UIAndroidGraphics graphics = activity.getGraphics();
        if (graphics == null) {
            return;
        }
        if (!surface) {
            surface = true;
            graphics.onSurfaceCreated(null, null);
            graphics.onSurfaceChanged(null, 720, 1280);
        }
        graphics.onDrawFrame(null);
    }

    /** The first visible scene node (depth-first) with that name or label text, or null; "what#n" the n-th one. */
    public static Node find(String what) {
        Node scene = Stage.getInstance().getScene();
        int[] skip = new int[] {0};
        if (what.matches(".+#\\d+")) {
            skip[0] = Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) - 1;
            what = what.substring(0, what.lastIndexOf('#'));
        }
        return scene == null ? null : find(scene, what, skip);
    }

    private static Node find(Node node, String what, int[] skip) {
        if (!node.isVisible()) {
            return null;
        }
        if ((what.equals(node.getName()) || node instanceof TextLabel && what.equals(((TextLabel) node).getText()))
                && skip[0]-- == 0) {
            return node;
        }
        for (Node child : node.getChildren()) {
            Node found = find(child, what, skip);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The middle of the named scene node's box in window pixels, y down. */
    public static float[] centre(String what) {
        Node node = find(what);
        if (node == null) {
            throw new IllegalArgumentException("no scene node named " + what);
        }
        return node.convertToWindowSpace(node.getWidth() / 2, node.getHeight() / 2);
    }

    /**
     * A finger event on the GL view, with a frame just before and after it, as the GL thread
     * draws all along on a phone. Returns the touch's down time.
     */
    public long touch(int action, long downTime, float[] at) {
        frame();
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, at[0], at[1], 0);
        activity.getGraphics().getView().dispatchTouchEvent(event);
        event.recycle();
        frame();
        return downTime;
    }

    public void tap(String what) {
        float[] at = centre(what);
        touch(MotionEvent.ACTION_UP, touch(MotionEvent.ACTION_DOWN, 0, at), at);
    }

    /**
     * Puts a finger down and keeps it still until both the host's clock and the engine's, the GL
     * thread's wall time, are a second on: well past the engine's long-press time (0.5 s).
     */
    public long hold(float[] at, Tick tick) throws Exception {
        long down = touch(MotionEvent.ACTION_DOWN, 0, at);
        long start = System.nanoTime();
        for (int i = 0; i < 10 || System.nanoTime() - start < 1000000000L; i++) {
            tick.run();
        }
        return down;
    }

    public void longPress(String what, Tick tick) throws Exception {
        float[] at = centre(what);
        touch(MotionEvent.ACTION_UP, hold(at, tick), at);
    }

    /** Presses the node, holds it past a long press, moves in steps to window point (x, y) and lifts. */
    public void drag(String what, float x, float y, Tick tick) throws Exception {
        float[] from = centre(what);
        long down = hold(from, tick);
        float[] at = from;
        for (int i = 1; i <= 10; i++) {
            at = new float[] {from[0] + (x - from[0]) * i / 10, from[1] + (y - from[1]) * i / 10};
            touch(MotionEvent.ACTION_MOVE, down, at);
            tick.run();
        }
        touch(MotionEvent.ACTION_UP, down, at);
    }
}
