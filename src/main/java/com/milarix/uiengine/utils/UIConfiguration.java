package com.milarix.uiengine.utils;

/** Engine-wide settings. */
public class UIConfiguration {
    private static final UIConfiguration instance = new UIConfiguration();
    public static UIConfiguration getInstance() {
        return instance;
    }

    /** Textures keep their pixels, to be uploaded again when the GL context is lost. */
    public boolean isTextureManaged() {
        return true;
    }

    public boolean isManaged() {
        return isTextureManaged();
    }
}
