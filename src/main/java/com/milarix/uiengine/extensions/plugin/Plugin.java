package com.milarix.uiengine.extensions.plugin;

/** A plug-in the launcher loads by class name: onCreate builds its node from the parameters. */
public interface Plugin {
    Object onCreate(Object... params);
}
