package com.milarix.uiengine.events;

/**
 * The speed of a finger over its last moves, in pixels a second; times are in nanoseconds, as
 * Gdx.input.getCurrentEventTime gives them.
 */
public class VelocityTracker {
    private static final int SAMPLES = 10;
    private final float[] deltaX = new float[SAMPLES], deltaY = new float[SAMPLES];
    private final long[] deltaTime = new long[SAMPLES];
    private float lastX, lastY;
    private long lastTime;
    private int count;

    public void start(float x, float y, long timeStamp) {
        lastX = x;
        lastY = y;
        lastTime = timeStamp;
        count = 0;
    }

    public void update(float x, float y, long timeStamp) {
        int i = count++ % SAMPLES;
        deltaX[i] = x - lastX;
        deltaY[i] = y - lastY;
        deltaTime[i] = timeStamp - lastTime;
        lastX = x;
        lastY = y;
        lastTime = timeStamp;
    }

    public float getVelocityX() {
        return velocity(deltaX);
    }

    public float getVelocityY() {
        return velocity(deltaY);
    }

    private float velocity(float[] deltas) {
        int n = Math.min(count, SAMPLES);
        float distance = 0;
        long time = 0;
        for (int i = 0; i < n; i++) {
            distance += deltas[i];
            time += deltaTime[i];
        }
        return time == 0 ? 0 : distance * 1e9f / time;
    }
}
