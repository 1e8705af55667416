package com.milarix.launcher.taskkiller;

/**
 * Hears that tasks were ended, so the memory in use changed.
 */
public interface TaskKillerListener {
	public void onTaskUpdate();
}
