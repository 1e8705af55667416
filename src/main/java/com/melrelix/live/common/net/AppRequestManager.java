/*
 * Turns a numeric command id into a concrete ActivationTask subclass and submits it to the shared
 * executor from ThreadPools. getInstance keeps one instance for the process, holding the context
 * from the first call; later calls reuse it whatever context they pass. sendRequest is the only
 * entry point: createRequest builds the task, and when none can be built the caller's callback
 * gets onErr directly, since no task exists to report it. Tasks run later on pool threads, so
 * sendRequest returns before any network work starts.
 */
package com.melrelix.live.common.net;

import android.content.ContentValues;
import android.content.Context;

import com.melrelix.live.common.FeedbackTask;
import com.melrelix.live.common.NoopFeedbackTask;
import com.melrelix.live.common.UploadAdStatProtocol;
import com.melrelix.live.common.UploadFeedbackProtocol;
import com.melrelix.live.common.UploadFileProtocol;
import com.melrelix.live.common.UploadLogProtocol;
import com.melrelix.live.common.UploadPackageActionProtocol;
import com.melrelix.live.common.UploadStatProtocol;
import com.melrelix.live.common.NetworkProtocol;
import com.melrelix.live.common.app.AppTypeProtocol;
import com.melrelix.live.common.concurrent.ThreadPools;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.store.AppDetailProtocol;
import com.melrelix.live.store.AppListProtocol;
import com.melrelix.live.store.AppTypeListProtocol;
import com.melrelix.live.store.AssociationRecommendProtocol;
import com.melrelix.live.store.BadgeListProtocol;
import com.melrelix.live.store.BannerListProtocol;
import com.melrelix.live.store.ConsumeDetailProtocol;
import com.melrelix.live.store.ConsumeListProtocol;
import com.melrelix.live.store.DailyListProtocol;
import com.melrelix.live.store.GetBadgeProtocol;
import com.melrelix.live.store.GetNewLockerEngineProtocol;
import com.melrelix.live.store.GetPointsProtocol;
import com.melrelix.live.store.LockerListProtocol;
import com.melrelix.live.store.PushListProtocol;
import com.melrelix.live.store.RecommendAppProtocol;
import com.melrelix.live.store.ThemeConsumeProtocol;
import com.melrelix.live.store.ThemeDetailProtocol;
import com.melrelix.live.store.ThemeListProtocol;
import com.melrelix.live.store.WallpaperDetailProtocol;
import com.melrelix.live.store.WallpaperListProtocol;
import com.melrelix.live.weather.CityProtocol;
import com.melrelix.live.weather.LocationCityProtocol;
import com.melrelix.live.weather.WeatherProtocol;

import java.util.concurrent.ExecutorService;

/**
 * AppRequestManager是个单例类，主要是把ActivationTask分发给ExecutorService
 * 
 */
public class AppRequestManager {

	/**
	 * Created lazily in getInstance under the class lock and never reset.
	 */
	private static AppRequestManager instance;

	private ExecutorService executor;
	/**
	 * Context from the first getInstance call, passed to every task built here.
	 */
	private Context context;

	private AppRequestManager(Context ctx) {
		context = ctx;
		// The executor is fetched once, so every request shares the same pool.
		executor = ThreadPools.getExecutor();
	}

	/**
	 * Synchronized so two threads calling at once cannot both create an instance; a first call
	 * with context A and a later one with B both return the manager built with A.
	 */
	public static synchronized AppRequestManager getInstance(Context context) {
		if (instance == null) {
			instance = new AppRequestManager(context);
		}

		return instance;
	}

	/**
	 * callback may be null: a failed lookup is then silent, and a built task puts a no-op callback
	 * in its place. The Future from submit is dropped, so results reach the caller only through
	 * the callback.
	 */
	public void sendRequest(int commandId, ContentValues params, RequestCallback callback) {
		ActivationTask command = createRequest(commandId, params, callback);
		if (command == null) {
			if (callback != null) {
				callback.onErr();
			}
			return;
		}
		// 添加到线程池
		executor.submit(command);
	}

	/**
	 * Returns null for id 12 and for any id not listed in the switch, such as 8, 26, 0 or anything
	 * above 36.
	 */
	private ActivationTask createRequest(int commandId, ContentValues params, RequestCallback callback) {
		ActivationTask command = null;
		try {
			DebugLog.info("handy", "AppRequest commandId ="+commandId);
			switch (commandId) {
			case 1:
				command = new WeatherProtocol(context, params, callback);
				break;
			case 2:
				command = new AppListProtocol(context, params, callback);
				break;
			case 3:
				command = new ThemeListProtocol(context, params, callback);
				break;
			case 4:
				command = new WallpaperListProtocol(context, params, callback);
				break;
			case 5:
				command = new AppDetailProtocol(context, params, callback);
				break;
			case 6:
				command = new ThemeDetailProtocol(context, params, callback);
				break;
			case 7:
				command = new WallpaperDetailProtocol(context, params, callback);
				break;
			case 9:
				command = new UploadFeedbackProtocol(context, params, callback);
				break;
			case 10:
				command = new FeedbackTask(context, params, callback);
				break;
			case 11:
				command = new CityProtocol(context, params, callback);
				break;
			case 12:
				// Id 12 leaves command null, so sendRequest reports onErr without any exception.
				break;
			case 13:
				command = new BannerListProtocol(context, params, callback);
				break;
			case 14:
				command = new BadgeListProtocol(context, params, callback);
				break;
			case 15:
				command = new UploadLogProtocol(context, params, callback);
				break;
			case 16:
				command = new UploadAdStatProtocol(context, params, callback);
				break;
				
			case 17:
				command = new UploadPackageActionProtocol(context, params, callback);
				break;
			case 18:
				command = new NoopFeedbackTask(context, params, callback);
				break;
			case 19:
				command = new LocationCityProtocol(context, params, callback);
				break;
			case 20:
				command = new NetworkProtocol(context, params, callback);
				break;
			case 21:
				command = new UploadFileProtocol(context, params, callback);
				break;
			case 22:
				command = new PushListProtocol(context, params, callback);
				break;
			case 23:
				command = new UploadStatProtocol(context, params, callback);
				break;
			case 24:
				command = new AppTypeProtocol(context, params, callback);
				break;
			case 25:
				command = new ConsumeDetailProtocol(context, params, callback);
				break;
			case 27:
				command = new DailyListProtocol(context, params, callback);
				break;
			case 28:
				command = new GetPointsProtocol(context, params, callback);
				break;
			case 29:
				command = new GetNewLockerEngineProtocol(context, params, callback);
				break;
			case 30:
				command = new GetBadgeProtocol(context, params, callback);
				break;
			case 31:
				command = new ThemeConsumeProtocol(context, params, callback);
				break;
			case 32:
				command = new ConsumeListProtocol(context, params, callback);
				break;
			case 33:
				command = new RecommendAppProtocol(context, params, callback);
				break;
			case 34:
				command = new AppTypeListProtocol(context, params, callback);
				break;
			case 35:
				command = new AssociationRecommendProtocol(context, params, callback);
				break;
			case 36:		
				command = new LockerListProtocol(context, params, callback);
				break;
			default:
				// Any other id throws here and is caught just below, so commandId 8, for example,
				// prints a stack trace and yields null.
				throw new IllegalArgumentException("Err commandId!");
			}
		} catch (IllegalArgumentException e) {
			// Only IllegalArgumentException is caught; other exceptions from a task constructor
			// propagate out of sendRequest.
			e.printStackTrace();
		}
		return command;
	}
}
