/*
 * Copies a server LockerEngine into a ModuleEntry, and stores the engine's server version,
 * download address and checksum in settings under a prefix chosen by its type.
 */
package com.melrelix.live.store.logic;

import android.content.Context;

import com.nq.interfaces.launcher.LockerEngine;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.store.module.ModuleEntry;

/**
 * The newest locker engine the server offers. Its version, address and checksum are saved as the
 * server's engine library (type 0 LD, 1 LF), which Utility.upgradeLib downloads.
 */
public class LockerEngineManager {
    private static LockerEngineManager instance;

    private Context context;

    private LockerEngineManager(Context context) {
        this.context = context;
    }

    public synchronized static LockerEngineManager getInstance(Context context) {
        if (instance == null) {
            instance = new LockerEngineManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * engine must not be null: unlike the other builders here, this one has no null check.
     */
    public ModuleEntry buildLockerEngine(LockerEngine engine) {
        ModuleEntry entry = new ModuleEntry();
        entry.type = engine.type;
        entry.version = engine.version;
        entry.versionName = engine.versionName;
        entry.size = engine.size;
        entry.url = engine.downUrl;
        return entry;
    }

    public void saveLockerEngine(LockerEngine engine) {
        // Any type other than 0 uses the lf prefix; for type 0 the version goes under
        // "engine_lib_ld_ser_ver".
        String prefix = engine.type == 0 ? "engine_lib_ld_" : "engine_lib_lf_";
        SettingsPrefs prefs = SettingsPrefs.getInstance(context);
        prefs.putString(prefix + "ser_ver", String.valueOf(engine.version));
        prefs.putString(prefix + "ser_url", engine.downUrl);
        prefs.putString(prefix + "ser_md5", engine.md5);
    }
}
