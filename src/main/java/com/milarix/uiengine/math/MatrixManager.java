package com.milarix.uiengine.math;

import com.badlogic.gdx.math.Matrix4;

/**
 * The engine's current matrices, named by their GL modes: GL_MODELVIEW (5888) holds the transform of
 * the node being drawn, GL_PROJECTION (5889) the stage's projection.
 */
public class MatrixManager {
    public static final int MODELVIEW = 5888;
    public static final int PROJECTION = 5889;

    private static final Matrix4 modelView = new Matrix4();
    private static final Matrix4 projection = new Matrix4();

    public static Matrix4 getMatrix(int mode) {
        return mode == PROJECTION ? projection : modelView;
    }

    /** Copies the current matrix of the given mode into dst. */
    public static void copyMatrix(int mode, Matrix4 dst) {
        dst.set(getMatrix(mode));
    }
}
