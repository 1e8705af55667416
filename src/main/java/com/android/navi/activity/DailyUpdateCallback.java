/*
 * Receives the result of DailyUpdateService's data request, records a success, and asks the
 * service to schedule its next run.
 */
package com.android.navi.activity;

import android.os.Bundle;
import android.util.Log;

import com.android.navi.data.PrefData;
import com.android.navi.net.ApiResponseFactory;
import com.android.navi.net.ResponseCallback;
import com.android.navi.util.DateResourceUtils;

final class DailyUpdateCallback implements ResponseCallback {
     
    final DailyUpdateService service;
    
    DailyUpdateCallback(DailyUpdateService service) {
        this.service = service;
    }

    @Override
    public final void onResult(Bundle param, String url, int code, Object data) {
        // Refreshes the service's date and hour first, because scheduleNext builds its alarm time
        // from them and an earlier setAlarm may have overwritten them.
        service.initCalendar();
        
        boolean success = ApiResponseFactory.parseResultData(data);
        Log.w("Launcher_Navi/DailyUpdateService", "mListener.onDataReady--"
                + "onDataReady url=" + url + ",code=" + code + ",parms+"+param+",success="+success);
        // Today's date is stored only for a non-null payload that parses as success; either way
        // the next alarm is set, which also stops the service.
        if(data != null && success ){
        	PrefData.putValue("Today_Push_Notify", DateResourceUtils.getCurrentDate());
        }
        service.scheduleNext();
    }
}
