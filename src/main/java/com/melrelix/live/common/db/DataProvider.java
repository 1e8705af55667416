/*
 * Exposes one SQLite database of 31 distinct tables through a content provider, mapping each
 * content URI path to a table. A static UriMatcher turns the path into a code, and that code is
 * used directly as an index into tableNames, so query, insert, update and delete all share one
 * dispatch pattern over the database field opened in onCreate. The inner DbHelper creates every
 * table with CREATE TABLE IF NOT EXISTS on first open. On a version increase it reruns that
 * creation and then adds missing columns to the download table. insert, update and delete notify
 * observers on the request URI, and applyBatch runs a batch of operations in one transaction.
 */
package com.melrelix.live.common.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.melrelix.live.common.util.DebugLog;

import java.util.ArrayList;

public class DataProvider extends ContentProvider {
	/**
	 * Maps each registered path under the authority to a code from 0 to 31; a URI with an extra
	 * segment, such as an appended row id, gets NO_MATCH (-1), and each of the four data methods
	 * then throws IllegalArgumentException.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	/**
	 * Callers pass these URIs to a ContentResolver; each path must equal one registered in the
	 * static block below, or the call is rejected with IllegalArgumentException.
	 */
	public static final Uri downloadUri = Uri.parse("content://com.android.launcher2345.dataprovider/download");
	/**
	 * The segment resoucre is written the same way here, in the matcher, in tableNames and in the
	 * CREATE statement, and all four must stay identical for this table to resolve.
	 */
	public static final Uri resourceUri = Uri.parse("content://com.android.launcher2345.dataprovider/resoucre");
	public static final Uri appLocalUri = Uri.parse("content://com.android.launcher2345.dataprovider/app_local");
	public static final Uri appCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/app_cache");
	public static final Uri bannerCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/banner_cache");
	public static final Uri themeLocalUri = Uri.parse("content://com.android.launcher2345.dataprovider/theme_local");
	public static final Uri themeCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/theme_cache");
	public static final Uri wallpaperLocalUri = Uri.parse("content://com.android.launcher2345.dataprovider/wallpaper_local");
	public static final Uri wallpaperCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/wallpaper_cache");
	public static final Uri widgetResourceUri = Uri.parse("content://com.android.launcher2345.dataprovider/widget_resource");
	public static final Uri hotCityUri = Uri.parse("content://com.android.launcher2345.dataprovider/hot_city");
	public static final Uri launcherStatUri = Uri.parse("content://com.android.launcher2345.dataprovider/launcher_stat");
	public static final Uri launcherSettingUri = Uri.parse("content://com.android.launcher2345.dataprovider/launcher_setting");
	public static final Uri dailyCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/daily_cache");
	public static final Uri storeStatUri = Uri.parse("content://com.android.launcher2345.dataprovider/store_stat");
	public static final Uri newPackageUri = Uri.parse("content://com.android.launcher2345.dataprovider/new_package");
	public static final Uri recommendResourceUri = Uri.parse("content://com.android.launcher2345.dataprovider/recommend_resource");
	public static final Uri pushCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/push_cache");
	public static final Uri lockerLocalUri = Uri.parse("content://com.android.launcher2345.dataprovider/locker_local");
	public static final Uri lockerCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/locker_cache");
	public static final Uri pointsResourceUri = Uri.parse("content://com.android.launcher2345.dataprovider/points_resource");
	public static final Uri rewardPointsHistoryUri = Uri.parse("content://com.android.launcher2345.dataprovider/reward_points_history");
	public static final Uri webCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/web_cache");
	public static final Uri bandgeCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/bandge_cache");
	/**
	 * Same URI string as bandgeCacheUri, so both reach the bandge_cache table.
	 */
	public static final Uri bandgeCacheAliasUri = Uri.parse("content://com.android.launcher2345.dataprovider/bandge_cache");
	public static final Uri gameCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/game_cache");
	public static final Uri appCodeUri = Uri.parse("content://com.android.launcher2345.dataprovider/app_code");
	public static final Uri associationCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/association_cache");
	public static final Uri associationRecommendCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/association_recommend_cache");
	public static final Uri newversionCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/newversion_cache");
	public static final Uri stubfolderCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/stubfolder_cache");
	public static final Uri stubfolderAppCacheUri = Uri.parse("content://com.android.launcher2345.dataprovider/stubfolder_app_cache");
	
	
	
	static {
		// Each code registered here is later used as an index into tableNames, so a path's code
		// must equal that table's position in the array; for example theme_cache is registered as
		// 5 and tableNames[5] is theme_cache.
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "download", 0);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "resoucre", 1);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "app_local", 2);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "app_cache", 3);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "theme_local", 4);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "theme_cache", 5);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "wallpaper_local", 6);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "wallpaper_cache", 7);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "widget_resource", 8);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "hot_city", 9);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "banner_cache", 10);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "launcher_stat", 11);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "launcher_setting", 12);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "daily_cache", 13);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "store_stat", 14);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "new_package", 15);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "recommend_resource", 16);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "push_cache", 17);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "locker_local", 18);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "locker_cache", 19);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "points_resource", 20);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "reward_points_history", 21);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "web_cache", 22);
		// The path bandge_cache is registered under both 23 and 24; tableNames holds bandge_cache
		// at both positions, so whichever code the matcher returns, the same table is used.
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "bandge_cache", 23);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "bandge_cache", 24);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "game_cache", 25);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "app_code", 26);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "association_cache", 27);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "association_recommend_cache", 28);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "newversion_cache", 29);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "stubfolder_cache", 30);
		uriMatcher.addURI("com.android.launcher2345.dataprovider", "stubfolder_app_cache", 31);
	}

	/**
	 * Table names indexed by matcher code, 32 entries with bandge_cache at 23 and 24; a new table
	 * needs an entry here at the same position as its matcher code plus a case in each of the four
	 * switch statements.
	 */
	private static final String[] tableNames = {"download", "resoucre", "app_local", "app_cache", "theme_local", "theme_cache", "wallpaper_local", "wallpaper_cache", 
			"widget_resource", "hot_city", "banner_cache", "launcher_stat", "launcher_setting", "daily_cache", "store_stat", "new_package", "recommend_resource", "push_cache",
			"locker_local", "locker_cache", "points_resource", "reward_points_history", "web_cache", "bandge_cache", "bandge_cache", "game_cache", "app_code", 
			"association_cache", "association_recommend_cache", "newversion_cache", "stubfolder_cache", "stubfolder_app_cache"};

	/**
	 * Opened once in onCreate and shared by query, insert, update and delete, which use it without
	 * checking for null.
	 */
	private SQLiteDatabase database;
	/**
	 * Owns the open database; applyBatch asks it for the writable database again, and
	 * SQLiteOpenHelper hands back its cached open instance, so the batch transaction covers writes
	 * made through the database field.
	 */
	private DbHelper dbHelper;

	@Override
	public boolean onCreate() {
		if (dbHelper == null) {
			dbHelper = new DbHelper(getContext());
		}
		if (database == null) {
			// Opening the writable database here is what triggers DbHelper.onCreate or onUpgrade,
			// so the tables exist before the first request is handled.
			database = dbHelper.getWritableDatabase();
		}
		return false;
	}

	/**
	 * super.applyBatch runs each operation through this provider's insert, update or delete, so
	 * they all execute inside the transaction begun here. If any operation throws,
	 * setTransactionSuccessful is skipped and endTransaction in finally rolls the whole batch
	 * back; errors those methods catch and print themselves do not reach this method and so do not
	 * roll it back.
	 */
	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentProviderResult[] results = super.applyBatch(operations);
			// Reached only after every operation returned normally, so a batch is committed only
			// if no operation threw.
			db.setTransactionSuccessful();
			return results;
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Resolves the URI to a table and delegates to SQLiteDatabase.query with no GROUP BY or
	 * HAVING. An unknown URI throws IllegalArgumentException, which the SQLiteException handler
	 * does not catch, so it reaches the caller; a database error is printed and null is returned
	 * instead of a cursor.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor result = null;
		int table = uriMatcher.match(uri);
		try {
			switch (table) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				// For example a query on the theme_cache URI matches code 5 and reads
				// tableNames[5]; projection, selection, selectionArgs and sortOrder are passed to
				// SQLite unchanged.
				result = database.query(tableNames[table], projection, selection, selectionArgs, null, null, sortOrder);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);	
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Inserts one row and returns the request URI with the new row id appended, for example the
	 * download URI with id 12 gives .../download/12. That returned URI has an extra segment, so
	 * passing it back to query, update or delete fails the match and throws
	 * IllegalArgumentException.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri result = null;
		
		int table = uriMatcher.match(uri);
		try {
			switch (table) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				// If the row cannot be written, database.insert returns -1, and the returned Uri
				// then stays null.
				long id = database.insert(tableNames[table], "", values);
				if (id != -1) {
					result = ContentUris.withAppendedId(uri, id);
				}
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);	
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		// The change is announced on the request URI even when the insert returned -1 or the error
		// was caught, so observers can be woken with no new row; an unknown URI throws before
		// reaching this line.
		getContext().getContentResolver().notifyChange(uri, null);
		
		return result;
	}

	/**
	 * Unlike query, insert and update, delete also catches every other exception after first
	 * rethrowing IllegalArgumentException, so an unknown URI still reaches the caller while any
	 * other failure is printed and reported as 0 rows deleted.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;
		int table = uriMatcher.match(uri);
		try {
			switch (table) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				// A null selection deletes every row of the table, as SQLiteDatabase.delete
				// defines it, and the returned count is the number of rows removed.
				result = database.delete(tableNames[table], selection, selectionArgs);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);	
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Observers are notified on the request URI whatever the result, including when 0 rows
		// were removed or an error was caught.
		getContext().getContentResolver().notifyChange(uri, null);
		
		return result;
	}

	/**
	 * Applies values to rows matching selection in the resolved table and returns the affected
	 * count; a caught SQLiteException, such as a key in values naming no column, leaves the count
	 * at 0, and an unknown URI throws before any change or notification.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int result = 0;
		int table = uriMatcher.match(uri);
		try {
			switch (table) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				// A null selection updates every row in the table.
				result = database.update(tableNames[table], values, selection, selectionArgs);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);	
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
		getContext().getContentResolver().notifyChange(uri, null);
		
		return result;
	}
	
	/**
	 * Each create method wraps its DDL in its own try, so a failure on one table is printed and
	 * DbHelper.onCreate still goes on to the rest; IF NOT EXISTS lets onUpgrade run these
	 * statements again on a database that already has the table.
	 */
	private void createDownloadTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS download(_id INTEGER PRIMARY KEY AUTOINCREMENT,downloadId INTEGER(20) default -1,type INTEGER(20) default -1,resId VARCHAR(50),url VARCHAR(500),totalSize INTEGER(20) default -1,is_finish INTEGER default 0,icon_url VARCHAR(20),name VARCHAR(20),showflag INTEGER default 0,destPath VARCHAR(500))");
			// The url_index index lets lookups, updates and deletes that filter on url avoid a
			// full scan of the download table.
			db.execSQL("CREATE INDEX IF NOT EXISTS url_index ON download(url)");
		} catch(SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createResoucreTable(SQLiteDatabase db) {
		try {
			// SQLite does not enforce the lengths in VARCHAR(n), so the 20 and 50 declared here
			// neither truncate nor reject longer text.
			db.execSQL("CREATE TABLE IF NOT EXISTS resoucre(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR(20),desc VARCHAR(50),versionCode INTEGER(10))");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	private void createHotCityTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS hot_city(_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR(20),city_language VARCHAR(20),cityId VARCHAR(20))");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	private void createAppLocalTable(SQLiteDatabase db) {
		try {
			// banner_cache, game_cache, points_resource and stubfolder_app_cache all begin with
			// the same columns as this table from appId through updateTime, so code reading those
			// columns can use the same names on any of them.
			db.execSQL("CREATE TABLE IF NOT EXISTS app_local(_id INTEGER PRIMARY KEY AUTOINCREMENT,appId VARCHAR(20),sourceType INTEGER default 0,bannerPlate INTEGER default 0,column INTEGER default 0,type VARCHAR(20),Category1 VARCHAR(20),Category2 VARCHAR(20),name VARCHAR(20),description VARCHAR(50),developers VARCHAR(20),price VARCHAR(20),point VARCHAR(20),rate VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),imageUrl VARCHAR(20),appUrl VARCHAR(20),appGPUrl VARCHAR(20),clickActionType INTEGER default 0,downloadActionType INTEGER default 0,previewUrl VARCHAR(20),iconPath VARCHAR(20),imagePath VARCHAR(20),appPath VARCHAR(20),previewPath VARCHAR(20),packageName VARCHAR(20),version VARCHAR(20),updateTime INTEGER default 0,rewardpoints INTEGER default 0,trackid VARCHAR(20),localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Declares exactly the same columns as app_local, so the same ContentValues keys work for both
	 * tables.
	 */
	private void createAppCacheTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS app_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,appId VARCHAR(20),sourceType INTEGER default 0,bannerPlate INTEGER default 0,column INTEGER default 0,type VARCHAR(20),Category1 VARCHAR(20),Category2 VARCHAR(20),name VARCHAR(20),description VARCHAR(50),developers VARCHAR(20),price VARCHAR(20),point VARCHAR(20),rate VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),imageUrl VARCHAR(20),appUrl VARCHAR(20),appGPUrl VARCHAR(20),clickActionType INTEGER default 0,downloadActionType INTEGER default 0,previewUrl VARCHAR(20),iconPath VARCHAR(20),imagePath VARCHAR(20),appPath VARCHAR(20),previewPath VARCHAR(20),packageName VARCHAR(20),version VARCHAR(20),updateTime INTEGER default 0,rewardpoints INTEGER default 0,trackid VARCHAR(20),localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same leading columns as app_local but without rewardpoints and trackid; ContentValues
	 * carrying those keys make SQLiteDatabase.insert return -1, and the provider then returns
	 * null.
	 */
	private void createBannerCacheTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS banner_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,appId VARCHAR(20),sourceType INTEGER default 0,bannerPlate INTEGER default 0,column INTEGER default 0,type VARCHAR(20),Category1 VARCHAR(20),Category2 VARCHAR(20),name VARCHAR(20),description VARCHAR(50),developers VARCHAR(20),price VARCHAR(20),point VARCHAR(20),rate VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),imageUrl VARCHAR(20),appUrl VARCHAR(20),appGPUrl VARCHAR(20),clickActionType INTEGER default 0,downloadActionType INTEGER default 0,previewUrl VARCHAR(20),iconPath VARCHAR(20),imagePath VARCHAR(20),appPath VARCHAR(20),previewPath VARCHAR(20),packageName VARCHAR(20),version VARCHAR(20),updateTime INTEGER default 0,localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createThemeLocalTable(SQLiteDatabase db) {
		try {
			// consumepoints and pointsflag take the defaults 50 and 2 when an insert omits them.
			db.execSQL("CREATE TABLE IF NOT EXISTS theme_local(_id INTEGER PRIMARY KEY AUTOINCREMENT,themeId VARCHAR(20),sourceType INTEGER default 0,column INTEGER default 0,name VARCHAR(20),author VARCHAR(20),version VARCHAR(20),source VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),previewUrl VARCHAR(20),themeUrl VARCHAR(20),iconPath VARCHAR(20),previewPath VARCHAR(20),themePath VARCHAR(20),packageName VARCHAR(20),downloadCount VARCHAR(20),updateTime INTEGER default 0,dailyicon VARCHAR(20),consumepoints INTEGER default 50,pointsflag INTEGER default 2,localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createThemeCacheTable(SQLiteDatabase db) {
		try {
			// Same columns as theme_local except that size is declared INTEGER(30) rather than
			// VARCHAR(20), so SQLite gives it integer affinity and stores numeric strings written
			// to it as integers.
			db.execSQL("CREATE TABLE IF NOT EXISTS theme_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,themeId VARCHAR(20),sourceType INTEGER default 0,column INTEGER default 0,name VARCHAR(20),author VARCHAR(20),version VARCHAR(20),source VARCHAR(20),size INTEGER(30),iconUrl VARCHAR(20),previewUrl VARCHAR(20),themeUrl VARCHAR(20),iconPath VARCHAR(20),previewPath VARCHAR(20),themePath VARCHAR(20),packageName VARCHAR(20),downloadCount VARCHAR(20),updateTime INTEGER default 0,dailyicon VARCHAR(20),consumepoints INTEGER default 50,pointsflag INTEGER default 2,localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createWallpaperLocalTable(SQLiteDatabase db) {
		try {
			// Unlike wallpaper_cache, this table also has a downloadId column defaulting to 0 and
			// places localTime before dailyicon; column order does not affect access by column
			// name but does affect index-based reads from a cursor built with a null projection.
			db.execSQL("CREATE TABLE IF NOT EXISTS wallpaper_local(_id INTEGER PRIMARY KEY AUTOINCREMENT,wallpaperId VARCHAR(20),name VARCHAR(20),sourceType INTEGER default 0,column INTEGER default 0,type VARCHAR(20),author VARCHAR(20),version VARCHAR(20),source VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),url VARCHAR(20),iconPath VARCHAR(20),previewUrl VARCHAR(20),previewPath VARCHAR(20),path VARCHAR(20),packageName VARCHAR(20),downloadCount VARCHAR(20),updateTime INTEGER default 0,localTime INTEGER default 0,dailyicon VARCHAR(20),downloadId INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createWallpaperCacheTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS wallpaper_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,wallpaperId VARCHAR(20),name VARCHAR(20),sourceType INTEGER default 0,column INTEGER default 0,type VARCHAR(20),author VARCHAR(20),version VARCHAR(20),source VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),url VARCHAR(20),iconPath VARCHAR(20),previewUrl VARCHAR(20),previewPath VARCHAR(20),path VARCHAR(20),packageName VARCHAR(20),downloadCount VARCHAR(20),updateTime INTEGER default 0,dailyicon VARCHAR(20),localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createWidgetResourceTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS widget_resource(_id INTEGER PRIMARY KEY AUTOINCREMENT,resourceId VARCHAR(20),type INTEGER,icon_url VARCHAR(50),get_icon INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createLauncherStatTable(SQLiteDatabase db) {
		try {
			// isUpload defaults to 0 for rows inserted without it; launcher_stat, store_stat,
			// launcher_setting and new_package all carry this same column with this default.
			db.execSQL("CREATE TABLE IF NOT EXISTS launcher_stat(_id INTEGER PRIMARY KEY AUTOINCREMENT,action VARCHAR(20),isUpload INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createStoreStatTable(SQLiteDatabase db) {
		try {
			// time is an INTEGER column with no default, so rows inserted without it hold NULL
			// there.
			db.execSQL("CREATE TABLE IF NOT EXISTS store_stat(_id INTEGER PRIMARY KEY AUTOINCREMENT,desc VARCHAR(20),resourceId VARCHAR(20),scene VARCHAR(20),time INTEGER,isUpload INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createLauncherSettingTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS launcher_setting(_id INTEGER PRIMARY KEY AUTOINCREMENT,desc VARCHAR(20),isUpload INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createDailyCacheTable(SQLiteDatabase db) {
		try {
			// seq defaults to 0, so rows inserted without it all share that value when sorted by
			// seq.
			db.execSQL("CREATE TABLE IF NOT EXISTS daily_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,dailyId VARCHAR(20),resourceId VARCHAR(20),type INTEGER,iconUrl VARCHAR(50),seq INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createNewPackageTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS new_package(_id INTEGER PRIMARY KEY AUTOINCREMENT,packageName VARCHAR(20),isUpload INTEGER default 0)");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createRecommendResourceTable(SQLiteDatabase db) {
		try {
			// enable defaults to 1 here, whereas game_cache and stubfolder_app_cache give their
			// enable column a default of 0.
			db.execSQL("CREATE TABLE IF NOT EXISTS recommend_resource(_id INTEGER PRIMARY KEY AUTOINCREMENT,resourceId VARCHAR(20),icon_url VARCHAR(20),get_icon INTEGER default 0,packageName VARCHAR(20),column INTEGER,enable INTEGER default 1)");

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createPushCacheTable(SQLiteDatabase db) {
		try {
			// validTime and ExpirTime are integers defaulting to 0, while startTime and endTime
			// are declared VARCHAR and so have text affinity.
			db.execSQL("CREATE TABLE IF NOT EXISTS push_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,pushId VARCHAR(20),type INTEGER,resourceId VARCHAR(20),title VARCHAR(20),subtitle VARCHAR(20),iconUrl VARCHAR(20),style INTEGER,bigIconUrl VARCHAR(20),useBtn INTEGER,unlikeText VARCHAR(10),downText VARCHAR(10),jumpType INTEGER,downUrl VARCHAR(20),packageName VARCHAR(20),desktopType INTEGER,netType INTEGER,validTime INTEGER default 0,ExpirTime INTEGER default 0,startTime VARCHAR(20),endTime VARCHAR(20))");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createPointsResourceTable(SQLiteDatabase db) {
		try {
			// Beyond the app_local columns this table adds time, donwload, downloadId,
			// reward_state and themeid; its trackId differs from trackid elsewhere only in case,
			// which SQLite ignores when matching column names.
			db.execSQL("CREATE TABLE IF NOT EXISTS points_resource(_id INTEGER PRIMARY KEY AUTOINCREMENT,appId VARCHAR(20),sourceType INTEGER default 0,bannerPlate INTEGER default 0,column INTEGER default 0,type VARCHAR(20),Category1 VARCHAR(20),Category2 VARCHAR(20),name VARCHAR(20),description VARCHAR(50),developers VARCHAR(20),price VARCHAR(20),point VARCHAR(20),rate VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),imageUrl VARCHAR(20),appUrl VARCHAR(20),appGPUrl VARCHAR(20),clickActionType INTEGER default 0,downloadActionType INTEGER default 0,previewUrl VARCHAR(20),iconPath VARCHAR(20),imagePath VARCHAR(20),appPath VARCHAR(20),previewPath VARCHAR(20),packageName VARCHAR(20),version VARCHAR(20),updateTime INTEGER default 0,localTime INTEGER default 0,trackId VARCHAR(20),rewardpoints INTEGER default 0,time INTEGER default 0,donwload INTEGER default 0,downloadId INTEGER default 0,reward_state INTEGER default 0, themeid VARCHAR(50))");
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createRewardPointsHistoryTable(SQLiteDatabase db) {
		try {
			// scene, time and points default to 0 when an insert omits them.
			db.execSQL("CREATE TABLE IF NOT EXISTS reward_points_history(_id INTEGER PRIMARY KEY AUTOINCREMENT,resId VARCHAR(20),scene INTEGER default 0,time INTEGER default 0,trackid VARCHAR(20),points INTEGER default 0)");
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createLockerCacheTable(SQLiteDatabase db) {
		try {
			// locker_cache and locker_local declare identical columns, and here type is an INTEGER
			// defaulting to 0, unlike the VARCHAR type column of the wallpaper tables.
			db.execSQL("CREATE TABLE IF NOT EXISTS locker_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,lockerId VARCHAR(20),name VARCHAR(20),sourceType INTEGER default 0,column INTEGER default 0,type INTEGER default 0,author VARCHAR(20),version VARCHAR(20),url VARCHAR(20),path VARCHAR(20),previewUrl VARCHAR(20),previewPath VARCHAR(20),iconUrl VARCHAR(20),iconPath VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),dailyicon VARCHAR(20),updateTime INTEGER default 0,localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createLockerLocalTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS locker_local(_id INTEGER PRIMARY KEY AUTOINCREMENT,lockerId VARCHAR(20),name VARCHAR(20),sourceType INTEGER default 0,column INTEGER default 0,type INTEGER default 0,author VARCHAR(20),version VARCHAR(20),url VARCHAR(20),path VARCHAR(20),previewUrl VARCHAR(20),previewPath VARCHAR(20),iconUrl VARCHAR(20),iconPath VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),dailyicon VARCHAR(20),updateTime INTEGER default 0,localTime INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createWebCacheTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS web_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,webId VARCHAR(20),name VARCHAR(20),jumpType INTEGER default 0,url VARCHAR(20),dailyicon VARCHAR(20),previewUrl VARCHAR(20),iconUrl VARCHAR(20))");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createBandgeCacheTable(SQLiteDatabase db) {
		try {
			// delivered defaults to 0 for new rows; both matcher codes 23 and 24 read and write
			// this one table.
			db.execSQL("CREATE TABLE IF NOT EXISTS bandge_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,resId VARCHAR(20),url VARCHAR(50),delivered INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createGameCacheTable(SQLiteDatabase db) {
		try {
			// Extends the app_local column set with shortIntro, audio, video, enable, showTime,
			// showCount, fail and effect columns; stubfolder_app_cache declares exactly the same
			// columns.
			db.execSQL("CREATE TABLE IF NOT EXISTS game_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,appId VARCHAR(20),sourceType INTEGER default 0,bannerPlate INTEGER default 0,column INTEGER default 0,type VARCHAR(20),Category1 VARCHAR(20),Category2 VARCHAR(20),name VARCHAR(20),description VARCHAR(50),developers VARCHAR(20),price VARCHAR(20),point VARCHAR(20),rate VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),imageUrl VARCHAR(20),appUrl VARCHAR(20),appGPUrl VARCHAR(20),clickActionType INTEGER default 0,downloadActionType INTEGER default 0,previewUrl VARCHAR(20),iconPath VARCHAR(20),imagePath VARCHAR(20),appPath VARCHAR(20),previewPath VARCHAR(20),packageName VARCHAR(20),version VARCHAR(20),updateTime INTEGER default 0,rewardpoints INTEGER default 0,trackid VARCHAR(20),localTime INTEGER default 0,shortIntro VARCHAR(20),audioUrl VARCHAR(20),audioPath VARCHAR(20),videoUrl VARCHAR(20),videoPath VARCHAR(20),enable INTEGER default 0,showTime VARCHAR(20),showCount INTEGER default 0,fail INTEGER default 0,effect INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	private void createAssociationCacheTable(SQLiteDatabase db) {
		try {
			// Declares wider VARCHAR lengths than most tables, though SQLite ignores declared
			// lengths in either case.
			db.execSQL("CREATE TABLE IF NOT EXISTS association_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,packageName VARCHAR(200),appResourceId VARCHAR(200),introduction VARCHAR(2000))");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createAssociationRecommendCacheTable(SQLiteDatabase db) {
		try {
			// downloadType and effectId default to -1 and showTimes to 0 when an insert omits
			// them; lastShowTime is a text column rather than an integer one.
			db.execSQL("CREATE TABLE IF NOT EXISTS association_recommend_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,resouceId VARCHAR(200),name VARCHAR(200),recommPackageName VARCHAR(200),lastShowTime VARCHAR(200),showTimes INTEGER default 0,IconUrl VARCHAR(200),IconLocalPath VARCHAR(200),linkUrl VARCHAR(200),downloadType INTEGER default -1,effectId INTEGER default -1)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike the other create methods this one is public and acts on whatever database it is
	 * given; IF NOT EXISTS makes a repeated call a no-op.
	 */
	public void createAppCodeTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS app_code(_id INTEGER PRIMARY KEY AUTOINCREMENT,packageName VARCHAR(20),code INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createNewversionCacheTable(SQLiteDatabase db) {
		try {
			// Most integer columns here default to -1 when omitted, and sizes and MD5 values are
			// kept separately for the old file, the patch and the new file.
			db.execSQL("CREATE TABLE IF NOT EXISTS newversion_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,newVersionName VARCHAR(200),upgradeType INTEGER default -1,autoDownload INTEGER default -1,promptType INTEGER default -1,promptTitle VARCHAR(200),promptContent VARCHAR(200),promptStartTime VARCHAR(200),promptEndTime VARCHAR(200),promptInterval INTEGER default -1,promptNetwork INTEGER default -1,oldFileSize INTEGER default -1,oldFileMd5 VARCHAR(200),patchAlgorithm VARCHAR(200),patchSize INTEGER default -1,patchMd5 VARCHAR(200),patchUrl VARCHAR(200),newFileSize INTEGER default -1,newFileMd5 VARCHAR(200),newFileUrl VARCHAR(200))");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createStubfolderCacheTable(SQLiteDatabase db) {
		try {
			// screen, x and y default to 0, so a row inserted without them holds 0 in all three.
			db.execSQL("CREATE TABLE IF NOT EXISTS stubfolder_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,folderId VARCHAR(20),name VARCHAR(20),type INTEGER default 0,enable INTEGER default 0,screen INTEGER default 0,x INTEGER default 0,y INTEGER default 0,iconResID INTEGER default 0,iconUrl VARCHAR(20),iconPath VARCHAR(20),showCount INTEGER default 0,showTime VARCHAR(20),editable INTEGER default 0,deletable INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void createStubfolderAppCacheTable(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS stubfolder_app_cache(_id INTEGER PRIMARY KEY AUTOINCREMENT,appId VARCHAR(20),sourceType INTEGER default 0,bannerPlate INTEGER default 0,column INTEGER default 0,type VARCHAR(20),Category1 VARCHAR(20),Category2 VARCHAR(20),name VARCHAR(20),description VARCHAR(50),developers VARCHAR(20),price VARCHAR(20),point VARCHAR(20),rate VARCHAR(20),downloadCount VARCHAR(20),size VARCHAR(20),iconUrl VARCHAR(20),imageUrl VARCHAR(20),appUrl VARCHAR(20),appGPUrl VARCHAR(20),clickActionType INTEGER default 0,downloadActionType INTEGER default 0,previewUrl VARCHAR(20),iconPath VARCHAR(20),imagePath VARCHAR(20),appPath VARCHAR(20),previewPath VARCHAR(20),packageName VARCHAR(20),version VARCHAR(20),updateTime INTEGER default 0,rewardpoints INTEGER default 0,trackid VARCHAR(20),localTime INTEGER default 0,shortIntro VARCHAR(20),audioUrl VARCHAR(20),audioPath VARCHAR(20),videoUrl VARCHAR(20),videoPath VARCHAR(20),enable INTEGER default 0,showTime VARCHAR(20),showCount INTEGER default 0,fail INTEGER default 0,effect INTEGER default 0)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses showflag as the marker for four columns added together: if hasColumn finds it, nothing
	 * runs. Otherwise the four ALTER statements run in order, and an SQLException on any of them,
	 * such as a column that already exists, skips the ones after it.
	 */
	private void alterDownloadTable(SQLiteDatabase db){
		try {
			DebugLog.info("jdoe", "alterDownloadTable!");
			boolean result = hasColumn(db, "download", "showflag");
			DebugLog.info("jdoe", "checkDownloadColumnExist result = "+result);
			if (!result) {
				DebugLog.info("jdoe", "alter table!");
				db.execSQL("ALTER TABLE download ADD is_finish INTEGER default 0");
				db.execSQL("ALTER TABLE download ADD icon_url VARCHAR(20)");
				db.execSQL("ALTER TABLE download ADD name VARCHAR(20)");
				db.execSQL("ALTER TABLE download ADD showflag INTEGER default 0");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	// Looks for the column name in the table's CREATE statement stored in sqlite_master.
	private boolean hasColumn(SQLiteDatabase db, String tableName,String columnName){
		boolean result = false;
		Cursor cursor = null;
		try {
			// The LIKE pattern wraps columnName in %, so for download and showflag the pattern
			// %showflag% matches any stored CREATE sql containing that text anywhere, including
			// inside a longer column name or a default value.
			cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[] { tableName, "%" + columnName + "%" });
            if (null != cursor && cursor.moveToFirst()){
            	result = true;
            }
		} catch (Exception e) {
			// A missing table yields no row, and any exception is printed; both give false, which
			// makes alterDownloadTable run its ALTER statements.
			e.printStackTrace();
		} finally {
			// Closing in finally releases the cursor whether or not the query threw.
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * SQLiteOpenHelper for data.db at schema version 3: it calls onCreate when the database is new
	 * and onUpgrade when the stored version is lower than 3, each inside a transaction and
	 * triggered by the first getWritableDatabase call.
	 */
	private class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			// Raising this version number is what makes onUpgrade run on an existing database, and
			// so what adds tables newly added to onCreate there.
			super(context, "data.db", null, 3);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// No table here refers to another, so the order of these calls does not matter, and
			// since every statement uses IF NOT EXISTS, onUpgrade can call this method again on a
			// database that already has some of the tables.
			DebugLog.debug("DataProvider.DbHelper.onCreate()");
			createDownloadTable(db);
			createResoucreTable(db);
			createAppCacheTable(db);
			createBannerCacheTable(db);
			createThemeCacheTable(db);
			createWallpaperCacheTable(db);
			createAppLocalTable(db);
			createThemeLocalTable(db);
			createWallpaperLocalTable(db);
			createWidgetResourceTable(db);
			createHotCityTable(db);
			
			createLauncherStatTable(db);
			createLauncherSettingTable(db);
			createDailyCacheTable(db);
			createStoreStatTable(db);
			createNewPackageTable(db);
			
			createRecommendResourceTable(db);
			createPushCacheTable(db);
			createPointsResourceTable(db);
			createRewardPointsHistoryTable(db);
			createLockerCacheTable(db);
			createLockerLocalTable(db);
			createWebCacheTable(db);
			createBandgeCacheTable(db);
			
			createGameCacheTable(db);
			createAppCodeTable(db);
			createAssociationCacheTable(db);
			createAssociationRecommendCacheTable(db);
			createNewversionCacheTable(db);
			createStubfolderCacheTable(db);
			createStubfolderAppCacheTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			DebugLog.debug("DataProvider.DbHelper.onUpgrade()");
			if (newVersion > oldVersion) {
				// Adds any table missing from an older schema while existing tables keep their
				// rows; for example a database lacking stubfolder_cache gains it here and its
				// download table is left as it was.
				onCreate(db);
				// Must follow onCreate: if download was missing, onCreate has just created it with
				// showflag, and this step then finds the marker and does nothing.
				alterDownloadTable(db);
			}
			
		}

	}


}
