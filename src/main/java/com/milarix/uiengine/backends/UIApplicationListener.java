package com.milarix.uiengine.backends;

import android.app.Activity;

import com.badlogic.gdx.ApplicationListener;

/** An application listener that is created with the activity hosting it. */
public interface UIApplicationListener extends ApplicationListener {
    /** Called on the GL thread right after create(), once the surface has its size. */
    void create(Activity activity);
}
