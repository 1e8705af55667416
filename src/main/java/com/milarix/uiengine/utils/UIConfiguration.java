package com.milarix.uiengine.utils;

/** Engine-wide settings. */
public class UIConfiguration {
    private static final UIConfiguration instance = new UIConfiguration();
    /** Whether textures keep their pixels to be reloaded when the GL context is lost. */
    private boolean textureManaged = true;

    public static UIConfiguration getInstance() {
        return instance;
    }

    public boolean isTextureManaged() {
        return textureManaged;
    }

    public boolean isManaged() {
        return isTextureManaged();
    }

    public void setTextureManaged(boolean managed) {
        textureManaged = managed;
    }
}
