package com.milarix.uiengine.widgets.draglayer;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;
import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;

/**
 * Carries drags over the stage. startDrag takes the current touch: the drag view follows the finger,
 * and the topmost active drop target under the finger hears enter, over and exit; when the finger
 * lifts, the target it is over gets exit and, if it accepts, the drop. The source hears the result.
 */
public class DragLayer extends UINode {
    private final ArrayList<DropTarget> dropTargets = new ArrayList<DropTarget>();
    private DragObject drag;
    private final Vector2 velocity = new Vector2();
    private float lastX, lastY;
    private long lastTime;

    private final UIGestureListener dragGesture = new UIGestureListener() {
        @Override
        public void onTouchDragged(UITouchEvent event, float x, float y, int pointer, int button) {
            long dt = event.getTime() - lastTime;
            if (dt > 0) {
                velocity.set((event.getStageX() - lastX) * 1e9f / dt, (event.getStageY() - lastY) * 1e9f / dt);
            }
            lastX = event.getStageX();
            lastY = event.getStageY();
            lastTime = event.getTime();
            moveTo(event.getStageX(), event.getStageY());
        }

        @Override
        public void onTouchUp(UITouchEvent event, float x, float y, int pointer, int button) {
            moveTo(event.getStageX(), event.getStageY());
            drop();
        }

        @Override
        public void onTouchCancelled(UITouchEvent event, int pointer, int button) {
            if (drag != null && drag.target != null) {
                drag.target.onDragExit(drag);
                drag.target = null;
            }
            drop();
        }
    };

    public void addDropTarget(DropTarget target) {
        dropTargets.add(target);
    }

    /**
     * Starts a drag at the finger (stage x, y) of the current touch. The view is shown under the
     * finger on this layer until the drag ends.
     */
    public DragObject startDrag(DragSource source, Node view, Object info, int dragAction, float x, float y) {
        drag = new DragObject();
        drag.source = source;
        drag.view = view;
        drag.info = info;
        drag.dragInfo = info;
        drag.dragAction = dragAction;
        if (view.getParentNode() == null) {
            addChild(view);
        }
        lastX = x;
        lastY = y;
        lastTime = 0;
        velocity.setZero();
        cancelOtherTouchFocus(dragGesture);
        moveTo(x, y);
        return drag;
    }

    private void moveTo(float x, float y) {
        if (drag == null) {
            return;
        }
        drag.location[0] = x;
        drag.location[1] = y;
        if (drag.view.getParentNode() == this) {
            float[] p = convertToNodeSpace(x, y);
            drag.view.setPosition(p[0], p[1]);
        }
        DropTarget target = findTarget(x, y);
        if (target != drag.target) {
            if (drag.target != null) {
                drag.target.onDragExit(drag);
            }
            drag.target = target;
            if (target != null) {
                target.onDragEnter(drag);
            }
        }
        if (target != null) {
            target.onDragOver(drag);
        }
    }

    /** The last added active target whose node is visible under the point, or what it nests there. */
    private DropTarget findTarget(float x, float y) {
        for (int i = dropTargets.size() - 1; i >= 0; i--) {
            DropTarget t = dropTargets.get(i);
            if (t.isActive() && t instanceof Node && ((Node) t).isVisible() && ((Node) t).isPointInside(x, y)) {
                DropTarget nested = t.findDropTarget(drag);
                return nested != null ? nested : t;
            }
        }
        return null;
    }

    private void drop() {
        if (drag == null) {
            return;
        }
        DragObject d = drag;
        drag = null;
        boolean success = false;
        DropTarget target = d.target;
        if (target != null) {
            target.onDragExit(d);
            if (target.acceptsDrop(d)) {
                target.onDragVelocity(d, velocity);
                target.onDrop(d);
                success = true;
            }
        }
        if (d.view.getParentNode() == this) {
            removeChild(d.view);
        }
        if (d.source != null) {
            d.source.onDropCompleted(success && target instanceof Node ? (Node) target : null, d, success);
        }
    }
}
