package com.milarix.uiengine.nodes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.milarix.uiengine.graphics.UISpriteBatch;
import com.milarix.uiengine.math.MatrixManager;

/**
 * Runs the scene each frame: update moves its actions on by the frame's time, draw renders it through
 * the sprite batch with the director's camera as projection.
 */
public class Stage {
    private static Stage instance;

    private Node scene;
    private UISpriteBatch batch;
    private boolean paused;
    private int width, height;

    public static Stage getInstance() {
        if (instance == null) {
            instance = new Stage();
        }
        return instance;
    }

    /** Disposes the stage, its scene and the director's shared objects. */
    public static void release() {
        if (instance != null) {
            if (instance.scene != null) {
                instance.scene.dispose();
            }
            if (instance.batch != null) {
                instance.batch.dispose();
            }
            instance = null;
        }
        Director.release();
    }

    public void setScene(Node scene) {
        this.scene = scene;
        Director.getInstance().runningScene = scene;
    }

    public Node getScene() {
        return scene;
    }

    public void pause() {
        paused = true;
        if (scene != null) {
            scene.onPause();
        }
    }

    public void resume() {
        paused = false;
        if (scene != null) {
            scene.onResume();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void update(float dt) {
        if (scene != null && !paused) {
            scene.update(dt);
        }
    }

    public void draw() {
        int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        if (batch == null || w != width || h != height) {
            width = w;
            height = h;
            Director.getInstance().resize(w, h);
            if (batch == null) {
                batch = new UISpriteBatch();
            }
        }
        Gdx.gl.glViewport(0, 0, w, h);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        if (scene == null) {
            return;
        }
        MatrixManager.getMatrix(MatrixManager.PROJECTION).set(Director.getInstance().getCamera().combined);
        MatrixManager.getMatrix(MatrixManager.MODELVIEW).idt();
        batch.begin();
        scene.visit(batch);
        batch.end();
    }

    /** The batch the scene was last drawn with. */
    public UISpriteBatch getBatch() {
        return batch;
    }
}
