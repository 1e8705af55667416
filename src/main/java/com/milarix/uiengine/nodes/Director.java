package com.milarix.uiengine.nodes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.UBJsonReader;

/**
 * What the stage's nodes share: the camera that looks at the stage (one unit a pixel, y up, depth
 * from -2000 to 1000), the model batch and loaders of 3D nodes, and the running scene.
 */
public class Director {
    private static Director instance;

    private OrthographicCamera camera;
    private ModelBatch modelBatch;
    private ObjLoader objLoader;
    private G3dModelLoader binaryModelLoader, jsonModelLoader;
    protected Node runningScene;

    public static Director getInstance() {
        if (instance == null) {
            instance = new UIDirector();
        }
        return instance;
    }

    static void release() {
        if (instance != null && instance.modelBatch != null) {
            instance.modelBatch.dispose();
        }
        instance = null;
    }

    public Node getRunningScene() {
        return runningScene;
    }

    /** Sizes the camera to the stage. */
    void resize(int width, int height) {
        if (camera == null) {
            camera = new OrthographicCamera();
            camera.near = 1;
            camera.far = 3000;
        }
        camera.setToOrtho(false, width, height);
        camera.position.z = 1000;
        camera.update();
    }

    public Camera getCamera() {
        if (camera == null) {
            resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
        return camera;
    }

    public ModelBatch getModelShader() {
        if (modelBatch == null) {
            modelBatch = new ModelBatch();
        }
        return modelBatch;
    }

    public ObjLoader getObjLoader() {
        if (objLoader == null) {
            objLoader = new ObjLoader();
        }
        return objLoader;
    }

    public G3dModelLoader getBinaryModelLoader() {
        if (binaryModelLoader == null) {
            binaryModelLoader = new G3dModelLoader(new UBJsonReader());
        }
        return binaryModelLoader;
    }

    public G3dModelLoader getJsonModelLoader() {
        if (jsonModelLoader == null) {
            jsonModelLoader = new G3dModelLoader(new JsonReader());
        }
        return jsonModelLoader;
    }
}
