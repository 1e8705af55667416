/*
 * A PressableView whose onPressed and onReleased hooks do nothing.
 */
package com.milarix.launcherframework.views;

public class PressFeedbackView extends PressableView {

    @Override
    protected void onReleased() {

    }

    @Override
    protected void onPressed() {

    }
}
