package com.milarix.uiengine.backends;

import com.badlogic.gdx.Application;

/** An engine application, which can also show or hide the soft keyboard for a text field. */
public interface UIApplication extends Application {
    void setIMEKeyboardState(boolean show);
}
