package com.milarix.uiengine;

import com.badlogic.gdx.ApplicationAdapter;
import com.milarix.uiengine.backends.android.UIAndroidApplication;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;

import org.robolectric.Robolectric;

/**
 * The host's part for engine tests: an engine activity whose listener runs a Stage over a scene,
 * with this class doing what Android's GL thread does (surface created, sized, frames drawn).
 */
public class EngineRule {
    public final UIAndroidApplication activity;
    public final Node scene = new Node();

    public EngineRule() {
        activity = Robolectric.buildActivity(UIAndroidApplication.class).setup().get();
        activity.setContentView(activity.initializeGLSurfaceViewForLauncher(new ApplicationAdapter() {
            @Override
            public void create() {
                Stage.getInstance().setScene(scene);
            }

            @Override
            public void render() {
                Stage.getInstance().update(activity.getGraphics().getDeltaTime());
                Stage.getInstance().draw();
            }

            @Override
            public void dispose() {
                Stage.release();
            }
        }));
        activity.getGraphics().onSurfaceCreated(null, null);
        activity.getGraphics().onSurfaceChanged(null, 480, 800);
    }

    /** One frame on the GL thread. */
    public void frame() {
        activity.getGraphics().onDrawFrame(null);
    }
}
