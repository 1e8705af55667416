/*
 * Hosts the engine on Android: it builds the file, input and graphics backends, publishes them and
 * itself through the Gdx globals, and hands the GL surface view to the launcher. Work posted from
 * any thread is queued under a lock and run in batches by runPostedRunnables. Soft-keyboard
 * requests hop to the UI thread, where a UIAndroidEditText carries the typing.
 */
package com.milarix.uiengine.backends.android;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.milarix.uiengine.backends.UIApplication;
import com.milarix.uiengine.utils.IMEDispatcher;

/**
 * The engine's Android backend: an activity that hosts the GL surface view, makes itself Gdx.app and
 * passes its life cycle to the application listener.
 */
public class UIAndroidApplication extends Activity implements UIApplication {
    protected UIAndroidGraphics graphics;
    protected UIAndroidInput input;
    protected UIAndroidFiles files;
    protected ApplicationListener listener;
    /** The edit text that takes the soft keyboard's typing for the focused text field. */
    protected UIAndroidEditText mAndroidEditText;
    /** The keyboard's done or enter key commits the focused text field. */
    protected TextView.OnEditorActionListener mAndroidTextInputWraper = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, android.view.KeyEvent event) {
            // The commit is queued rather than run here, so insertText runs when the posted
            // runnables are drained, not on the UI thread.
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    IMEDispatcher.getInstance().insertText("\n");
                }
            });
            // Consumes the action unless its id is IME_NULL, which is left to the default
            // handling.
            return actionId != EditorInfo.IME_NULL;
        }
    };
    /**
     * Filled by postRunnable from any thread and emptied by runPostedRunnables; both lock on the
     * list itself.
     */
    private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
    private int logLevel = LOG_INFO;
    private ApplicationLogger logger;

    static {
        GdxNativesLoader.load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume repeats this call, so the resumed activity is the one UIAndroidHelper holds.
        UIAndroidHelper.setActivity(this);
    }

    /** Makes the GL surface view that runs the listener, and this activity the engine's application. */
    public View initializeGLSurfaceViewForLauncher(ApplicationListener listener) {
        this.listener = listener;
        files = new UIAndroidFiles(this);
        input = new UIAndroidInput();
        graphics = new UIAndroidGraphics(this);
        Gdx.app = this;
        Gdx.files = files;
        Gdx.input = input;
        Gdx.graphics = graphics;
        View view = graphics.getView();
        // The view must be focusable, also in touch mode, and hold the focus for input to get key
        // events.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener(input);
        view.setOnKeyListener(input);
        view.requestFocus();
        return view;
    }

    protected FrameLayout.LayoutParams createLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onPause() {
        // graphics is null until initializeGLSurfaceViewForLauncher runs. It pauses before the
        // activity does, and in onResume it resumes only after the activity.
        if (graphics != null) {
            graphics.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIAndroidHelper.setActivity(this);
        if (graphics != null) {
            graphics.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            // The listener is disposed before the activity is torn down; it is null if the surface
            // view was never made.
            listener.dispose();
        }
        super.onDestroy();
    }

    void runPostedRunnables() {
        ArrayList<Runnable> todo;
        synchronized (runnables) {
            // The queue is copied and cleared under the lock, then run outside it, so a runnable
            // may post more work, which waits for the next drain.
            todo = new ArrayList<Runnable>(runnables);
            runnables.clear();
        }
        for (Runnable r : todo) {
            r.run();
        }
    }

    @Override
    public void setIMEKeyboardState(final boolean show) {
        // Read on the calling thread, before the hop to the UI thread.
        final String typed = IMEDispatcher.getInstance().getTypedText();
        // Views and the input method manager belong to Android's UI thread, so the work runs
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAndroidEditText == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (show) {
                    // Seeded with the field's text before it takes focus, so the keyboard edits
                    // what the field holds.
                    mAndroidEditText.setTypedText(typed);
                    mAndroidEditText.requestFocus();
                    imm.showSoftInput(mAndroidEditText, 0);
                } else {
                    imm.hideSoftInputFromWindow(mAndroidEditText.getWindowToken(), 0);
                    mAndroidEditText.clearFocus();
                    // the GL view takes the focus back, so the keys (Back) reach the engine again
                    graphics.getView().requestFocus();
                }
            }
        });
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
        if (graphics != null) {
            // Asks for a frame after queuing; before the surface view exists, the runnable just
            // waits in the queue.
            graphics.requestRendering();
        }
    }

    @Override public ApplicationListener getApplicationListener() { return listener; }
    @Override public UIAndroidGraphics getGraphics() { return graphics; }
    /**
     * The audio, network and clipboard getters return null here.
     */
    @Override public Audio getAudio() { return null; }
    @Override public UIAndroidInput getInput() { return input; }
    @Override public UIAndroidFiles getFiles() { return files; }
    @Override public Net getNet() { return null; }
    @Override public ApplicationType getType() { return ApplicationType.Android; }
    @Override public int getVersion() { return android.os.Build.VERSION.SDK_INT; }
    /**
     * The Java heap in use is the total heap minus its free part.
     */
    @Override public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
    @Override public long getNativeHeap() { return android.os.Debug.getNativeHeapAllocatedSize(); }
    @Override public Preferences getPreferences(String name) { return new UIAndroidPreferences(getSharedPreferences(name, MODE_PRIVATE)); }
    @Override public Clipboard getClipboard() { return null; }
    /**
     * Finishing the activity leads to onDestroy, which disposes the listener.
     */
    @Override public void exit() { finish(); }
    /**
     * Lifecycle listeners are accepted but neither stored nor called.
     */
    @Override public void addLifecycleListener(LifecycleListener listener) { }
    @Override public void removeLifecycleListener(LifecycleListener listener) { }
    @Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    @Override public int getLogLevel() { return logLevel; }
    /**
     * The logger is only stored; the logging methods below write straight to android.util.Log.
     */
    @Override public void setApplicationLogger(ApplicationLogger logger) { this.logger = logger; }
    @Override public ApplicationLogger getApplicationLogger() { return logger; }
    /**
     * Each log, error and debug method prints only when the level reaches its own priority: info,
     * error or debug.
     */
    @Override public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
    @Override public void log(String tag, String message, Throwable e) { if (logLevel >= LOG_INFO) Log.i(tag, message, e); }
    @Override public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
    @Override public void error(String tag, String message, Throwable e) { if (logLevel >= LOG_ERROR) Log.e(tag, message, e); }
    @Override public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
    @Override public void debug(String tag, String message, Throwable e) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, e); }
}
