package com.milarix.launcher.dynamicIcon;

import com.badlogic.gdx.graphics.Color;
import com.milarix.launcherframework.utils.AlarmTask;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The clock's icon in the hotseat: a dial showing the time, to the second unless told otherwise.
 */
public class ClockDynamicIcon extends DrawerWidgetView implements AlarmTask.AlarmListener {
	private final TextLabel timeLabel;
	private final AlarmTask alarm = new AlarmTask();
	private boolean showSecond = true;

	public ClockDynamicIcon(String background, int width, int height, Rect2 srcRect, Rect2 dstRect) {
		super(CalendarDynamicIcon.face(width, height, Color.DARK_GRAY), false);
		timeLabel = new TextLabel("", srcRect.height / 4f);
		timeLabel.setPosition(srcRect.left + srcRect.width / 2f, srcRect.top + srcRect.height / 2f);
		addChild(timeLabel);
		alarm.setAlarmListener(this);
		onAlarm(alarm);
	}

	public void setShowSecond(boolean showSecond) {
		this.showSecond = showSecond;
		onAlarm(alarm);
	}

	@Override
	public void onAlarm(AlarmTask alarmTask) {
		long now = System.currentTimeMillis();
		timeLabel.setText(new SimpleDateFormat(showSecond ? "HH:mm:ss" : "HH:mm").format(new Date(now)));
		long period = showSecond ? 1000 : 60000;
		alarm.schedule(period - now % period);
	}

	/**
	 * The face is drawn here, not taken from the app's icon, which an update of the app changes.
	 */
	@Override
	public void onReceive(Object userObject) {
	}

	@Override
	public void dispose() {
		alarm.clearAlarm();
		super.dispose();
	}
}
