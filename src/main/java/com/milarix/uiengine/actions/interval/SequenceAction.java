/*
 * Plays parts back to back on one timeline. The overall fraction is mapped to seconds, and each
 * part whose window has begun and which has not been ended is run. The fields started and finished
 * count the parts entered and ended so far.
 */
package com.milarix.uiengine.actions.interval;

import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.nodes.Node;

/**
 * Runs its actions one after the other. Its time is the sum of theirs; each part starts when the
 * one before it ends, so an ease over the whole sequence curves every part.
 */
public class SequenceAction extends Action {
    protected final UIAction[] actions;
    private int started, finished;

    protected SequenceAction(UIAction... actions) {
        super(0);
        for (UIAction a : actions) {
            duration += a.getDuration();
        }
        this.actions = actions;
    }

    public static SequenceAction create(UIAction... actions) {
        return new SequenceAction(actions);
    }

    @Override
    public void startWithTarget(Node target) {
        // Stops any parts left running from an earlier run before the counts reset.
        stopRunning();
        started = finished = 0;
        super.startWithTarget(target);
    }

    @Override
    public void stop() {
        stopRunning();
        super.stop();
    }

    private void stopRunning() {
        for (int i = finished; i < started; i++) {
            actions[i].stop();
        }
        finished = started;
    }

    @Override
    public void update(float t) {
        float time = t * duration, begin = 0;
        // The first part always runs; later ones run only once the time reaches their begin.
        for (int i = 0; i < actions.length && (i == 0 || time >= begin); i++) {
            UIAction a = actions[i];
            float end = begin + a.getDuration();
            if (i >= started) {
                a.startWithTarget(target);
                started++;
            }
            if (i >= finished) {
                a.update(a.getDuration() <= 0 ? 1 : Math.min(1, (time - begin) / a.getDuration()));
                // The last part is left running for stop(). With parts of 1 and 2 s, t 0.5 gives
                // time 1.5, which ends the first part and sets the second to 0.25.
                if (time >= end && i < actions.length - 1) {
                    a.stop();
                    finished++;
                }
            }
            begin = end;
        }
    }
}
