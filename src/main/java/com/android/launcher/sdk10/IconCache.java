/*
 * Keeps a map from component name to a cached title and icon bitmap, filled lazily by
 * getOrCreateEntry when shortcuts are updated, components are cached or icons are requested by
 * intent. Icons come from IconResources when it holds one for the component, and otherwise from
 * the activity's own package, through BitmapUtils in synchronous or asynchronous mode; each load
 * callback writes the finished bitmap into its entry. Public paths lock the map, and per-entry
 * release and reads lock the entry. A shared default bitmap, built once in the constructor, stands
 * in whenever no icon exists and is skipped by removeEntry and clear. Separate helpers load raw
 * drawables from an app's resources wrapped in weak references.
 */
package com.android.launcher.sdk10;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.milarix.launcherframework.resources.IconLoadChecker;
import com.milarix.launcherframework.resources.IconResources;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.utils.StringConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Cache of application icons.
 */
public class IconCache {

	/**
	 * Per-component cache record; icon stays null until a load callback fills it, and iconLoaded
	 * is set only by retainIcon, which removeEntry requires before it recycles the bitmap.
	 */
	private static class Entry {

		public Bitmap icon;
		public String title;
		public boolean iconLoaded = false;

	}

	/**
	 * Starts at -1 and is passed as the fallback to getMemoryClass; loadDrawable uses the
	 * memory-aware decoder only when the result is positive.
	 */
	private int memoryClass = -1;
	/**
	 * Guarded by synchronizing on the map itself; getOrCreateEntry relies on its callers already
	 * holding that lock.
	 */
	private final HashMap<ComponentName, Entry> iconCache = new HashMap<ComponentName, Entry>(50);

	private final LauncherApplication context;
	private final PackageManager packageManager;
	private Bitmap defaultIcon;

	public IconCache(LauncherApplication context) {
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
		this.context = context;
		packageManager = context.getPackageManager();

		memoryClass = ApkInstallUtils.getMemoryClass(activityManager, memoryClass);

		Bitmap source = BitmapUtils.getDefaultIcon(context);
		defaultIcon = BitmapUtils.createIconBitmap(source, context);
		// The source is recycled right after conversion, so only the converted bitmap is kept as
		// the default.
		source.recycle();
	}

	public Bitmap getDefaultIcon() {
		return defaultIcon;
	}

	/**
	 * Tries the memory-class-aware decoder first when a positive memory class is known and falls
	 * back to Resources.getDrawable when that yields null; a missing resource is logged and gives
	 * null instead of a reference.
	 */
	public WeakReference<Drawable> loadDrawable(Resources res, int iconId) {
		WeakReference<Drawable> drawable = null;
		try {
			Drawable drawableTmp = null;
			if (memoryClass > 0) {
				drawableTmp = ApkInstallUtils.decodeDrawable(res, iconId, memoryClass);
			}
			if (drawableTmp == null) {
				drawable = new WeakReference<Drawable>(res.getDrawable(iconId));
			} else {
				drawable = new WeakReference<Drawable>(drawableTmp);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		return drawable;
	}

	/**
	 * Returns null when the package is not installed or iconId is 0, otherwise whatever
	 * loadDrawable produces from that package's resources.
	 */
	public WeakReference<Drawable> loadPackageDrawable(String packageName, int iconId) {
		WeakReference<Drawable> drawable = null;
		Resources res = null;
		try {
			res = packageManager.getResourcesForApplication(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			res = null;
		}
		if (res != null) {
			if (iconId != 0) {
				drawable = loadDrawable(res, iconId);
			}
		}

		return drawable;
	}

	/**
	 * Unwraps the weak reference at once; the result is null if loading failed or the drawable has
	 * already been collected.
	 */
	public Drawable getDrawable(ResolveInfo info) {

		WeakReference<Drawable> reference = loadActivityDrawable(info.activityInfo);
		Drawable drawable = null;
		if (reference != null) {
			drawable = reference.get();
		}

		return drawable;
	}

	/**
	 * Fetch the icon for this activity info
	 * @return image as a weak reference which will be null if the image cannot be fetched
	 */
	public WeakReference<Drawable> loadActivityDrawable(ActivityInfo info) {
		WeakReference<Drawable> drawable = null;

		Resources res = null;
		try {
			res = packageManager.getResourcesForApplication(info.applicationInfo);
		} catch (PackageManager.NameNotFoundException e) {
			res = null;
		}

		if (res != null) {
			// getIconResource falls back to the application icon when the activity declares none,
			// so 0 means neither exists and no load is attempted.
			int iconId = info.getIconResource();
			if (iconId != 0) {
				drawable = loadDrawable(res, iconId);
			}
		}
		return drawable;
	}

	/**
	 * Compares by identity, so a separate bitmap with identical pixels still returns false.
	 */
	public boolean isDefaultIcon(Bitmap icon) {
		return defaultIcon == icon;
	}

	/**
	 * Removes the entry under the map lock, then releases it on a new thread under the entry lock:
	 * the bitmap is recycled only if retainIcon marked the entry, it is not the default and it is
	 * not already recycled, while the title is always cleared.
	 */
	public void removeEntry(final ComponentName componentName) {
		synchronized (iconCache) {
			final Entry entry = iconCache.remove(componentName);
			if (entry != null) {
				new Thread() {
					public void run() {
						synchronized (entry) {
							if (entry.icon != null && entry.icon != defaultIcon && !entry.icon.isRecycled()) {
								if (entry.iconLoaded) {
									entry.icon.recycle();
									entry.icon = null;
								}
							}
							entry.title = null;
						}
					};
				}.start();
			}
		}
	}

	/**
	 * Empty out the cache.
	 * 释放iconCache里的bitmap
	 */
	public void clear() {
		synchronized (iconCache) {
			Collection<Entry> values = iconCache.values();
			// Entries are copied out before the map is cleared so the background thread can
			// release them after the lock is dropped; unlike removeEntry, every non-default bitmap
			// is recycled regardless of iconLoaded.
			final List<Entry> removeValues = new ArrayList<Entry>(values);
			iconCache.clear();
			new Thread() {
				public void run() {
					boolean hasRecycle = false;
					for (Entry entry : removeValues) {
						if(entry != null) {
							synchronized (entry) {
								if (entry.icon != null && entry.icon != defaultIcon && !entry.icon.isRecycled()) {
									hasRecycle = true;
									entry.icon.recycle();
									entry.icon = null;
								}
								entry.title = null;
							}
						}
					}
					removeValues.clear();
					// A collection is requested only when at least one bitmap was actually
					// recycled.
					if(hasRecycle) {
						System.gc();
					}
				};
			}.start();

		}
	}

	/**
	 * Fill in "application" with the icon and label for "info."
	 */
	public void updateShortcut(ShortcutData application, ResolveInfo info) {
		synchronized (iconCache) {
			// Uses async loading with the load check, so a new entry's icon may still be missing
			// when its title is copied.
			Entry entry = getOrCreateEntry(application.getComponent(), info, true, true);
			application.title = entry.title;
			// One hard-coded component is given a fixed title instead of its label.
			String componentInfo = "ComponentInfo{com.qapps/com.qapps.QappsActivity}";
			if (componentInfo.equals(application.getComponent().toString())) {
				application.title = "QApps";
			}
			if (application.title != null) {
				// The label is shown on one line.
				application.title = StringConverter.getInstance().convert(application.title.toString());
			}
		}
	}

	/**
	 * Returns false without touching the cache when either argument is null; an existing entry is
	 * left as is, because async mode never reloads it.
	 */
	public boolean cacheComponent(ComponentName component, ResolveInfo resolveInfo) {
		synchronized (iconCache) {
			if (resolveInfo != null && component != null) {
				getOrCreateEntry(component, resolveInfo, true, true);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Like cacheComponent, but passing false for loadIcon skips IconLoadChecker, so a new entry
	 * always gets its icon loaded.
	 */
	public boolean cacheComponentOptional(ComponentName component, ResolveInfo resolveInfo, boolean loadIcon) {
		synchronized (iconCache) {
			if (resolveInfo != null && component != null) {
				getOrCreateEntry(component, resolveInfo, true, loadIcon);
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks an already cached entry so removeEntry may recycle its bitmap; returns true for any
	 * intent whose component resolves, even when nothing is cached for it.
	 */
	public boolean retainIcon(Intent intent) {
		synchronized (iconCache) {

			ResolveInfo resolveInfo;

			ComponentName component = intent.getComponent();
			if (component == null) {
				return false;
			}

			resolveInfo = packageManager.resolveActivity(intent, 0);
			if (resolveInfo == null || component == null) {
				return false;
			}
			Entry entry = iconCache.get(component);
			if (entry != null) {
				entry.iconLoaded = true;
			}

			return true;
		}
	}

	/**
	 * 获取应用程序图标
	 */
	public Bitmap getIcon(Intent intent) {
		synchronized (iconCache) {

			Bitmap returnIcon;
			ResolveInfo resolveInfo;

			ComponentName component = intent.getComponent();
			if (component == null) {
				// Intents without an explicit component get the default icon.
				return defaultIcon;
			}

			resolveInfo = packageManager.resolveActivity(intent, 0);
			if (resolveInfo == null || component == null) {
				return defaultIcon;
			}

			// Synchronous mode without the load check: a new entry always loads its icon, and an
			// existing one reloads when its icon is null or recycled.
			Entry entry = getOrCreateEntry(component, resolveInfo, false, false);
			
			// Reads under the same entry lock that removeEntry and clear take, falling back to the
			// default when no icon is set.
			synchronized (entry) {
				if (entry.icon != null) {
					returnIcon = entry.icon;
				} else {
					returnIcon = defaultIcon;
				}
			}

			return returnIcon;
		}
	}

	/**
	 * Callers must hold the iconCache lock. A new entry is put in the map before its title and
	 * icon are filled, and its icon comes from one of four BitmapUtils paths chosen by whether
	 * IconResources supplies a source and by async. An existing entry is revisited only when its
	 * icon is null or recycled, and only in synchronous mode.
	 */
	private Entry getOrCreateEntry(final ComponentName componentName, final ResolveInfo info, boolean async, boolean checkLoadIcon) {
		Entry entry = iconCache.get(componentName);
		if (entry == null) {
			entry = new Entry();
			iconCache.put(componentName, entry);

			entry.title = info.loadLabel(packageManager).toString();
			if (entry.title == null) {
				entry.title = info.activityInfo.name;
			}

			boolean loadIcon = true;
			// With checkLoadIcon false the icon is always loaded; otherwise IconLoadChecker
			// decides from the component and title, and a refusal leaves icon null.
			if(checkLoadIcon) {
				loadIcon = IconLoadChecker.shouldLoadIcon(context, componentName, entry.title);
			}
			if (loadIcon) {
				final Entry fentry = entry;
				IconResources res = IconResources.getInstance();
				// A non-null bitmap from IconResources is converted through createIcon; null falls
				// back to loading the activity's own icon from its package.
				Bitmap nIcon = res.getIcon(componentName);
				if (nIcon == null) {
					if(async) {
						BitmapUtils.loadIconAsync(true, entry, packageManager, info.activityInfo, context, new BitmapUtils.IconCallback() {
							@Override
							public void onIconLoaded(Bitmap bitmap) {
								fentry.icon = bitmap;
							}
						});
					} else {
						BitmapUtils.loadIcon(true, packageManager, info.activityInfo, context, new BitmapUtils.IconCallback() {
							@Override
							public void onIconLoaded(Bitmap bitmap) {
								fentry.icon = bitmap;
							}
						});
					}
				} else {
					if(async) {
						BitmapUtils.createIconAsync(nIcon, entry, context, new BitmapUtils.IconCallback() {
							@Override
							public void onIconLoaded(Bitmap bitmap) {
								fentry.icon = bitmap;
							}
						});
					} else {
						BitmapUtils.createIcon(nIcon, context, new BitmapUtils.IconCallback() {
							@Override
							public void onIconLoaded(Bitmap bitmap) {
								fentry.icon = bitmap;
							}
						});
					}
				}
			}
		}else if(entry.icon == null || entry.icon.isRecycled()) {
			if(!async){
				final Entry fentry = entry;
				IconResources res = IconResources.getInstance();
				Bitmap nIcon = res.getIcon(componentName);
				if (nIcon == null) {
					BitmapUtils.loadIcon(true, packageManager, info.activityInfo, context, new BitmapUtils.IconCallback() {
						@Override
						public void onIconLoaded(Bitmap bitmap) {
							fentry.icon = bitmap;
						}
					});
				} else {
					BitmapUtils.createIcon(nIcon, context, new BitmapUtils.IconCallback() {
						@Override
						public void onIconLoaded(Bitmap bitmap) {
							fentry.icon = bitmap;
						}
					});
				}
			}
		}
		return entry;
	}

	/**
	 * Applies the same label rule that new cache entries use, but neither reads nor writes the
	 * cache.
	 */
	public String getLabel(ResolveInfo resolveInfo) {
		String label = resolveInfo.loadLabel(packageManager).toString();
		if (label == null) {
			label = resolveInfo.activityInfo.name;
		}
		return label;
	}

}
