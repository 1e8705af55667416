package com.milarix.uiengine.interpolator;

/** Maps the fraction of an action's time (0..1) to the fraction of its change. */
public interface Interpolator {
    float getInterpolation(float t);
}
