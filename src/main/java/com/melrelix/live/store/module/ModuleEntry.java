package com.melrelix.live.store.module;

/**
 * A store module offered for download, such as a new locker engine: its type, version, size and
 * where to fetch it.
 */
public class ModuleEntry {
    public int type;
    public int version;
    public String versionName;
    public long size;
    public String url;
}
