package com.milarix.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.android.launcher2345.Until;
import com.android.launcher2345.start.GlScreen;
import com.milarix.uiengine.nodes.Node;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * LiveLauncher started as Android starts the home screen, with the host's GL thread and finger
 * (GlScreen); the desktop is up once its items are bound.
 */
public class Desktop {
    public final ActivityController<LiveLauncher> controller;
    public final LiveLauncher launcher;
    public final GlScreen screen;

    public Desktop() throws Exception {
        controller = Robolectric.buildActivity(LiveLauncher.class).setup();
        launcher = controller.get();
        screen = new GlScreen(launcher);
        Until.holds("the desktop's items bound", () -> {
            screen.frame();
            Node hotseat = GlScreen.find("hotseat");
            return hotseat != null && hotseat.getChildAt(hotseat.getChildrenCount() - 1).getChildrenCount() > 0;
        });
    }

    /** 100 ms of the main looper, with worker threads going on, and a GL frame. */
    public void tick() throws Exception {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.frame();
    }

    /** A key pressed and released on the phone, as the harness's back and menu steps press them. */
    public void press(int keyCode) throws Exception {
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        for (int i = 0; i < 5; i++) {
            tick();
        }
    }

    /** The launcher stops and goes, as when the home screen restarts. */
    public void finish() {
        controller.pause().stop().destroy();
    }
}
