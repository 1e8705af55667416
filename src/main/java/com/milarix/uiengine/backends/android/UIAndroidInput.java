/*
 * Collects touch and key events from a view on Android's UI thread into a lock-guarded queue of
 * long arrays. processEvents, called from the frame loop, replays them to the input processor.
 * Each array holds the type, x or key code, y, pointer id and event time in nanoseconds. Replaying
 * also updates the polled state (x, y, touched, current event time), which follows only the latest
 * touch of any pointer. Sensors, vibration, cursors and on-screen text input answer with zeros or
 * do nothing.
 */
package com.milarix.uiengine.backends.android;

import java.util.ArrayList;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.AbstractInput;
import com.badlogic.gdx.InputProcessor;

/**
 * Touches and keys of the GL surface view. Android delivers them on the UI thread; they are queued
 * and handed to the input processor on the GL thread before each frame. Coordinates are in view
 * pixels with y down, as libGDX gives them.
 */
public class UIAndroidInput extends AbstractInput implements View.OnTouchListener, View.OnKeyListener {
    /**
     * Ordered so that every touch type is at most TOUCH_CANCELLED, which is how processEvents
     * tells touches from keys.
     */
    private static final int TOUCH_DOWN = 0, TOUCH_DRAGGED = 1, TOUCH_UP = 2, TOUCH_CANCELLED = 3, KEY_DOWN = 4, KEY_UP = 5;

    /**
     * Shared between the UI thread, which adds, and the GL thread, which drains; every access
     * holds its lock.
     */
    private final ArrayList<long[]> queue = new ArrayList<long[]>();
    private InputProcessor processor;
    private long currentEventTime;
    private int x, y;
    /**
     * Polled state from the last replayed touch, whichever pointer it came from.
     */
    private boolean touched;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int type;
        // The masked action lets a second finger's down count like the first; ACTION_UP,
        // ACTION_POINTER_UP and any other action fall through to TOUCH_UP.
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            type = TOUCH_DOWN;
            break;
        case MotionEvent.ACTION_MOVE:
            type = TOUCH_DRAGGED;
            break;
        case MotionEvent.ACTION_CANCEL:
            type = TOUCH_CANCELLED;
            break;
        default:
            type = TOUCH_UP;
        }
        // The action index picks the pointer the event is about; for a move it is 0, so only the
        // first pointer's position is queued.
        int index = event.getActionIndex();
        synchronized (queue) {
            // Coordinates are truncated to whole pixels, and the event time in milliseconds
            // becomes nanoseconds, e.g. 1500 ms becomes 1,500,000,000 ns.
            queue.add(new long[] {type, (long) event.getX(index), (long) event.getY(index),
                    event.getPointerId(index), event.getEventTime() * 1000000L});
        }
        // Consumes every touch so that the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        synchronized (queue) {
            // Any action other than ACTION_DOWN is queued as a key up.
            queue.add(new long[] {event.getAction() == KeyEvent.ACTION_DOWN ? KEY_DOWN : KEY_UP, keyCode, 0, 0,
                    event.getEventTime() * 1000000L});
        }
        // Consumes only keys registered as caught and leaves the rest to the system.
        return isCatchKey(keyCode);
    }

    /** Hands the queued events to the input processor; runs on the GL thread. */
    void processEvents() {
        ArrayList<long[]> events;
        synchronized (queue) {
            // Copies and clears under the lock, then dispatches without it, so the UI thread can
            // keep queueing while the processor runs.
            events = new ArrayList<long[]>(queue);
            queue.clear();
        }
        for (long[] e : events) {
            currentEventTime = e[4];
            int type = (int) e[0];
            // Touch events update the polled state even when no processor is set.
            if (type <= TOUCH_CANCELLED) {
                x = (int) e[1];
                y = (int) e[2];
                // Up and cancel both leave touched false.
                touched = type == TOUCH_DOWN || type == TOUCH_DRAGGED;
            }
            // Without a processor the events are dropped, not kept for later.
            if (processor == null) {
                continue;
            }
            switch (type) {
            case TOUCH_DOWN:
                // The button is always 0, the primary button.
                processor.touchDown(x, y, (int) e[3], 0);
                break;
            case TOUCH_DRAGGED:
                processor.touchDragged(x, y, (int) e[3]);
                break;
            case TOUCH_UP:
                processor.touchUp(x, y, (int) e[3], 0);
                break;
            case TOUCH_CANCELLED:
                processor.touchCancelled(x, y, (int) e[3], 0);
                break;
            case KEY_DOWN:
                processor.keyDown((int) e[1]);
                break;
            // Only KEY_UP reaches this branch.
            default:
                processor.keyUp((int) e[1]);
            }
        }
    }

    @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
    @Override public InputProcessor getInputProcessor() { return processor; }
    /**
     * Time of the event being dispatched, or of the last one once the batch is done.
     */
    @Override public long getCurrentEventTime() { return currentEventTime; }
    @Override public int getX() { return x; }
    @Override public int getX(int pointer) { return x; }
    @Override public int getY() { return y; }
    @Override public int getY(int pointer) { return y; }
    @Override public boolean isTouched() { return touched; }
    @Override public boolean isTouched(int pointer) { return touched; }
    @Override public float getAccelerometerX() { return 0; }
    @Override public float getAccelerometerY() { return 0; }
    @Override public float getAccelerometerZ() { return 0; }
    @Override public float getGyroscopeX() { return 0; }
    @Override public float getGyroscopeY() { return 0; }
    @Override public float getGyroscopeZ() { return 0; }
    @Override public int getMaxPointers() { return 20; }
    @Override public int getDeltaX() { return 0; }
    @Override public int getDeltaX(int pointer) { return 0; }
    @Override public int getDeltaY() { return 0; }
    @Override public int getDeltaY(int pointer) { return 0; }
    @Override public boolean justTouched() { return false; }
    /**
     * Pressure has only two values: 1 while touched, otherwise 0.
     */
    @Override public float getPressure() { return touched ? 1 : 0; }
    @Override public float getPressure(int pointer) { return getPressure(); }
    @Override public boolean isButtonPressed(int button) { return touched && button == 0; }
    @Override public boolean isButtonJustPressed(int button) { return false; }
    @Override public void getTextInput(TextInputListener listener, String title, String text, String hint) { }
    @Override public void getTextInput(TextInputListener listener, String title, String text, String hint, OnscreenKeyboardType type) { }
    @Override public void setOnscreenKeyboardVisible(boolean visible) { }
    @Override public void setOnscreenKeyboardVisible(boolean visible, OnscreenKeyboardType type) { }
    @Override public void vibrate(int milliseconds) { }
    @Override public void vibrate(int milliseconds, boolean fallback) { }
    @Override public void vibrate(int milliseconds, int amplitude, boolean fallback) { }
    @Override public void vibrate(VibrationType type) { }
    @Override public float getAzimuth() { return 0; }
    @Override public float getPitch() { return 0; }
    @Override public float getRoll() { return 0; }
    @Override public void getRotationMatrix(float[] matrix) { }
    /**
     * Only the multitouch screen is reported; every other peripheral reads as absent.
     */
    @Override public boolean isPeripheralAvailable(Peripheral peripheral) { return peripheral == Peripheral.MultitouchScreen; }
    @Override public int getRotation() { return 0; }
    @Override public Orientation getNativeOrientation() { return Orientation.Portrait; }
    @Override public void setCursorCatched(boolean catched) { }
    @Override public boolean isCursorCatched() { return false; }
    @Override public void setCursorPosition(int x, int y) { }
}
