package com.milarix.launcher.taskkiller;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's memory and the apps running in the background, as the activity manager tells them,
 * and the ending of those apps. Listeners hear when tasks were ended.
 */
public class TaskKillerManager {
	private static TaskKillerManager instance;

	private final ArrayList<TaskKillerListener> listeners = new ArrayList<TaskKillerListener>();

	public static synchronized TaskKillerManager getInstance() {
		if (instance == null) {
			instance = new TaskKillerManager();
		}
		return instance;
	}

	private static Context getContext() {
		return UIAndroidHelper.getContext();
	}

	private static ActivityManager getActivityManager() {
		return (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
	}

	private static ActivityManager.MemoryInfo getMemoryInfo() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		getActivityManager().getMemoryInfo(info);
		return info;
	}

	public synchronized void addListener(TaskKillerListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(TaskKillerListener listener) {
		listeners.remove(listener);
	}

	/** The phone's memory in bytes. */
	public long getTotalMemory() {
		return getMemoryInfo().totalMem;
	}

	/** The memory free for apps, in bytes. */
	public long getUseableMemory() {
		return getMemoryInfo().availMem;
	}

	/**
	 * The apps whose processes run in the background (a service or less important), this one
	 * left out, each once.
	 */
	public ArrayList<RunningTaskInfo> getRunningTasks() {
		ArrayList<RunningTaskInfo> tasks = new ArrayList<RunningTaskInfo>();
		ArrayList<String> seen = new ArrayList<String>();
		List<RunningAppProcessInfo> processes = getActivityManager().getRunningAppProcesses();
		if (processes == null) {
			return tasks;
		}
		String own = getContext().getPackageName();
		for (RunningAppProcessInfo process : processes) {
			if (process.importance < RunningAppProcessInfo.IMPORTANCE_SERVICE) {
				continue;
			}
			for (String packageName : process.pkgList) {
				if (!packageName.equals(own) && !seen.contains(packageName)) {
					seen.add(packageName);
					tasks.add(new RunningTaskInfo(packageName));
				}
			}
		}
		return tasks;
	}

	/**
	 * Ends the listed apps from that place in the list on (0 ends them all), then tells the
	 * listeners.
	 */
	public void killTasks(int first) {
		ActivityManager activityManager = getActivityManager();
		ArrayList<RunningTaskInfo> tasks = getRunningTasks();
		for (int i = first; i < tasks.size(); i++) {
			activityManager.killBackgroundProcesses(tasks.get(i).packageName);
		}
		ArrayList<TaskKillerListener> targets;
		synchronized (this) {
			targets = new ArrayList<TaskKillerListener>(listeners);
		}
		for (TaskKillerListener listener : targets) {
			listener.onTaskUpdate();
		}
	}
}
