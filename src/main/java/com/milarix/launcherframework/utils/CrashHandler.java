/*
 * Captures uncaught exceptions and writes a text crash report to disk, then shows a toast and ends
 * the process. When an exception reaches uncaughtException, writeCrashReport builds the report in
 * the shared reportBuffer. The buffer is cleared, collectDeviceInfo appends package, screen,
 * phone-identifier and Build fields, and then the crash time and stack trace are added. The result
 * goes to a file in the directory from StoragePaths.getCrashLogDir. A separate looper thread shows
 * the toast, and the handler waits three seconds before killing the process. Concurrent calls
 * share the one buffer, so each call's report holds whatever was appended since the latest reset.
 */
package com.milarix.launcherframework.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.logcat.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Report text under construction; collectDeviceInfo appends here without clearing it, so
	 * calling it on its own grows the buffer until the next writeCrashReport resets it.
	 */
	private StringBuffer reportBuffer = new StringBuffer();

	/**
	 * @brief Application对象
	 */
	private Application application;

	/**
	 * Constructor
	 * 
	 * @param application
	 *            Application
	 */
	public CrashHandler(Application application) {
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread t, Throwable ex) {
		// 1. write error report
		writeCrashReport(ex, 1);

		// 2. notify the user
		showCrashToast(ex);

		// 3. delay time and kill process
		try {
			// The three-second pause lets the toast thread display its message before killProcess
			// ends everything, including that thread.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			// do nothing;
		}

		// Ends the process directly, so no other uncaught-exception handler runs after this one.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Returns only the file name, not its full path, or null if any step of saving fails;
	 * errorLevel 1 gives the prefix "crash-", any other value "error-", e.g.
	 * "crash-yyyy-MM-dd_HH-mm-ss.log".
	 */
	public String writeCrashReport(Throwable ex, int errorLevel) {

		// 2.1 format stack trace
		Writer info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		// all detailed message
		ex.printStackTrace(printWriter);
		// Also prints the trace to standard error, separately from the report text.
		ex.printStackTrace();
		// Appends each cause's full trace after the main one, on top of the "Caused by" sections
		// that printStackTrace already wrote.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = info.toString();
		printWriter.close();

		// 2.2 format head infomation (current)
		reportBuffer.setLength(0);
		// The buffer was reset just above, so the device info comes first, followed by the crash
		// time and the stack trace.
		collectDeviceInfo(application.getApplicationContext());
		// The pattern uses only underscores and hyphens, so the same formatted text can also go
		// into a file name.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		reportBuffer.append("crashTime=").append(df.format(new Date())).append("\n")
				.append("STACK_TRACE=").append(result);

		// 2.3 save report file
		String fileName = null;
		try {
			if (errorLevel == 1) {
				// The date is formatted again here, so the name can differ from crashTime if the
				// second rolls over in between.
				fileName = "crash-" + df.format(new Date()) + ".log";
			} else {
				fileName = "error-" + df.format(new Date()) + ".log";
			}
			// If getCrashLogDir returns null, new File(null) throws NullPointerException, which
			// the catch below logs before returning null.
			File sdCrashLogPath = new File(StoragePaths.getCrashLogDir(application));
			if (sdCrashLogPath != null && !sdCrashLogPath.exists()) {
				sdCrashLogPath.mkdirs();
			}
			File crashFile = new File(sdCrashLogPath, fileName);
			// A failure to open or write the file is caught below; the report is then lost and
			// null is returned.
			FileOutputStream trace = new FileOutputStream(crashFile);
			try {
				trace.write(reportBuffer.toString().getBytes("utf-8"));
				trace.flush();
			} finally {
				// Closing in finally releases the stream even if the write throws.
				trace.close();
			}
			return fileName;
		} catch (Exception e) {
			DebugLog.d("UEHandler", "an error occured while writing report file...", e);
		}
		return null;
	}

	/**
	 * Appends three sections to reportBuffer: package info, phone identifiers, and every declared
	 * Build field. Gdx.graphics must already be set, because only NameNotFoundException is caught
	 * around the package section.
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				reportBuffer
						.append("petName=").append(Build.MODEL).append("\n")
						.append("versionName=").append(pi.versionName != null ? pi.versionName : "not set")
						.append("\n").append("resolution=")
						.append(Gdx.graphics.getWidth() + " * " + Gdx.graphics.getHeight()).append("\n")
						.append("versionCode=").append(pi.versionCode).append("\n")
						.append("SDK_VERSION=").append(Build.VERSION.SDK_INT).append("\n")
						.append("RELEASE=").append(Build.VERSION.RELEASE).append("\n");
			}
		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.d("UEHandler", "Error while collect package info", e);
		}

		// With no telephony service the whole identifier section is skipped. Null values, or a
		// SecurityException when the permission is missing, leave the text "unknow".
		TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		if (telMgr != null) {
			String imsi = "unknow";
			String imei = "unknow";
			try {
				if (telMgr.getSubscriberId() != null) {
					imsi = telMgr.getSubscriberId();
				}
				if (telMgr.getDeviceId() != null) {
					imei = telMgr.getDeviceId();
				}
			} catch (SecurityException e) {
				DebugLog.d("UEHandler", "Error while collect phone info", e);
			}

			reportBuffer.append("Globe.REQUEST_HEADER_IMSI=").append(imsi).append("\n")
					.append("Globe.REQUEST_HEADER_IMEI=").append(imei).append("\n");
		}

		// Build fields are static, so get(null) reads them; a field that fails is logged and
		// skipped without stopping the loop.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);

				reportBuffer.append(field.getName() + "=").append(field.get(null)).append("\n");
			} catch (Exception e) {
				DebugLog.d("UEHandler", "Error while collect crash info", e);
			}
		}
	}

	/**
	 * Returns true on both paths; a null exception shows nothing. The toast runs on a new thread
	 * that prepares its own Looper, since Toast needs one. Looper.loop does not return, so that
	 * thread stays alive until the process is killed. The literal duration 1 is Toast.LENGTH_LONG.
	 */
	private boolean showCrashToast(final Throwable ex) {
		if (ex == null) {
			return true;
		}
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				Toast.makeText(application.getApplicationContext(), R.string.lf_except_toast,
						1).show();
				Looper.loop();
			}
		}.start();

		return true;
	}
}
