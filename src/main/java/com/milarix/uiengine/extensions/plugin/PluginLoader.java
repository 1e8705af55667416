package com.milarix.uiengine.extensions.plugin;

/** Loads a plug-in by the name of its class, which has a constructor without arguments. */
public class PluginLoader {
    public static Plugin load(String className) throws ReflectiveOperationException {
        return (Plugin) Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
