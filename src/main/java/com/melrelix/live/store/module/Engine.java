package com.melrelix.live.store.module;

/**
 * A downloaded locker engine library: its type (0 LD, 1 LF), version and file.
 */
public class Engine {
    private int type;
    private int version;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
