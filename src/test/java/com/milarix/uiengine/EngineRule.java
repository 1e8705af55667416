package com.milarix.uiengine;

import android.os.Bundle;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.milarix.uiengine.backends.android.UIAndroidApplication;
import com.milarix.uiengine.backends.android.UIAndroidEditText;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;

import org.robolectric.Robolectric;

/**
 * The host's part for engine tests: an engine activity whose listener runs a Stage over a scene,
 * with this class doing what Android's GL thread does (surface created, sized, frames drawn).
 */
public class EngineRule {
    /** An engine activity with the keyboard's edit text above the GL view, as the launcher sets it up. */
    public static class EngineActivity extends UIAndroidApplication {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mAndroidEditText = new UIAndroidEditText(this);
            addContentView(mAndroidEditText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mAndroidEditText.setOnEditorActionListener(mAndroidTextInputWraper);
        }

        public UIAndroidEditText editText() {
            return mAndroidEditText;
        }

        /** The GL surface view running the listener, added over the content as the launcher adds it. */
        void addSurface(ApplicationListener listener) {
            addContentView(initializeGLSurfaceViewForLauncher(listener), createLayoutParams());
        }
    }

    public final EngineActivity activity;
    public final Node scene = new Node();

    public EngineRule() {
        activity = Robolectric.buildActivity(EngineActivity.class).setup().get();
        activity.addSurface(new ApplicationAdapter() {
            @Override
            public void create() {
                Stage.getInstance().setScene(scene);
            }

            @Override
            public void render() {
                // a fixed frame time keeps the engine's clock the same from run to run
                Stage.getInstance().update(1 / 60f);
                Stage.getInstance().draw();
            }

            @Override
            public void dispose() {
                Stage.release();
            }
        });
        activity.getGraphics().onSurfaceCreated(null, null);
        activity.getGraphics().onSurfaceChanged(null, 480, 800);
    }

    /** One frame on the GL thread. */
    public void frame() {
        activity.getGraphics().onDrawFrame(null);
    }
}
