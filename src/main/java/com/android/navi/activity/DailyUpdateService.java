/*
 * Runs a once-a-day data fetch driven by AlarmManager. onStartCommand decides from the current
 * hour whether to fetch now or set an alarm that restarts this same service. A fetch ends in
 * DailyUpdateCallback, which calls scheduleNext to set the following alarm and stop. The calendar
 * c and its cached year, month, day and hour are shared state: initCalendar loads the current time
 * and setAlarm overwrites them with the alarm time, so they are reloaded before each new
 * computation.
 */
package com.android.navi.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.navi.data.PrefData;
import com.android.navi.net.HttpMethod;
import com.android.navi.net.HttpRequestTask;
import com.android.navi.net.RequestDispatcher;
import com.android.navi.net.ResponseCallback;
import com.android.navi.widget.NvWidgetProvider;

import java.util.Calendar;

public class DailyUpdateService extends Service {
private static final String TAG = "Launcher_Navi/DailyUpdateService";
    
    private Calendar c;
    private int y;
    private int m;
    private int d;
    private int h;
    
    /**
     * Set in onStartCommand before any request or alarm, and reused by scheduleNext; FLAG_ONE_SHOT
     * lets it be sent once.
     */
    private PendingIntent p;
    
    private final ResponseCallback mListener = new DailyUpdateCallback(this);
    
    private void requestUpdate(boolean force) {
        // Without force, nothing is sent once today's push flag is set.
        if (!PrefData.isTodayPushFlagSet() || force) {
            Bundle param = new Bundle();
            HttpRequestTask task = HttpRequestTask.obtain("http://m.navi.example/api/data/mdesk.json", HttpMethod.GET, mListener, param);
            RequestDispatcher.dispatch(task);
        }
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NvWidgetProvider.resetUpdateState();
        
        initCalendar();
        Intent i = new Intent(this, DailyUpdateService.class);
        p = PendingIntent.getService(this, 0, i, PendingIntent.FLAG_ONE_SHOT);
        Nv2345Application.setContext(getApplicationContext());
        
        boolean isForceUpdate = false;
        
        if (intent != null) {
            isForceUpdate = intent.getBooleanExtra("force_update", false);
            int delayHours = intent.getIntExtra("delay_hours", 0);
            if (delayHours > 0) {
                // Calendar's default lenient mode rolls an hour past 23 into the next day: started
                // at 23:xx with delay 1, the alarm is tomorrow at 00:00.
                c.set(y, m, d, delayHours + h, 0, 0);
                setAlarm(p, c.getTimeInMillis());
                Log.e(TAG, "onStartCommand set delay alarm:scheduledAlarm("+delayHours+")");
                stopSelf();
                return START_STICKY_COMPATIBILITY;
            }
        }
        
        Log.w(TAG, "onStartCommand forceUpdate="+isForceUpdate);
        
        // Between 10:00 and 17:59 it fetches now. From 18:00 the alarm is today 10:00 plus
        // INTERVAL_DAY. Before 10:00 it is today 10:00. Example: started at 20:15, the alarm is
        // 10:00 the next day. A force start or the notify-off preference sends a request
        // regardless of today's flag.
        if (!PrefData.isTodayPushNotifyOff() && !isForceUpdate) {
            if (h >= 10 && h < 18) {
                Log.w(TAG, "10~18");
                requestUpdate(false);
            } else {
                c.set(y, m, d, 10, 0, 0);
                if (h >= 18 && h <= 23) {
                    Log.w(TAG, "onStartCommand:18~23");
                    setAlarm(p, c.getTimeInMillis()+AlarmManager.INTERVAL_DAY);
                } else if (h >= 0 && h < 10) {
                    Log.w(TAG, "onStartCommand:0~10");
                    setAlarm(p, c.getTimeInMillis());
                }
            }
        } else {
            requestUpdate(true);
        }
        
        return START_STICKY;
    }
    
    public final void scheduleNext() {
        
        // Once today's flag is set, the next run is tomorrow at 10:00. Otherwise it retries at the
        // start of the next hour, e.g. a failed fetch at 14:xx gives an alarm at 15:00.
        if (PrefData.isTodayPushFlagSet()) {
            c.set(y, m, d, 10, 0, 0);
            setAlarm(p, c.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        } else {
            c.set(y, m, d, h + 1, 0, 0);
            setAlarm(p, c.getTimeInMillis());
        }
        
        stopSelf();
    }
    
    final void initCalendar() {
        c = Calendar.getInstance();
        y = c.get(Calendar.YEAR);
        m = c.get(Calendar.MONTH);
        d = c.get(Calendar.DATE);
        h = c.get(Calendar.HOUR_OF_DAY);
        Log.w(TAG, "init:" + y+"/"+(m+1)+"/"+d+" "+h+":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND));
    }
    
    private void setAlarm(PendingIntent i, long t) {
        // Rewrites the cached y, m, d and h to the alarm time for the log line, which is why
        // callers reload them with initCalendar before reuse.
        c.setTimeInMillis(t);
        y = c.get(Calendar.YEAR);
        m = c.get(Calendar.MONTH);
        d = c.get(Calendar.DATE);
        h = c.get(Calendar.HOUR_OF_DAY);
        Log.w(TAG, "setAlarm:" + y+"/"+(m+1)+"/"+d+" "+h+":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND));
        
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Cancelling first replaces any pending alarm for this PendingIntent.
        am.cancel(i);
        am.set(AlarmManager.RTC_WAKEUP, t, i);
    }
    
    @Override 
    public void onDestroy() {
        super.onDestroy();
        Log.w(TAG, " onDestory()");
    }
    
    /**
     * force=true makes the service fetch at once, whatever the hour or today's flag; a start
     * failure is only printed.
     */
    public static void startUpdateService(Context context, boolean force){
        try {
            Log.w(TAG, " startServiceSelf1() force=" + force);
            Intent intent = new Intent(context, DailyUpdateService.class);
            intent.putExtra("force_update", force);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * This start only sets an alarm on the hour after the current one, e.g. started at 14:37, the
     * alarm is 15:00; no fetch happens now.
     */
    public static void startDelayedUpdate(Context context) {
        try {
            Log.w(TAG, " startServiceSelf2() force=false,delayHours=1");
            Intent intent = new Intent(context, DailyUpdateService.class);
            intent.putExtra("force_update", false);
            intent.putExtra("delay_hours", 1); 
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
