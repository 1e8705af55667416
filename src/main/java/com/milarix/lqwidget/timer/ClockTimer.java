package com.milarix.lqwidget.timer;

import com.milarix.launcherframework.utils.AlarmTask;

/**
 * Tells a clock, every so many seconds while started, that the time moved on.
 */
public class ClockTimer implements AlarmTask.AlarmListener {
	private final ClockTimerListener listener;
	private final long period;
	private final AlarmTask alarm = new AlarmTask();

	public ClockTimer(ClockTimerListener listener, int seconds) {
		this.listener = listener;
		this.period = seconds * 1000L;
		alarm.setAlarmListener(this);
	}

	public void start() {
		alarm.schedule(period);
	}

	public void stop() {
		alarm.clearAlarm();
	}

	@Override
	public void onAlarm(AlarmTask alarmTask) {
		listener.clockTimeChanged();
		alarm.schedule(period);
	}
}
