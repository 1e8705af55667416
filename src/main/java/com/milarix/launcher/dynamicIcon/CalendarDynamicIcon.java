package com.milarix.launcher.dynamicIcon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.utils.AlarmTask;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The calendar's icon in the hotseat: a page showing today's day of the month under its weekday,
 * turned over at midnight.
 */
public class CalendarDynamicIcon extends DrawerWidgetView implements AlarmTask.AlarmListener {
	private final TextLabel weekLabel;
	private final TextLabel dayLabel;
	private final AlarmTask alarm = new AlarmTask();

	public CalendarDynamicIcon(String background, int width, int height, Rect2 srcRect, Rect2 dstRect) {
		super(face(width, height, Color.WHITE), false);
		weekLabel = new TextLabel("", srcRect.height / 5f);
		weekLabel.setColor(Color.RED);
		weekLabel.setPosition(srcRect.left + srcRect.width / 2f, srcRect.top + srcRect.height * 0.8f);
		addChild(weekLabel);
		dayLabel = new TextLabel("", srcRect.height / 2f);
		dayLabel.setColor(Color.BLACK);
		dayLabel.setPosition(srcRect.left + srcRect.width / 2f, srcRect.top + srcRect.height * 0.38f);
		addChild(dayLabel);
		alarm.setAlarmListener(this);
		onAlarm(alarm);
	}

	/**
	 * A face of one colour, the size of the icon.
	 */
	static TextureRegion face(int width, int height, Color color) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fill();
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return new TextureRegion(texture);
	}

	@Override
	public void onAlarm(AlarmTask alarmTask) {
		Date now = new Date();
		weekLabel.setText(new SimpleDateFormat("EEE").format(now));
		dayLabel.setText(new SimpleDateFormat("d").format(now));
		Calendar midnight = Calendar.getInstance();
		midnight.add(Calendar.DAY_OF_MONTH, 1);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		alarm.schedule(midnight.getTimeInMillis() - now.getTime());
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
