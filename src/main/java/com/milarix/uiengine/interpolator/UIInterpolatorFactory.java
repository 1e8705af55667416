package com.milarix.uiengine.interpolator;

/** Interpolators by number: 1 speeds up (quadratic), 2 slows down (quadratic); others are linear. */
public class UIInterpolatorFactory {
    public static final int ACCELERATE = 1;
    public static final int DECELERATE = 2;

    public static Interpolator create(int type) {
        switch (type) {
        case ACCELERATE:
            return InterpolatorFactory.ACCELERATE;
        case DECELERATE:
            return InterpolatorFactory.DECELERATE_QUAD;
        default:
            return InterpolatorFactory.LINEAR;
        }
    }
}
