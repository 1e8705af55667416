/*
 * Lists theme packages found on local storage in a grid and keeps that grid in step with store
 * notices. When the view is created it starts a ThemeLoadTask, which first copies the bundled
 * asset themes into the theme directory. It then scans the system config, config and theme
 * directories in the background for .zip and .zt1 files and turns each one into a ThemeConfig
 * through loadTheme. Each theme is handed to the UI thread, where it is marked current or not and
 * added to the adapter. Preview bitmaps decoded while loading go into the shared
 * ThemePreviewCache, keyed by theme path, which the adapters read. The fragment registers as a
 * launcher listener in onActivityCreated and unregisters in onDestroyView; of its listener
 * callbacks, only onNoticeEvent acts.
 */
package com.milarix.launcher.thememanger;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.launcher2345.R;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.resources.processor.ThemeResourceProcessor;
import com.milarix.launcherframework.resources.theme.ThemeConfig;
import com.milarix.launcherframework.resources.theme.ThemeFactory;
import com.milarix.launcherframework.resources.theme.ThemeZipUtils;
import com.milarix.launcherframework.utils.FileUtils;
import com.milarix.launcherframework.utils.StoragePaths;
import com.melrelix.live.StoreEventListener;
import com.melrelix.live.common.app.AppStatus;
import com.melrelix.live.NoticeListCallback;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.Category;
import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ThemeItem;
import com.melrelix.live.store.module.WallpaperItem;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

public class LocalThemeFragment extends Fragment implements ThemeFragmentListener, ThemeStoreListener, StoreEventListener {
	/**
	 * Only the one-argument constructor sets this; while it is null, getTitle returns null and the
	 * built-in theme keeps its factory title.
	 */
	private Context context;
	private GridView themeGridView;
	private ThemeAdapter themeAdapter;
	private ThemeLoadTask loadTask;
	private ThemeResourceProcessor resourceProcessor;
	private ThemePreviewCache previewCache;

	public LocalThemeFragment() {
		previewCache = ThemePreviewCache.getInstance();
	}

	public LocalThemeFragment(Context context) {
		this.context = context;
		previewCache = ThemePreviewCache.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.lq_theme_local, null);
		themeGridView = (GridView) view.findViewById(R.id.localThemeGridView);
		// A new adapter is made for each view, and onDestroyView clears it and drops it, so no
		// rows carry over from an earlier view.
		themeAdapter = new ThemeAdapter(getActivity());
		themeGridView.setAdapter(themeAdapter);

		resourceProcessor = new ThemeResourceProcessor(getActivity());
		// Only one load runs per view. onDestroyView() resets loadTask to null so that a later view can start
		// a fresh load.
		if (loadTask == null) {
			loadTask = new ThemeLoadTask();
			loadTask.execute();
		}
		return view;
	}

	@Override
	public void loadThemesIfNeeded() {
		// A task that has finished is not cleared, so this only loads again after onDestroyView() has reset
		// loadTask.
		if (isAdded() && loadTask == null) {
			loadTask = new ThemeLoadTask();
			loadTask.execute();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LauncherSdkWrapper.addLauncherListener(getActivity(), this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (themeAdapter != null) {
			themeAdapter.clear();
			themeAdapter = null;
		}

		if (loadTask != null) {
			loadTask.cancel(true);
		}
		loadTask = null;
		// This pairs with the addLauncherListener call in onActivityCreated(Bundle).
		LauncherSdkWrapper.removeLauncherListener(getActivity(), this);
	}

	/**
	 * Themes are published one at a time as progress, so the grid fills while files are still
	 * being read instead of after the whole scan.
	 */
	class ThemeLoadTask extends AsyncTask<Void, ThemeConfig, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This runs on the UI thread before doInBackground, so the copied asset themes are
			// already on disk when the theme directory is listed.
			copyAssetThemes();
		}

		@Override
		protected Void doInBackground(Void... params) {
			Context context = getActivity().getApplicationContext();
			File themeDir = new File(StoragePaths.getThemeDir(context));
			File[] systemThemeFiles = null;
			File[] configThemeFiles = null;
			File[] localThemeFiles = null;
			boolean hasDefaultTheme = false;

			// Themes are published in this order: system config files, config files, the built-in
			// fallback, the theme directory, then store notices.
			File systemConfigDir = new File(StoragePaths.getSystemConfigDir(context));
			if (systemConfigDir.exists() && systemConfigDir.isDirectory()) {
				systemThemeFiles = systemConfigDir.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String filename) {
						// All three directories use the same suffix filter, and loadTheme
						// dispatches on those same two suffixes.
						return filename.endsWith(".zip") || filename.endsWith(".zt1");
					}
				});
			}

			File configDir = new File(StoragePaths.getConfigDir(context));
			if (configDir.exists() && configDir.isDirectory()) {
				configThemeFiles = configDir.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String filename) {
						return filename.endsWith(".zip") || filename.endsWith(".zt1");
					}
				});
			}

			if (themeDir.exists() && themeDir.isDirectory()) {
				localThemeFiles = themeDir.listFiles(new FilenameFilter() {

					@Override
					public boolean accept(File dir, String filename) {
						return filename.endsWith(".zip") || filename.endsWith(".zt1");
					}

				});
			}
			if (systemThemeFiles != null) {
				for (File file : systemThemeFiles) {
					// A default.zip among the system files causes any config copy of it to be
					// skipped and stops the built-in theme from being added.
					if (file.getName().equals("default.zip")) {
						hasDefaultTheme = true;
					}

					ThemeConfig theme = loadTheme(file);
					if (theme != null) {
						publishProgress(theme);
					}
				}
			}
			if (configThemeFiles != null) {
				for (File file : configThemeFiles) {
					// only one default.zip is listed
					if (hasDefaultTheme && file.getName().equals("default.zip")) {
						continue;
					}

					if (file.getName().equals("default.zip")) {
						hasDefaultTheme = true;
					}

					ThemeConfig theme = loadTheme(file);
					if (theme != null) {
						publishProgress(theme);
					}
				}
			}
			// no default.zip found: list the built-in theme instead
			if (!hasDefaultTheme) {
				ThemeConfig theme = ThemeFactory.createTheme(getActivity().getPackageName());
				// onProgressUpdate resets and recomputes isCurrent from the theme manager, so this
				// value does not last.
				theme.isCurrent = true;
				if (LocalThemeFragment.this.context != null) {
					theme.title = LocalThemeFragment.this.context.getResources().getString(R.string.lq_theme_detail_default_theme);
				}
				publishProgress(theme);
			}

			if (localThemeFiles != null) {
				for (File file : localThemeFiles) {
					ThemeConfig theme = loadTheme(file);
					if (theme != null) {
						publishProgress(theme);
					}
				}
			}

			// Each notice whose local file exists is loaded like a disk theme, but it takes the
			// store's name and preview list.
			LauncherSdkWrapper.loadNotices(getActivity(), new NoticeListCallback() {

				@Override

				public void onErr() {
				}

				@Override

				public void onNoticesLoaded(List<ThemeItem> themes) {
					if (themes != null) {
						for (ThemeItem themeItem : themes) {
							String path = themeItem.getLocalPath();
							if (path == null || path.equals("")) {
								continue;
							}

							File file = new File(path);
							if (file.isFile()) {
								ThemeConfig theme = loadTheme(file);
								if (theme == null) {
									continue;
								}
								if (themeItem.getName() != null) {
									theme.title = themeItem.getName();
								}
								theme.previewList = themeItem.getPreviewList();
								publishProgress(theme);
							}
						}
					}
				}
			});

			return null;
		}

		@Override
		protected void onProgressUpdate(ThemeConfig... values) {
			super.onProgressUpdate(values);
			// publishProgress is always called with exactly one theme.
			ThemeConfig theme = values[0];
			// The flag is cleared first, so it reflects only what the theme manager reports and
			// not any value set while loading.
			theme.isCurrent = false;
			if (ResourceLookup.getInstance().getThemeManager().isCurrentTheme(theme)) {
				theme.isCurrent = true;
			}
			themeAdapter.add(theme);
		}
	}

	/**
	 * The result depends on the path suffix: "a.zip" goes to loadZipTheme, "a.zt1" goes to
	 * loadGoTheme, and any other suffix returns null.
	 */
	private ThemeConfig loadTheme(File file) {
		ThemeConfig theme = null;
		String filePath = file.getAbsolutePath();
		if (filePath == null || filePath.equals("")) {
			return theme;
		}
		if (filePath.endsWith(".zip")) {
			theme = loadZipTheme(file);
		} else if (filePath.endsWith(".zt1")) {
			theme = loadGoTheme(file);
		}

		return theme;
	}

	private ThemeConfig loadGoTheme(File file) {
		ThemeConfig theme = null;
		if (file == null || !file.exists() || !file.isFile()) {
			return theme;
		}

		try {
			// The theme gets type 6, and its preview is loaded through resourceProcessor under the
			// name "themepreview"; on an exception, the theme built so far is still returned.
			theme = ThemeFactory.createTheme(getActivity().getPackageName());
			theme.source = "local_go_theme";
			theme.type = 6;
			theme.path = file.getAbsolutePath();

			Bitmap previewBitmap = resourceProcessor.loadBitmap(theme, "themepreview");
			previewCache.putBitmap(theme.path, previewBitmap, true);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return theme;
	}

	/**
	 * Zip themes get type 3. Errors while reading entries are caught inside, so the theme is still
	 * returned, just without a preview. Only a failure outside that block, such as creating the
	 * theme or closing the zip, yields null.
	 */
	private ThemeConfig loadZipTheme(File file) {
		ThemeConfig theme = null;
		try {
			theme = ThemeFactory.createTheme(getActivity().getPackageName());
			theme.source = "local";
			theme.type = 3;
			ZipFile zip = null;
			theme.path = file.getAbsolutePath();
			try {
				zip = new ZipFile(file);
				String resolution = ResourceLookup.getInstance().getResolution();
				// use the resolution-specific folder if the theme has one
				if (ThemeZipUtils.hasEntry(theme.path, "icon/" + resolution)) {
					theme.resolution = resolution;
				} else {
					theme.resolution = "";
				}
				// The preview is looked up under the resolution prefix first and then at the zip
				// root.
				byte[] data = ThemeZipUtils.readEntry(zip, theme.resolution + "themepreview.jpg");

				if (data == null) {
					data = ThemeZipUtils.readEntry(zip, "themepreview.jpg");
				}

				if (data != null) {
					Bitmap previewBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					previewCache.putBitmap(theme.path, previewBitmap, true);
					// previewList holds only the theme path, which is also the cache key, so the
					// detail screen can find the cached preview.
					theme.previewList = Collections.singletonList(theme.path);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (zip != null) {
					zip.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			theme = null;
		}
		return theme;
	}

	/**
	 * Copies each file under the "lqtheme" assets folder into the theme directory unless a file
	 * with that name already exists there; existing files are never overwritten. An IOException
	 * stops the remaining copies.
	 */
	private void copyAssetThemes() {
		AssetManager assetMng = getResources().getAssets();
		try {
			String[] fileNames = assetMng.list("lqtheme");
			for (String fileName : fileNames) {
				File dstFile = new File(StoragePaths.getThemeDir(getActivity().getApplicationContext()) + File.separator + fileName);
				if (!dstFile.exists()) {
					InputStream is = assetMng.open("lqtheme/" + fileName);
					FileUtils.copyToFile(is, dstFile);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getTitle() {
		String title = null;
		if (context != null) {
			title = context.getResources().getString(R.string.lq_theme_name);
		}
		return title;
	}

	@Override
	public void onModuleIntent(AppInfo app, Intent intent) {

	}

	@Override
	public void onModuleAppEvent(AppInfo app, AppStatus status) {

	}

	@Override
	public void onModuleRefEvent(LockerItem locker) {

	}

	@Override
	public void onModuleRefRemoved(LockerItem locker) {

	}

	@Override
	public void onModuleAppRemoved(AppInfo app, AppStatus status) {

	}

	@Override
	public void onCategoryEvent(Category folder) {

	}

	@Override
	public void onCategoryRemoved(Category folder) {

	}

	@Override
	public void onProductEvent(WallpaperItem wallpaper) {

	}

	@Override
	public void onProductRemoved(WallpaperItem wallpaper) {

	}

	@Override
	public void onProductUpdated(WallpaperItem wallpaper) {

	}

	@Override
	public void onNoticeEvent(ThemeItem themeItem) {
		// Works like the notices callback in ThemeLoadTask, but adds the theme directly to the
		// adapter without recomputing isCurrent. The theme is dropped when there is no view,
		// because the adapter is then null.
		String path = themeItem.getLocalPath();
		if (path == null || path.equals("")) {
			return;
		}

		File file = new File(path);
		if (file.isFile()) {
			ThemeConfig theme = loadTheme(file);
			if (theme != null) {
				if (themeItem.getName() != null) {
					theme.title = themeItem.getName();
				}
				theme.previewList = themeItem.getPreviewList();
				if (themeAdapter != null) {
					themeAdapter.add(theme);
				}
			}
		}

	}
}
