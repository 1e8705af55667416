/*
 * Owns the activity's GLSurfaceView and acts as its renderer, passing the surface callbacks to the
 * application listener on the view's GL thread. The listener's create runs once, on the first
 * onSurfaceChanged, so the first resize always comes after create and with a known size. Each
 * frame runs the posted runnables, then the queued input, then render. pause and resume set the
 * paused flag, which makes onDrawFrame skip everything except timing. Capabilities beyond GL ES
 * 2.0 report false, zero, null or do nothing.
 */
package com.milarix.uiengine.backends.android;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

import com.badlogic.gdx.AbstractGraphics;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.Cursor.SystemCursor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.GL31;
import com.badlogic.gdx.graphics.GL32;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.GLVersion;
import com.milarix.uiengine.backends.UIApplicationListener;

import gl.NoopGL20;

/**
 * The GL surface view of an engine activity and its renderer: Android's GL thread calls
 * onSurfaceCreated, onSurfaceChanged and onDrawFrame, which create, resize and render the
 * application's listener, after running the input and the runnables posted to the GL thread.
 */
public class UIAndroidGraphics extends AbstractGraphics implements GLSurfaceView.Renderer {
    private final UIAndroidApplication app;
    private final GLSurfaceView view;
    private GL20 gl20;
    /**
     * Last size from onSurfaceChanged; it is also reported as the back buffer size, so the two
     * never differ.
     */
    private int width, height;
    /**
     * Starts at -1 so that the first rendered frame has id 0.
     */
    private long frameId = -1;
    /**
     * Set at surface creation and again on resume, so the first delta after either does not span
     * the gap.
     */
    private long lastFrameTime;
    private float deltaTime;
    /**
     * created guards the one-time create call; continuous mirrors the view's render mode, which
     * starts out continuous.
     */
    private boolean created, paused, continuous = true;

    public UIAndroidGraphics(UIAndroidApplication app) {
        this.app = app;
        view = new GLSurfaceView(app);
        // Requests a GL ES 2.0 context, matching the GL20-only interface this class reports.
        view.setEGLContextClientVersion(2);
        // setRenderer starts the view's GL thread; the renderer callbacks below run on that
        // thread.
        view.setRenderer(this);
    }

    public GLSurfaceView getView() {
        return view;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // The device's GL ES 2.0 is the stand-in here: no GL runs on the JVM
        gl20 = NoopGL20.create();
        // Publishes the same GL20 under both Gdx globals so that engine code can use either.
        Gdx.gl = Gdx.gl20 = gl20;
        lastFrameTime = System.nanoTime();
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        this.width = width;
        this.height = height;
        // The surface can change many times, on rotation or resize, but the listener is created
        // only on the first change, when a size is known.
        if (!created) {
            created = true;
            app.getApplicationListener().create();
            // A UIApplicationListener also gets the application through its own create overload,
            // after the plain create.
            if (app.getApplicationListener() instanceof UIApplicationListener) {
                ((UIApplicationListener) app.getApplicationListener()).create(app);
            }
        }
        // Runs right after create on the first change and on its own on each later one.
        app.getApplicationListener().resize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        long time = System.nanoTime();
        // Nanoseconds to seconds, e.g. a gap of 16,666,667 ns gives about 0.0167 s, roughly 60
        // frames per second.
        deltaTime = (time - lastFrameTime) / 1000000000f;
        lastFrameTime = time;
        // While paused the clock still advances, so no stale delta builds up, but nothing is run
        // or rendered.
        if (paused) {
            return;
        }
        // Posted runnables go first, so work handed over from the UI thread, such as typed text,
        // is applied before input and render see the state.
        app.runPostedRunnables();
        app.getInput().processEvents();
        // Counts only frames that are actually rendered.
        frameId++;
        app.getApplicationListener().render();
    }

    void pause() {
        // Ignores a pause before the first create and a second pause in a row, so the listener
        // sees one pause for each resume.
        if (created && !paused) {
            paused = true;
            app.getApplicationListener().pause();
            // The listener is paused before the view stops its GL thread.
            view.onPause();
        }
    }

    void resume() {
        if (paused) {
            paused = false;
            view.onResume();
            // Resets the frame clock so that the first delta after resume does not include the
            // paused time.
            lastFrameTime = System.nanoTime();
            app.getApplicationListener().resume();
        }
    }

    /**
     * Only GL ES 2.0 is offered, so every GL3x query answers false or null and the GL3x setters do
     * nothing.
     */
    @Override public boolean isGL30Available() { return false; }
    @Override public boolean isGL31Available() { return false; }
    @Override public boolean isGL32Available() { return false; }
    @Override public GL20 getGL20() { return gl20; }
    @Override public GL30 getGL30() { return null; }
    @Override public GL31 getGL31() { return null; }
    @Override public GL32 getGL32() { return null; }
    /**
     * Keeps both Gdx globals in step with the replacement.
     */
    @Override public void setGL20(GL20 gl20) { this.gl20 = gl20; Gdx.gl = Gdx.gl20 = gl20; }
    @Override public void setGL30(GL30 gl30) { }
    @Override public void setGL31(GL31 gl31) { }
    @Override public void setGL32(GL32 gl32) { }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public int getBackBufferWidth() { return width; }
    @Override public int getBackBufferHeight() { return height; }
    @Override public int getSafeInsetLeft() { return 0; }
    @Override public int getSafeInsetTop() { return 0; }
    @Override public int getSafeInsetBottom() { return 0; }
    @Override public int getSafeInsetRight() { return 0; }
    @Override public long getFrameId() { return frameId; }
    @Override public float getDeltaTime() { return deltaTime; }
    /**
     * Derived from the last delta alone, e.g. 0.02 s gives 50; before any frame has been timed it
     * gives 0.
     */
    @Override public int getFramesPerSecond() { return deltaTime > 0 ? Math.round(1 / deltaTime) : 0; }
    @Override public GraphicsType getType() { return GraphicsType.AndroidGL; }
    @Override public GLVersion getGLVersion() { return new GLVersion(com.badlogic.gdx.Application.ApplicationType.Android, "OpenGL ES 2.0", "", ""); }
    @Override public float getPpiX() { return app.getResources().getDisplayMetrics().xdpi; }
    @Override public float getPpiY() { return app.getResources().getDisplayMetrics().ydpi; }
    /**
     * There are 2.54 cm to an inch, so 254 ppi becomes 100 pixels per centimetre.
     */
    @Override public float getPpcX() { return getPpiX() / 2.54f; }
    @Override public float getPpcY() { return getPpiY() / 2.54f; }
    @Override public float getDensity() { return app.getResources().getDisplayMetrics().density; }
    @Override public boolean supportsDisplayModeChange() { return false; }
    @Override public Monitor getPrimaryMonitor() { return null; }
    @Override public Monitor getMonitor() { return null; }
    @Override public Monitor[] getMonitors() { return new Monitor[0]; }
    @Override public DisplayMode[] getDisplayModes() { return new DisplayMode[0]; }
    @Override public DisplayMode[] getDisplayModes(Monitor monitor) { return new DisplayMode[0]; }
    @Override public DisplayMode getDisplayMode() { return null; }
    @Override public DisplayMode getDisplayMode(Monitor monitor) { return null; }
    @Override public boolean setFullscreenMode(DisplayMode mode) { return false; }
    @Override public boolean setWindowedMode(int width, int height) { return false; }
    @Override public void setTitle(String title) { }
    @Override public void setUndecorated(boolean undecorated) { }
    @Override public void setResizable(boolean resizable) { }
    @Override public void setVSync(boolean vsync) { }
    @Override public void setForegroundFPS(int fps) { }
    /**
     * Reports RGBA at 8 bits each with a 16-bit depth buffer, no stencil and no multisampling.
     */
    @Override public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
    @Override public boolean supportsExtension(String extension) { return false; }
    @Override public boolean isFullscreen() { return true; }
    @Override public Cursor newCursor(Pixmap pixmap, int x, int y) { return null; }
    @Override public void setCursor(Cursor cursor) { }
    @Override public void setSystemCursor(SystemCursor cursor) { }

    @Override
    public void setContinuousRendering(boolean continuous) {
        this.continuous = continuous;
        // In WHEN_DIRTY mode a frame is drawn only after requestRendering, and that frame is also
        // when queued input and posted runnables are processed.
        view.setRenderMode(continuous ? GLSurfaceView.RENDERMODE_CONTINUOUSLY : GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public boolean isContinuousRendering() {
        return continuous;
    }

    @Override
    public void requestRendering() {
        view.requestRender();
    }
}
