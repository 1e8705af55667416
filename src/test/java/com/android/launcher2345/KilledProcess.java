package com.android.launcher2345;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system's part when the app kills its own process: the process ends there, so nothing after
 * the kill runs (the app's System.exit after it included), and the settings it held in memory go,
 * so the next start reads them from their files. Here the test's JVM is the process, so the end is
 * thrown as Ended for the host to catch.
 */
@Implements(Process.class)
public class KilledProcess extends ShadowProcess {

    /** The app's process ended. */
    public static class Ended extends Error {
    }

    @Implementation
    protected static void killProcess(int pid) {
        if (pid == Process.myPid()) {
            ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Process.class.getClassLoader(),
                    "android.app.ContextImpl"), "sSharedPrefsCache", null);
            throw new Ended();
        }
    }
}
