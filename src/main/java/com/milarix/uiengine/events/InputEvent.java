package com.milarix.uiengine.events;

/** An input event at a point of the stage (pixels, y up). */
public class InputEvent extends UIEvent {
    protected float stageX, stageY;

    public float getStageX() {
        return stageX;
    }

    public float getStageY() {
        return stageY;
    }
}
