/*
 * Renders a node and its children into an off-screen buffer sized to the node, then reads the
 * result back as a pixmap. toPixmap borrows the stage's shared batch and matrices, then restores
 * them so a frame in progress can continue.
 */
package com.milarix.uiengine.nodes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.milarix.uiengine.graphics.UISpriteBatch;
import com.milarix.uiengine.math.MatrixManager;

/** Draws a node, as the stage would, into an off-screen frame buffer of the node's size. */
public class RenderTexture {
    private final Node node;
    private final FrameBuffer frameBuffer;

    public RenderTexture(Node node) {
        this.node = node;
        // Sizes truncate to int and are raised to at least one pixel; a 0.6-wide node gets a
        // 1-pixel-wide buffer.
        frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Math.max(1, (int) node.getWidth()),
                Math.max(1, (int) node.getHeight()), false);
    }

    /** The node's pixels; flipY turns them upright, as GL reads rows from the bottom. */
    public Pixmap toPixmap(boolean flipY) {
        int w = frameBuffer.getWidth(), h = frameBuffer.getHeight();
        Matrix4 projection = MatrixManager.getMatrix(MatrixManager.PROJECTION);
        Matrix4 modelView = MatrixManager.getMatrix(MatrixManager.MODELVIEW);
        Matrix4 savedProjection = new Matrix4(projection), savedModelView = new Matrix4(modelView);
        UISpriteBatch batch = Stage.getInstance().getBatch();
        boolean drawing = batch.isDrawing();
        // The shared batch is ended before the buffer is bound, and begun again afterwards if it
        // was drawing.
        if (drawing) {
            batch.end();
        }
        frameBuffer.begin();
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // the node's own box fills the buffer
        projection.setToOrtho2D(0, 0, w, h);
        modelView.idt();
        batch.begin();
        node.onRender(batch);
        for (Node child : node.getChildren()) {
            child.visit(batch);
        }
        batch.end();
        // Pixels must be read while the buffer is still bound.
        Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, w, h);
        frameBuffer.end();
        projection.set(savedProjection);
        modelView.set(savedModelView);
        if (drawing) {
            batch.begin();
        }
        if (flipY) {
            Pixmap flipped = new Pixmap(w, h, Pixmap.Format.RGBA8888);
            for (int y = 0; y < h; y++) {
                // Row y takes source row h-1-y; with h = 4, row 0 takes row 3.
                flipped.drawPixmap(pixmap, 0, y, 0, h - 1 - y, w, 1);
            }
            // The caller owns and must dispose whichever pixmap is returned.
            pixmap.dispose();
            pixmap = flipped;
        }
        return pixmap;
    }

    public void dispose() {
        frameBuffer.dispose();
    }
}
