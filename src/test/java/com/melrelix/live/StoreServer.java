/*
 * The before step starts a StandInServer, which tests reach through the public server field. The
 * after step stops whichever server that field holds at the end. It then walks the listed classes
 * and nulls every static field whose declared type is the class itself, so the next test's
 * getInstance builds a new object.
 */
package com.melrelix.live;

import com.nq.server.StandInServer;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in store and weather server for one test, and lets the SDK's singletons go
 * after it, since each test has a new application while they would keep the first one's.
 */
public class StoreServer extends ExternalResource {
    /**
     * Each name is resolved with Class.forName at teardown. A name that no longer resolves fails
     * the test through the AssertionError below.
     */
    private static final String[] SINGLETONS = {
        "com.melrelix.live.LiveLauncherSdk", "com.melrelix.live.common.net.Utility",
        "com.melrelix.live.common.net.AppRequestManager", "com.melrelix.live.common.StatManager",
        "com.melrelix.live.common.util.SettingsPrefs", "com.melrelix.live.common.image.ImageLoader",
        "com.melrelix.live.store.logic.AppManager", "com.melrelix.live.store.logic.GameManager",
        "com.melrelix.live.store.logic.DownloadTaskManager",
        "com.melrelix.live.common.downloadmanager.DownloadManagerWrapper",
        "com.melrelix.live.store.logic.UpgradeInfoStore", "com.melrelix.live.store.logic.VersionUpdateManager",
        "com.melrelix.live.store.logic.AssociationManager", "com.melrelix.live.store.logic.DailyResourceManager",
        "com.melrelix.live.store.logic.FolderManager",
    };

    /**
     * The field is public and non-final so tests can read what the server received and swap in a
     * new server, as StatManagerTest does.
     */
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start();
    }

    @Override
    protected void after() {
        server.stop();
        try {
            for (String name : SINGLETONS) {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    // A field matches only if its type is exactly the listed class, for example a
                    // SettingsPrefs-typed field inside SettingsPrefs. Fields of other types keep
                    // their values.
                    if (field.getType().getName().equals(name)) {
                        // The fields may be private, so access is opened before writing.
                        field.setAccessible(true);
                        // Passing null as the target writes the field as a static field.
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // after() cannot throw checked exceptions, so any reflection failure is wrapped as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
