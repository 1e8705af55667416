package com.milarix.uiengine.events;

import com.milarix.uiengine.nodes.Node;

/**
 * A touch of one finger: where it is on the stage, across the screen (raw x) and in the space of the
 * node that receives it (local).
 */
public class UITouchEvent extends InputEvent {
    protected float rawX, localX, localY;
    protected long time;

    public UITouchEvent set(float rawX, float stageX, float stageY, long time) {
        this.rawX = rawX;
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
}
