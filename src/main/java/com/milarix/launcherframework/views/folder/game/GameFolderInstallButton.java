/*
 * A GameFolderButton that follows one app's download and install status and updates its label to
 * match. The constructor registers it as a store listener through LauncherSdkWrapper and registers
 * a package-added broadcast receiver; release undoes both. setAppModel must be called before any
 * event arrives, because every handler reads appModel's package name. Download events disable the
 * button and show progress, switching to the install text when finished, while a matching
 * package-added broadcast switches the label to the open text.
 */
package com.milarix.launcherframework.views.folder.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.R;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.UINode;
import com.melrelix.live.StoreEventListener;
import com.melrelix.live.common.app.AppStatus;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.Category;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;

public class GameFolderInstallButton extends GameFolderButton implements StoreEventListener {
	private AppInfo appModel;

	/**
	 * Broadcasts arrive on the Android main thread, so the label change is posted to the libGDX
	 * thread.
	 */
	BroadcastReceiver packageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(final Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				// The intent data is a "package:" URI, so the scheme-specific part is the package
				// name.
				String packageName = intent.getData().getSchemeSpecificPart();

				String game_packageName = appModel.getPackageName();

				// Installs of other packages are ignored.
				if (packageName.equals(game_packageName)) {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							String openStr = context.getString(R.string.game_folder_open);
							setLabelText(openStr);
						}
					});
				}

			}
		}
	};

	public GameFolderInstallButton(String text, float tsize, UINode normalBg, UINode selectedBg) {
		super(text, tsize, normalBg, selectedBg);
		Context applicationContext = UIAndroidHelper.getContext();
		LauncherSdkWrapper.addLauncherListener(applicationContext, this);
		IntentFilter fileter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// ACTION_PACKAGE_ADDED carries a package: URI; without this data scheme the filter would
		// not match it.
		fileter.addDataScheme("package");
		applicationContext.registerReceiver(packageReceiver, fileter);
	}

	public void setAppModel(AppInfo appModel) {
		this.appModel = appModel;
	}

	@Override
	public void onModuleAppEvent(final AppInfo module, final AppStatus status) {
		// The progress value runs from 0 to 100. For example, 45 becomes setProgress(0.45),
		// filling 45% of the button width.
		final float progress = status.getDownloadProgress();
		Log.d("jdoe", module.getName() + "__progress______" + progress);

		String pkgName1 = module.getPackageName();
		String pkgName2 = appModel.getPackageName();

		// Callbacks for other apps are ignored by comparing the two package names.
		if (pkgName1.equals(pkgName2)) {
			UIAndroidHelper.runOnGdxUiThread(new Runnable() {
				@Override
				public void run() {
					// Only the first event after enabling hides the label and resets progress;
					// later calls are no-ops, and setProgress then sets the real width.
					disable();
					setProgress(progress / 100f);
					// When progress reaches 100 or the status is 3 (downloaded), the label switches to the install
					// text and the button becomes clickable again.
					if (progress >= 100) {
						String installStr = UIAndroidHelper.getContext().getString(R.string.game_folder_install);
						setLabelText(installStr);
						enable();
					}

					if (status.getStatusCode() == 3) {
						String installStr = UIAndroidHelper.getContext().getString(R.string.game_folder_install);
						setLabelText(installStr);
						enable();
					}

				}
			});
		}

	}

	@Override
	public void onModuleRefRemoved(LockerItem arg0) {

	}

	@Override
	public void onModuleAppRemoved(final AppInfo module, final AppStatus status) {
		// Acts only for the tracked package, and only when the status code equals the one the
		// download handler also checks.
		if(status.getStatusCode() == 3 && module.getPackageName().equals(appModel.getPackageName())){
			UIAndroidHelper.runOnGdxUiThread(new Runnable() {
				@Override
				public void run() {
					String installStr = UIAndroidHelper.getContext().getString(R.string.game_folder_install);
					setLabelText(installStr);
					enable();
				}
			});
		}
	}

	@Override
	public void onModuleIntent(AppInfo arg0, Intent arg1) {

	}

	@Override
	public void onNoticeEvent(ThemeItem arg0) {

	}

	@Override
	public void onProductUpdated(WallpaperItem arg0) {

	}

	@Override
	public void onProductRemoved(WallpaperItem arg0) {

	}

	@Override
	public void onProductEvent(WallpaperItem arg0) {

	}

	@Override
	public void onModuleRefEvent(LockerItem arg0) {

	}

	public void setLabelText(String str){
		if (mTextLabel != null) {
			mTextLabel.setText(str);
		}
	}

	/**
	 * The background is added at the origin with bottom-left anchoring, matching the button's own
	 * coordinates.
	 */
	public void addBackground(UINode bg) {
		addChild(bg);
        bg.ignoreAnchorPointForPosition(true);
        bg.setPosition(0f, 0f);
	}

	// 移除监听并注销receiver
	public void release(){
		Context applicationContext = UIAndroidHelper.getContext();
		LauncherSdkWrapper.removeLauncherListener(applicationContext, this);
		// Call this once only: unregisterReceiver throws IllegalArgumentException for a receiver
		// that is no longer registered.
		applicationContext.unregisterReceiver(packageReceiver);
	}

	@Override
	public void onCategoryEvent(Category arg0) {

	}

	@Override
	public void onCategoryRemoved(Category arg0) {

	}
}
