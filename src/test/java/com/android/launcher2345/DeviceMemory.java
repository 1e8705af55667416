package com.android.launcher2345;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The device's memory and the apps running in the background, on Robolectric's activity manager:
 * ending an app's process frees the memory it held (robolectric.properties names this shadow).
 */
@Implements(ActivityManager.class)
public class DeviceMemory extends ShadowActivityManager {
    private static final Map<String, Long> running = new LinkedHashMap<String, Long>();
    private static long total;
    private static long free;

    /** The device has that much memory, that much of it free. */
    public static void setMemory(Context context, long totalBytes, long freeBytes) {
        total = totalBytes;
        free = freeBytes;
        of(context).publish();
    }

    /** The app runs in the background, holding that much of the free memory. */
    public static void run(Context context, String packageName, long bytes) {
        running.put(packageName, bytes);
        free -= bytes;
        of(context).publish();
    }

    public static boolean isRunning(String packageName) {
        return running.containsKey(packageName);
    }

    private static DeviceMemory of(Context context) {
        return Shadow.extract(context.getSystemService(Context.ACTIVITY_SERVICE));
    }

    @Implementation
    @Override
    protected void killBackgroundProcesses(String packageName) {
        Long bytes = running.remove(packageName);
        if (bytes != null) {
            free += bytes;
            publish();
        }
    }

    private void publish() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = total;
        memory.availMem = free;
        setMemoryInfo(memory);
        ArrayList<RunningAppProcessInfo> processes = new ArrayList<RunningAppProcessInfo>();
        int pid = 1000;
        for (String packageName : running.keySet()) {
            RunningAppProcessInfo process = new RunningAppProcessInfo(packageName, pid++, new String[] {packageName});
            process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
            processes.add(process);
        }
        setProcesses(processes);
    }

    @Resetter
    public static void reset() {
        running.clear();
        total = 0;
        free = 0;
        ShadowActivityManager.reset();
    }
}
