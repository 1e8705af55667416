/*
 * Connects a Launcher activity to the UI engine's lifecycle. Setup in create(Activity) first fixes
 * engine-wide settings and registers file search paths. It then builds one scene through the
 * subclass and gives that same instance to both the activity and the Stage singleton. Screen
 * creation and model binding are posted to the Android UI thread. A failure during setup is
 * printed, then either triggers install cleanup or, on a first start, ends the activity and the
 * process.
 */
package com.milarix.launcherframework.views;

import android.app.Activity;
import android.os.Process;

import com.android.launcher.sdk10.Launcher;
import com.android.launcher.sdk10.LauncherApplication;
import com.android.launcher.sdk10.LauncherModel;
import com.milarix.uiengine.backends.UIApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.milarix.launcher.lqwidget.LqWidgetHelper;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.uiengine.nodes.Stage;
import com.milarix.uiengine.utils.FileUtils;

import java.util.ArrayList;

/**
 * Supports UI Engine fundamental features to Launcher.
 */
public abstract class AbsApplicationListener implements UIApplicationListener {

    /**
     * Base UI engine listener. create(Activity) sets up preferences, search paths, the main scene and
     * the Stage. render draws only after that setup has completed.
     */
    private int screenWidth;
    /**
     * Holds, with screenWidth, the last size accepted by resize. Both start at zero, so the first
     * resize with a nonzero width is always stored.
     */
    private int screenHeight;
    /**
     * Changed only through setStageSurvive. It is set true near the end of a setup that has not
     * thrown, and cleared after Stage.release in dispose. If setup throws earlier, it stays false
     * and every frame is skipped.
     */
    private boolean stageSurvive = false;
    private LFLauncher launcher;

    public AbsApplicationListener(LFLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void create() {
    }

    /**
     * The activity must be a Launcher. The cast before setScene is inside the try, so any other
     * activity ends in the catch block.
     */
    @Override
    public void create(final Activity activity) {
        Gdx.app.log("LFApplicationListener", "Create");

        // Log out screen sizes
        Gdx.app.log("LFApplicationListener", "Graphics width=" + Gdx.graphics.getWidth() + " height=" + Gdx.graphics.getHeight());

        Preferences prefs = Gdx.app.getPreferences("ui.engine");
        prefs.putBoolean("engine.display_stats", false);
        prefs.flush();

        // Set some global flags
        Gdx.graphics.setContinuousRendering(false);
        Gdx.input.setCatchMenuKey(true);
        Gdx.input.setCatchBackKey(true);
        Gdx.app.setLogLevel(2);

        try {
            // Set default search path
            FileUtils utils = FileUtils.getInstance();
            @SuppressWarnings("serial")
            ArrayList<String> searchPaths = new ArrayList<String>(1) { {
                add("venus");
            } };
            utils.setSearchPaths(searchPaths);

            // Force set launcher-specific search path
            searchPaths.clear();
            // The list is cleared first, so the subclass receives it empty and only its own
            // entries are added after the default path.
            configureSearchPaths(searchPaths);
            utils.addSearchPaths(searchPaths);

            // Initial application bitmap context
            BitmapUtils.setContext(activity.getApplicationContext());

            // Create and set main scene
            final LauncherScene mainScene = createScene(activity);

            ((Launcher)activity).setScene(mainScene);

            // runOnUiThread runs the Runnable at once when already on the UI thread and queues it
            // otherwise. When it is queued, its exceptions fall outside this try, and later steps
            // cannot rely on the screens or the model existing yet.
            activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Launcher launcher = (Launcher) activity;
					// Adds one workspace screen per configured count: a count of 5 makes five
					// addScreen calls, and zero adds none. The model is set only after the screens
					// exist.
					int screenCounts = LauncherConfig.getScreenCount(launcher);
					LauncherApplication app = (LauncherApplication)activity.getApplication();
					for(int i=0; i<screenCounts; i++){
						launcher.getWorkspace().addScreen();
					}
					LauncherModel model = app.getModel(launcher);
					launcher.setModel(model);
				}
            });

            Stage.getInstance().setScene(mainScene);

            // Rendering is enabled only after the Stage holds the scene. The widget helper setup
            // below happens after rendering is already enabled.
            setStageSurvive(true);

            // Let the widget to play
            LqWidgetHelper.init(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        	// With setup failed, a later start calls ApkInstallUtils.cleanup and leaves the
        	// activity running. A first start finishes the activity and kills the current process.
        	boolean isFistStart = LauncherConfig.isFirstStart(activity);
            if(!isFistStart){
                ApkInstallUtils.cleanup();
            }else {
                if (activity != null) {
                    activity.finish();
                }
                Process.killProcess(Process.myPid());
            }

        }
    }

    /**
     * Configures the search paths which will be added to Stage FileUtils.
     *
     * @param searchPaths
     *          The existing searchPaths object, all items added to this object
     *          are added as search paths.
     */
    protected abstract void configureSearchPaths(ArrayList<String> searchPaths);

    public abstract LauncherScene createScene(Activity activity);

    @Override
    public void dispose() {
        Gdx.app.log("LFApplicationListener", "Dispose");
        try {
            Stage.release();
            setStageSurvive(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        Gdx.app.log("LFApplicationListener", "Pause");
        Stage.getInstance().pause();
    }

    @Override
    public void render() {
        // Frames are drawn only between a successful create(Activity) and dispose().
        if (stageSurvive) {
            Stage st = Stage.getInstance();
            st.update(Gdx.graphics.getRawDeltaTime());
            st.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.log("LFApplicationListener", "Resize");

        if (screenWidth == 0 && screenHeight == 0) {
        }

        int statusBarHeight = ApkInstallUtils.getStatusBarHeight(launcher);
        // A new size is stored when the width changes, or when the height differs from both the
        // stored height and the stored height plus the status bar. Example with 1080x1800 stored
        // and a 63 px bar: 1080x1863 is ignored, while 1080x1700 is stored.
        if (screenWidth != width || (screenHeight != height && screenHeight + statusBarHeight != height)) {
            screenWidth = width;
            screenHeight = height;
        }
    }

    @Override
    public void resume() {
        Gdx.app.log("LFApplicationListener", "Resume");
        Stage.getInstance().resume();
    }

    private void setStageSurvive(boolean value) {
        stageSurvive = value;
    }

}
