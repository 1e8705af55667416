/*
 * Stores the launcher desktop's item rows and settings rows in a SQLite database and serves them
 * through the ContentProvider calls. Each call resolves its URI through Target, which takes the
 * table from the first path segment and, when a second segment follows, confines the selection to
 * that row's id. The helper built in onCreate opens the database on the first read or write. A
 * successful insert, and any update or delete that changes rows, notifies observers of the request
 * URI through notify.
 */
package com.android.launcher.sdk10;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The desktop's items (favorites) and settings (desktopsetting) behind the
 * content://com.android.launcher2345.settings URIs of LauncherSettings. A URI ending in an id
 * names one row; "notify=false" leaves observers unnotified.
 */
public class LauncherProvider extends ContentProvider {
	private static final String DATABASE_NAME = "launcher.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Set in onCreate and shared by every later call.
	 */
	private SQLiteOpenHelper openHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// _id INTEGER PRIMARY KEY aliases SQLite's rowid, so the id that insert returns is the
			// _id that row URIs name.
			db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
					+ " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER,"
					+ " iconType INTEGER, iconPackage TEXT, iconResource TEXT, icon BLOB, appWidgetId INTEGER)");
			db.execSQL("CREATE TABLE desktopsetting (_id INTEGER PRIMARY KEY, home_screen INTEGER, screen_count INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		openHelper = new DatabaseHelper(getContext());
		return true;
	}

	/**
	 * The table a URI names, with the selection and its arguments narrowed to the row it names
	 * when it ends in an id.
	 */
	private static class Target {
		String table;
		String where;
		String[] args;

		Target(Uri uri, String where, String[] args) {
			// The first path segment is used as the table name as given, e.g. favorites or
			// desktopsetting.
			table = uri.getPathSegments().get(0);
			this.where = where;
			this.args = args;
			if (uri.getPathSegments().size() > 1) {
				this.where = TextUtils.isEmpty(where) ? "_id=?" : "_id=? AND (" + where + ")";
				// Null arguments count as none, so the id alone fills the array.
				int n = args == null ? 0 : args.length;
				this.args = new String[n + 1];
				// parseId reads the last path segment and throws when it is not a number.
				this.args[0] = String.valueOf(ContentUris.parseId(uri));
				if (n > 0) {
					System.arraycopy(args, 0, this.args, 1, n);
				}
			}
		}
	}

	@Override
	public String getType(Uri uri) {
		Target target = new Target(uri, null, null);
		// where stays null only when the URI has no id segment, since no selection is passed here.
		return (target.where == null ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + target.table;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Target target = new Target(uri, selection, selectionArgs);
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(target.table);
		Cursor cursor = builder.query(openHelper.getReadableDatabase(), projection, target.where, target.args, null, null,
				sortOrder);
		// Observers of this cursor hear the notifyChange calls that notify makes for the same URI.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only the table is used; an id segment in the URI is ignored.
		String table = new Target(uri, null, null).table;
		long id = openHelper.getWritableDatabase().insert(table, null, values);
		// SQLiteDatabase.insert returns -1 when the row could not be written.
		if (id < 0) {
			return null;
		}
		notify(uri);
		return ContentUris.withAppendedId(Uri.parse("content://" + uri.getAuthority() + "/" + table), id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Target target = new Target(uri, selection, selectionArgs);
		int count = openHelper.getWritableDatabase().update(target.table, values, target.where, target.args);
		// When no row matched, nothing changed and no one is notified.
		if (count > 0) {
			notify(uri);
		}
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Target target = new Target(uri, selection, selectionArgs);
		int count = openHelper.getWritableDatabase().delete(target.table, target.where, target.args);
		if (count > 0) {
			notify(uri);
		}
		return count;
	}

	private void notify(Uri uri) {
		// Only the exact value "false" suppresses the notification; an absent parameter or any
		// other value notifies.
		if (!"false".equals(uri.getQueryParameter("notify"))) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
	}
}
