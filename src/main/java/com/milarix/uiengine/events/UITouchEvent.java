package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.Node;

/**
 * A touch of one finger: where it is on the stage, on the screen (raw, y down) and in the space of
 * the node that receives it (local).
 */
public class UITouchEvent extends InputEvent {
    protected float rawX, rawY, localX, localY;
    protected long time;

    public UITouchEvent set(float rawX, float rawY, float stageX, float stageY, long time) {
        this.rawX = rawX;
        this.rawY = rawY;
        this.stageX = stageX;
        this.stageY = stageY;
        this.time = time;
        return this;
    }

    /** Sets the local point for the node that is to receive the event. */
    public UITouchEvent localTo(Node node) {
        float[] p = node.convertToNodeSpace(stageX, stageY);
        localX = p[0];
        localY = p[1];
        return this;
    }

    public long getTime() {
        return time;
    }

    public float getLocalX() {
        return localX;
    }

    public float getLocalY() {
        return localY;
    }

    public float getRawX() {
        return rawX;
    }

    public float getRawY() {
        return rawY;
    }
}
