package com.android.launcher.sdk10;

/**
 * An item that the app drawer lists beside the apps: a shortcut or a widget that can be put on
 * the desktop, shown like an app with its title and icon.
 */
public class ShortcutWidgetInfo extends ShortcutInfo {
}
