/*
 * Holds the content URIs for the launcher's favorites, desktop settings, online-folder and
 * dynamic-icon tables, along with helpers for single-item favorites URIs and id ranges. Favorites
 * and online folders each come in two forms, the no-notify one carrying notify=false in its query.
 */
package com.android.launcher.sdk10;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Settings related utilities.
 */
public class LauncherSettings {
	public interface LauncherColumns extends BaseColumns {
	}

	/**
	 * Stores information about favorites.
	 */
	public static final class Favorites implements LauncherColumns {
		/**
		 * The content:// style URL for this table
		 */
		public static final Uri contentUri = Uri.parse("content://com.android.launcher2345.settings/favorites?notify=true");

		/**
		 * The content:// style URL for this table
		 */
		public static final Uri contentUriNoNotify = Uri.parse("content://com.android.launcher2345.settings/favorites?notify=false");

		/**
		 * Builds a single-item URI; for id 42 and notify false it is the favorites path followed
		 * by /42?notify=false.
		 */
		public static Uri getItemUri(long id, boolean notify) {
			return Uri.parse("content://com.android.launcher2345.settings/favorites/" + id + "?notify=" + (notify ? "true" : "false"));
		}

		/**
		 * Inclusive range check: -1000 and -2000 both count, while -999 does not.
		 */
		public static boolean isFolderId(long id) {
			return id >= -2000 && id <= -1000;
		}
		
		/**
		 * Same inclusive form for -6000 through -5000; this range does not overlap the folder
		 * range.
		 */
		public static boolean isSpecialItemId(long id) {
			return id >= -6000 && id <= -5000;
		}
	}

	/**
	 * 动态图标表
	 */
	public static final class DashIcon implements BaseColumns {

		/**
		 * Uses a different authority from the favorites table and always carries notify=false.
		 */
		public static final Uri contentUri = Uri.parse("content://com.milarix.online.launcher.dashicon/dashicon?notify=false");
	}

	public static final class OnlineFolder implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.android.launcher.sdk10.OnlineFolderProvider/onlinefolder");

		public static final Uri contentUriNoNotify = Uri.parse("content://com.android.launcher.sdk10.OnlineFolderProvider/onlinefolder?notify=false");

	}

	/**
	 * Stores information about Desktop Settings.
	 */
	public static final class DesktopSettings implements BaseColumns {

		public static final Uri contentUri = Uri.parse("content://com.android.launcher2345.settings/desktopsetting");

	}

}
