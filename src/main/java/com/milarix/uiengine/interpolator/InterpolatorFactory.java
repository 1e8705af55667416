package com.milarix.uiengine.interpolator;

/**
 * Interpolators by number: 22 slows down to the end (quadratic), 33 speeds up and then slows down
 * (cubic); any other number is linear.
 */
public class InterpolatorFactory {
    public static final int DECELERATE = 22;
    public static final int ACCELERATE_DECELERATE = 33;

    static final Interpolator LINEAR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            return t;
        }
    };

    static final Interpolator ACCELERATE = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            return t * t;
        }
    };

    static final Interpolator DECELERATE_QUAD = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            return 1 - (1 - t) * (1 - t);
        }
    };

    static final Interpolator SMOOTH = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            return t < 0.5f ? 4 * t * t * t : 1 - 4 * (1 - t) * (1 - t) * (1 - t);
        }
    };

    public static Interpolator create(int type) {
        switch (type) {
        case DECELERATE:
            return DECELERATE_QUAD;
        case ACCELERATE_DECELERATE:
            return SMOOTH;
        default:
            return LINEAR;
        }
    }
}
