package com.milarix.launcher.taskkiller;

/**
 * An app running in the background, which the task killer may end.
 */
public class RunningTaskInfo {
	public final String packageName;

	public RunningTaskInfo(String packageName) {
		this.packageName = packageName;
	}
}
