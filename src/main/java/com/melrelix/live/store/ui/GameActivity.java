/*
 * Shows a dialog that promotes one not-yet-installed game at a time, taken from an advertisement
 * list that AppManager loads asynchronously, and lets the user open details, start a download, or
 * rotate to the next candidate. onCreate builds and shows the dialog at once, then the list
 * callback picks a starting position and calls updateViews. Clicks route through switchGame and
 * findNextUninstalledPos, which share lastPos, appList and downloadMap. The shown position is
 * persisted in preferences when the activity stops, so the next launch resumes one entry further
 * on, and a background game fetch is requested at the same time.
 */
package com.melrelix.live.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrelix.live.NetCallbacks.ModuleListCallback;
import com.melrelix.live.common.BackgroundService;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.NetworkUtil;
import com.melrelix.live.common.util.ResourceUtil;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.StringUtils;
import com.melrelix.live.store.logic.AppManager;
import com.melrelix.live.store.module.AppInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameActivity extends Activity implements View.OnClickListener {
	/**
	 * Starts as the intent's "GAME" extra but is replaced by an entry from appList once the list
	 * loads; later code reads it at click time and when a posted update runs.
	 */
	private AppInfo currentApp = null;
	/**
	 * Null until the advertisement callback fills it; click listeners are attached only in
	 * SHOW_VIEW, after it is set, so click handling can index it.
	 */
	private List<AppInfo> appList = null;
	/**
	 * Index into appList of the game on screen; stays -1 if the activity stops before the list
	 * loads, which saveLastPos then stores.
	 */
	private int lastPos = -1;
	private Context context;
	private int screenHeight;
	private int screenWidth;

	private RelativeLayout rlParent;
	private RelativeLayout rlGame;
	private AsyncImageView ivIcon;
	private TextView tvName;
	private RatingBar rbRate;
	private TextView tvSize;
	private TextView tvIntro;
	private Button btnChange;
	private Button btnDownload;

	private Handler handler;
	private Dialog dialog;
	private View detailView;

	/**
	 * Ids to skip when rotating: entries whose download was started here and entries a scan has
	 * already found installed.
	 */
	private Map<String, Boolean> downloadMap;

	private long startTime = 0;
	private long endTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime = new Date().getTime();
		logUsedTime("startTime : " + startTime);

		context = this;
		Utility.getInstance(context).recordEvent(2, "1703", null, 0, null);

		downloadMap = new ConcurrentHashMap<String, Boolean>();
		currentApp = (AppInfo) getIntent().getSerializableExtra("GAME");
		initHandler();
		initViews();

		logUsedTime("AppManager.getInstance start : ");
		AppManager mAppManager = AppManager.getInstance(getApplicationContext());
		logUsedTime("AppManager.getInstance end : ");

		mAppManager.getAdvertisementList(2, 6, new ModuleListCallback() {

			@Override
			public void onErr() {
				showToastAndFinish(true, "nq_game_install_all");
			}

			@Override
			public void onModulesLoaded(List<AppInfo> ads) {
				if (ads == null || ads.isEmpty()) {
					showToastAndFinish(true, "nq_game_install_all");
					return;
				}
				logUsedTime("getAdvertisementList ok size is " + ads.size());

				appList = new ArrayList<AppInfo>();
				appList.addAll(ads);

				int count = appList.size();

				// getLastPos needs appList set first because it wraps against the list size.
				lastPos = getLastPos();
				int index;
				for (index = 0; index < count; index++) {
					logUsedTime(index + ", getLastPos " + lastPos);
					// lastPos doubles as the loop cursor, so after a break it already holds the
					// chosen position.
					currentApp = appList.get(lastPos);
					if (isNotInstalled(currentApp)) {
						break;
					}
					// Wraps to the front; after count unsuccessful steps lastPos is back where it
					// started.
					lastPos = (lastPos + 1) % count;
				}

				// index reaches count only when no break happened, meaning every entry reported as
				// installed.
				if (index >= count) {
					showToastAndFinish(true, "nq_game_install_all");
					startGameFetch();
				} else {
					updateViews(SHOW_VIEW);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns the entry after the stored one, wrapping to 0 at the end. With 6 entries, a stored 5
	 * gives 0, a stored 2 gives 3, and a stored -1 gives 0.
	 */
	protected int getLastPos() {
		int pos = SettingsPrefs.getInstance(context).getInt("last_game_ad_show_pos");
		if ((pos + 1) >= appList.size()) {
			pos = -1;
		}

		return pos + 1;
	}

	protected void saveLastPos(int pos) {
		SettingsPrefs.getInstance(context).putInt("last_game_ad_show_pos", pos);
	}

	/**
	 * Display modes for updateViews; only SHOW_VIEW fills the fields, the other two just hide the
	 * game panel.
	 */
	private static final int LOADING_VIEW = 1;
	private static final int EMPTY_VIEW = 0;
	private static final int SHOW_VIEW = 2;

	private void initHandler() {
		// Created in onCreate, so posted runnables run on the thread that created the activity;
		// updateViews relies on this for its view changes.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}
		};
	}

	private void initViews() {
		DisplayMetrics display = context.getResources().getDisplayMetrics();
		screenWidth = display.widthPixels;
		screenHeight = display.heightPixels;

		LayoutInflater inflate = LayoutInflater.from(context);
		detailView = inflate.inflate(ResourceUtil.getResId(context, "layout", "nq_game_detail"), null);

		rlParent = (RelativeLayout) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "rl_parent"));
		rlGame = (RelativeLayout) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "rl_game"));
		ivIcon = (AsyncImageView) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "iv_icon"));
		tvName = (TextView) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "tv_name"));
		rbRate = (RatingBar) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "rb_rate"));
		tvSize = (TextView) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "tv_size"));
		tvIntro = (TextView) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "tv_intro"));
		btnChange = (Button) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "btn_change"));
		btnDownload = (Button) detailView.findViewById(ResourceUtil.getResId(getApplication(), "id", "btn_download"));

		// The dialog content is as wide as the screen, with height set by the layout.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;

		dialog = new Dialog(context, ResourceUtil.getResId(context, "style", "translucent"));
		dialog.setContentView(detailView, lp);
		// Any dismissal, including a touch outside since setCanceledOnTouchOutside is true, ends
		// the activity, so the dialog and activity close together.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				GameActivity.this.finish();
			}
		});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// 82 and 4 are Android's menu and back key codes; returning false lets the dialog
				// handle the key as well, so back still cancels it.
				if (keyCode == 82 || keyCode == 4) {
					GameActivity.this.finish();
				}
				return false;
			}

		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wmParams = window.getAttributes();
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.gravity = Gravity.CENTER_VERTICAL;
		wmParams.alpha = 1.0f;
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wmParams);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	/**
	 * Posts the work instead of doing it inline, so it runs on the handler's thread whatever
	 * thread calls it; the fields are read from currentApp when the runnable runs, not when it is
	 * posted.
	 */
	private void updateViews(int type) {
		logUsedTime("updateViews " + (type == LOADING_VIEW ? "LOADING" : (type == SHOW_VIEW ? "SHOW" : "EMPTY")));
		final int intdex = type;
		handler.post(new Runnable() {

			@Override
			public void run() {

				switch (intdex) {
					case LOADING_VIEW:
						rlGame.setVisibility(View.GONE);
						break;
					case EMPTY_VIEW:
						rlGame.setVisibility(View.GONE);
						break;
					case SHOW_VIEW:
						rlGame.setVisibility(View.VISIBLE);
						logUsedTime("updateViews SHOW_VIEW ");

						rlParent.setOnClickListener(GameActivity.this);
						ivIcon.loadImage(currentApp.getIconUrl(), currentApp.getIconPath(), null, ResourceUtil.getResId(getApplication(), "drawable", "nq_icon_default"));
						tvName.setText(currentApp.getName());
						rbRate.setRating(currentApp.getRate());
						tvSize.setText(StringUtils.formatFileSize(currentApp.getSize()));
						tvIntro.setText(Html.fromHtml(currentApp.getDescription()));
						tvIntro.setOnClickListener(GameActivity.this);

						endTime = new Date().getTime();
						DebugLog.info("gm", "END used " + (endTime - startTime));

						btnChange.setOnClickListener(GameActivity.this);
						btnDownload.setOnClickListener(GameActivity.this);
						ivIcon.setOnClickListener(GameActivity.this);

						String columnId = "" + currentApp.getId();
						// Each time a game is shown an impression event is recorded, so rotating
						// records one per game.
						Utility.getInstance(context).recordEvent(2, "1704", currentApp.getId(), 0, "0");
						break;
				}
			}
		});
	}

	private static final int CLICK_CHANGE = 1;
	private static final int CLICK_DOWNLOAD = 2;

	@Override
	public void onClick(View v) {
		// A rapid repeat click is dropped before any event is recorded.
		if (StringUtils.isFastDoubleClick()) {
			return;
		}

		int id = v.getId();

		// View ids are looked up by resource name on each click, matching how initViews found the
		// views.
		int changeBtnId = ResourceUtil.getResId(context, "id", "btn_change");
		int downloadBtnId = ResourceUtil.getResId(context, "id", "btn_download");
		int layoutId = ResourceUtil.getResId(context, "id", "rl_parent");
		int iconId = ResourceUtil.getResId(context, "id", "iv_icon");
		int introId = ResourceUtil.getResId(context, "id", "tv_intro");

		if (id == changeBtnId) {
			Utility.getInstance(context).recordEvent(2, "1707", currentApp.getId(), 0, "0");
			switchGame(CLICK_CHANGE);
		} else if (id == downloadBtnId) {
			Utility.getInstance(context).recordEvent(2, "1706", currentApp.getId(),
					currentApp.getId().startsWith("AD_") ? 1 : 0,
					"0");

			// No download starts for a game already reported installed, yet the dialog still
			// rotates below.
			if (isNotInstalled(currentApp)) {
				if (!NetworkUtil.isConnected(this)) {
					Utility.getInstance(this).showToast("nq_nonetwork");
					// Without a network the method returns before switchGame, so the same game
					// stays on screen.
					return;
				}
				Long downloadId = AppManager.getInstance(context).downloadApp(currentApp);
				if (downloadId != null) {
					// Marking the id makes findNextUninstalledPos skip this game from now on, even
					// though it is not installed yet.
					downloadMap.put(currentApp.getId(), true);
					Utility.getInstance(context).showToast("nq_start_download");
					Utility.getInstance(context).recordEvent(2, "1708", currentApp.getId(),
							currentApp.getId().startsWith("AD_") ? 2 : 0,
							currentApp.getPackageName());
				}
			}
			switchGame(CLICK_DOWNLOAD);

		} else if ((id == layoutId) || (id == iconId) || (id == introId)) {
			Utility.getInstance(context).recordEvent(2, "1705", currentApp.getId(),
					currentApp.getId().startsWith("AD_") ? 1 : 0, "0");

			// Type 0 opens the in-app detail screen; NEW_TASK is set on the intent before
			// startActivity; every other type goes to AppManager.viewAppDetail.
			if (currentApp.getType() == 0) { // normal app
				Intent intent = new Intent(context, AppDetailActivity.class);
				intent.putExtra("app", currentApp);
				intent.putExtra("column", -1);
				intent.putExtra("from_game", true);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else { // special app
				AppManager.getInstance(context).viewAppDetail(-1, currentApp);
			}
		}
	}

	/**
	 * findNextUninstalledPos returns lastPos when nothing else qualifies; then a change click only
	 * shows a toast and keeps the dialog, while a download click closes everything with no toast.
	 */
	private void switchGame(int click) {

		int nextpos = findNextUninstalledPos();
		if (nextpos != lastPos) {
			lastPos = nextpos;
			currentApp = appList.get(lastPos);
			updateViews(SHOW_VIEW);
		} else {
			DebugLog.info("gm", "all have installed");
			if (click == CLICK_CHANGE) { // change
				showToastAndFinish(false, "nq_game_change_no_next");
			} else if (click == CLICK_DOWNLOAD) { // download
				showToastAndFinish(true, null);
			}
		}
	}

	/**
	 * The toast is a string resource name passed to showToast; null or empty skips it. Dismissing
	 * the dialog here also fires its dismiss listener, which calls finish as well.
	 */
	protected void showToastAndFinish(boolean finish, String toast) {

		if (toast != null && !toast.isEmpty()) {
			DebugLog.info("gm", "toast string=" + ResourceUtil.getString(context, toast) + ",id=" + ResourceUtil.getResId(context, "string", toast));
			Utility.getInstance(context).showToast(toast);
		}
		if (finish) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			this.finish();
		}
	}

	/**
	 * Scans at most size entries after lastPos, wrapping around. Example with 3 entries and
	 * lastPos 1: index 2 is installed and gets marked, index 0 is not installed, so 0 is returned.
	 * If nothing qualifies the cursor ends back on lastPos, which the caller reads as none left.
	 */
	protected int findNextUninstalledPos() {
		int size = appList.size();
		int tmp = lastPos;
		int i = 0;
		for (i = 0; i < size; i++) {
			tmp++;
			tmp = tmp % appList.size();
			AppInfo a = appList.get(tmp);
			if (downloadMap.containsKey(a.getId())) {
				continue;
			}
			if (isNotInstalled(a)) {
				break;
			}
			// Caching installed entries lets later scans skip them without querying the status
			// again.
			downloadMap.put(a.getId(), true);
		}

		return tmp;

	}

	/**
	 * Status codes -1, 0 and 3 count as not installed; 2 and any other code count as installed.
	 */
	private boolean isNotInstalled(AppInfo app) {
		boolean result = false;
		AppManager.DownloadStatus mStatus = AppManager.getInstance(context).getStatus(app);
		switch (mStatus.statusCode) {
			case -1:
			case 0:
				result = true;
				break;
			case 2:
				break;
			case 3:
				result = true;
				break;
		}
		DebugLog.debug("gm", app.getName() + " is " + (result ? " NOT installed" : " installed"));
		return result;
	}

	@Override
	protected void onStop() {
		super.onStop();
		DebugLog.debug("gm", "GameActivity.onStop");
		// Runs on every stop, not only at exit, so the saved position and fetch request also
		// follow a move to the background.
		startGameFetch();
	}

	private void startGameFetch() {
		// Storing the shown index makes the next launch begin one entry later through getLastPos;
		// with 6 entries, showing index 3 now means index 4 next time.
		saveLastPos(lastPos);

		Intent i = new Intent(context, BackgroundService.class);
		i.setAction("com.melrelix.live.BackgroundService.gameFetch");
		context.startService(i);
	}

	@Override
	public void onDestroy() {
		DebugLog.debug("gm", "GameActivity.onDestroy");
		if (dialog != null) {
			// The listener's finish() would run after this instance is gone and, on a configuration
			// change, end the new instance, which has the same token.
			dialog.setOnDismissListener(null);
			// Dismissing here keeps the dialog window from outliving its activity; nulling it
			// stops showToastAndFinish from touching it again.
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}

	/**
	 * Measures milliseconds since onCreate began and logs at error level.
	 */
	private void logUsedTime(String message) {
		long now = new Date().getTime();
		long used = now - startTime;
		DebugLog.error("gm", StringUtils.nullToEmpty(message) + " :used millsec: " + used);
	}

}
