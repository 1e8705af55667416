package com.milarix.uiengine.events;

/**
 * The vertical speed of a finger over its last moves, in pixels a second; times are in nanoseconds,
 * as Gdx.input.getCurrentEventTime gives them.
 */
public class VelocityTracker {
    private static final int SAMPLES = 10;
    private final float[] deltaY = new float[SAMPLES];
    private final long[] deltaTime = new long[SAMPLES];
    private float lastY;
    private long lastTime;
    private int count;

    public void start(float x, float y, long timeStamp) {
        lastY = y;
        lastTime = timeStamp;
        count = 0;
    }

    public void update(float x, float y, long timeStamp) {
        int i = count++ % SAMPLES;
        deltaY[i] = y - lastY;
        deltaTime[i] = timeStamp - lastTime;
        lastY = y;
        lastTime = timeStamp;
    }

    public float getVelocityY() {
        int n = Math.min(count, SAMPLES);
        float distance = 0;
        long time = 0;
        for (int i = 0; i < n; i++) {
            distance += deltaY[i];
            time += deltaTime[i];
        }
        return time == 0 ? 0 : distance * 1e9f / time;
    }
}
