package com.milarix.launcherframework.utils;

import com.badlogic.gdx.utils.Timer;

/**
 * alarm task.<br>
 * [Usage Example]<br>
 * 1. Create a task: <code>AlarmTask alarmTask = new AlarmTask();</code><br>
 * 2. Set alarm event listener: <code>alarmTask.setAlarmListener(alarmListener);</code><br>
 * 3. Trigger a action: <code>alarmTask.schedule(millisecondsInFuture);</code>
 */
public class AlarmTask extends Timer.Task {

	/** 标志Task是否执行。true：正在执行；false：不在执行 */
	private boolean active = false;

	/**
	 * alarm trigger time
	 */
	private long triggerTime;
	private boolean scheduled;

	private AlarmListener listener;

	/**
	 * set alarm event listener
	 * 
	 * @param alarmListener
	 */
	public void setAlarmListener(AlarmListener alarmListener) {
		listener = alarmListener;
	}

	/** Schedule a alarm trigger
	 * @param millisecondsInFuture
	 */
	public void schedule(long millisecondsInFuture) {
		long curTime = System.currentTimeMillis();
		this.active = true;
		  
        // While a run is pending, a new call only moves triggerTime. run() then waits out the rest
        // of the time if the trigger moved later.
        this.triggerTime = curTime + millisecondsInFuture;

        // only one timer task is pending at a time; a new alarm just moves the trigger time
        if (!scheduled) {
            if (!isScheduled()) {
            	// Timer takes seconds, so milliseconds are scaled, e.g. 1500 ms becomes 1.5f.
            	Timer.schedule(this, (this.triggerTime - curTime) * 0.001f);
            }
            
            scheduled = true;
        }
	}

	/**
	 * clear alarm
	 */
	public void clearAlarm() {
		// A triggerTime of 0 marks the alarm as cleared. A pending run then returns without
		// notifying the listener.
		this.triggerTime = 0;
		this.active = false;
	}

	@Override
	public void run() {
		scheduled = false;

        if (triggerTime == 0) return;

        long curTime = System.currentTimeMillis();

        // If the trigger is still in the future, the timer is armed again for the remaining time.
        // Otherwise the alarm fires.
        if (triggerTime > curTime && !isScheduled()) {
        	Timer.schedule(this, (triggerTime - curTime) * 0.001f);
        	scheduled = true;
        } else {
        	this.active = false;
        	if (listener != null) {
    			listener.onAlarm(this);
    		}
        }
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Alarm listener
	 */
	public interface AlarmListener {
		public void onAlarm(AlarmTask alarmTask);
	}
}
