/*
 * Drives three widgets with touches on the surface view. A DragLayer carries a drag from a
 * long-pressed icon across two drop targets. A UIScrollView is dragged vertically past both ends
 * of its content, and a UICellLayout places an item by cell. Each touch is converted to the view's
 * y-down coordinates and followed by a frame. Drop-target and drag-source callbacks append to the
 * shared heard list, so their order can be checked.
 */
package com.milarix.uiengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.celllayout.CellItem;
import com.milarix.uiengine.widgets.celllayout.UICellLayout;
import com.milarix.uiengine.widgets.draglayer.DragLayer;
import com.milarix.uiengine.widgets.draglayer.DragObject;
import com.milarix.uiengine.widgets.draglayer.DragSource;
import com.milarix.uiengine.widgets.draglayer.DropTarget;
import com.milarix.uiengine.widgets.scrollable.UIScrollView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final EngineRule engine = new EngineRule();
    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        Stage.release();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 800 - y, 0);
        engine.activity.getGraphics().getView().dispatchTouchEvent(event);
        event.recycle();
        engine.frame();
    }

    /**
     * A 100 x 100 drop target on the bottom edge at x. It logs each drag callback under its name,
     * and accepts decides whether it takes a drop.
     */
    private class Target extends Node implements DropTarget {
        final String name;
        final boolean accepts;

        Target(String name, boolean accepts, float x) {
            this.name = name;
            this.accepts = accepts;
            setSize(100, 100);
            setPosition(x, 0);
        }

        @Override public boolean isActive() { return true; }
        @Override public DropTarget findDropTarget(DragObject d) { return null; }
        @Override public void onDragEnter(DragObject d) { heard.add("enter " + name); }
        @Override public void onDragOver(DragObject d) { heard.add("over " + name); }
        @Override public void onDragExit(DragObject d) { heard.add("exit " + name); }
        @Override public boolean acceptsDrop(DragObject d) { return accepts; }
        @Override public void onDrop(DragObject d) { heard.add("drop " + d.info + " on " + name); }
        @Override public void onDragVelocity(DragObject d, Vector2 velocity) { }
    }

    @Test
    public void dragFromASourceDropsOnTheTargetUnderTheFinger() {
        final DragLayer layer = new DragLayer();
        final Node icon = new Node();
        icon.setSize(50, 50);
        icon.setPosition(0, 500);
        // Logs whether the drop succeeded once the drag ends.
        final DragSource source = (target, d, success) -> heard.add("completed " + success);
        icon.setOnGestureListener(new UIGestureListener() {
            @Override
            public boolean onLongPress(UITouchEvent event, float x, float y) {
                // The drag carries a new Node as its view and the string app as its info, starting
                // at the touch's stage point.
                layer.startDrag(source, new Node(), "app", 0, event.getStageX(), event.getStageY());
                return true;
            }
        });
        engine.scene.addChild(icon);
        engine.scene.addChild(layer);
        layer.addDropTarget(new Target("trash", false, 0));
        layer.addDropTarget(new Target("folder", true, 200));

        touch(MotionEvent.ACTION_DOWN, 20, 520);
        // Advancing the stage 0.6 s with the finger held lets the long press fire, which starts
        // the drag.
        Stage.getInstance().update(0.6f);
        // 50,50 lies in the trash target (x 0 to 100); 250,50 and 260,60 lie in the folder (x 200
        // to 300).
        touch(MotionEvent.ACTION_MOVE, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 250, 50);
        touch(MotionEvent.ACTION_MOVE, 260, 60);
        touch(MotionEvent.ACTION_UP, 260, 60);

        // Each move inside a target reports over, and crossing between targets reports exit then
        // enter. The up gives one more over, then exit, the drop on the accepting folder and the
        // source's success.
        assertEquals(List.of("enter trash", "over trash", "exit trash", "enter folder", "over folder", "over folder",
                "over folder", "exit folder", "drop app on folder", "completed true"), heard);
        // The drag view is taken out of the layer once the drop is done.
        assertEquals(0, layer.getChildrenCount());
    }

    @Test
    public void scrollViewFollowsADragAndStopsAtItsBounds() {
        UIScrollView scroll = new UIScrollView();
        scroll.setSize(200, 300);
        scroll.ignoreAnchorPointForPosition(true);
        scroll.setHorizontalScrollEnabled(false);
        UINode content = new UINode();
        // Content 1000 tall in a view 300 tall: its y can run from -700, top aligned, to 0, bottom
        // aligned.
        content.setSize(200, 1000);
        scroll.setContentNode(content);
        engine.scene.addChild(scroll);
        // the content's top is at the view's top
        assertEquals(-700, content.getY(), 1e-3);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // The first move goes 30 up and 30 across.
        touch(MotionEvent.ACTION_MOVE, 130, 130);
        touch(MotionEvent.ACTION_MOVE, 130, 230);
        // The content follows the whole 130 from the down point, -700 + 130. x stays at 0 because
        // horizontal scrolling is off.
        assertEquals(-570, content.getY(), 1e-3);
        assertEquals(0, content.getX(), 1e-3);
        touch(MotionEvent.ACTION_MOVE, 130, 900);
        touch(MotionEvent.ACTION_UP, 130, 900);
        // Dragging 800 would put y at +100, but it stops at 0, where the content's bottom meets
        // the view's.
        assertEquals(0, content.getY(), 1e-3);

        touch(MotionEvent.ACTION_DOWN, 100, 250);
        touch(MotionEvent.ACTION_MOVE, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100, -2000);
        touch(MotionEvent.ACTION_UP, 100, -2000);
        // The 2250-pixel drag downward stops at the other end, -700.
        assertEquals(-700, content.getY(), 1e-3);
    }

    @Test
    public void cellLayoutPlacesAnItemAtItsCell() {
        // 4 x 4 cells of 100 x 120 with 10-pixel gaps, 20 in from the top left of a 470 x 550 layout
        UICellLayout layout = new UICellLayout(100, 120, 20, 20, 4, 4, 470, 550, 10, 10, 0, 0, 0, 0);
        Node item = new Node();
        // The item's anchor is its centre, yet its lower-left corner below lands on the cell's
        // corner, so the layout places it by its anchor.
        item.setAnchorPoint(0.5f, 0.5f);
        layout.addItem(item, new CellItem(2, 1, 2, 1));
        engine.scene.addChild(layout);

        // Two 100-wide cells plus the 10-pixel gap between them: 210.
        assertEquals(210, item.getWidth(), 1e-3);
        // Items go into the layout's cell container, not into the layout itself.
        assertSame(item, layout.getCellContainer().getChildAt(0));
        // its lower-left corner: x 20 + 2 * 110, y 550 - (20 + 130) - 120
        assertEquals(240, item.convertToWorldSpace(0, 0)[0], 1e-3);
        assertEquals(280, item.convertToWorldSpace(0, 0)[1], 1e-3);
        assertEquals(4, layout.getCountX());
    }
}
