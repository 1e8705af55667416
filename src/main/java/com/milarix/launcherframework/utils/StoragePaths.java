/*
 * Resolves the launcher's folders under one base directory and creates each folder on first
 * request. The base is external storage when it is mounted, otherwise the app's internal files
 * directory. Each folder getter calls getBaseDir, joins appFolder and a subpath, runs mkdirs if
 * the folder is absent, and returns the absolute path, or null when there is no base. A second
 * group of methods reports total and free bytes on the data and external partitions through
 * StatFs.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StoragePaths {

	/**
	 * The separators on both sides still give a nested path under base when passed as the child to
	 * new File(base, child).
	 */
	private static final String appFolder = File.separator + "lqLauncher"
			+ File.separator;

	/**
	 * @param context
	 * @return sd卡的路径, sd卡未挂载时为应用内部文件目录
	 */
	public static String getBaseDir(Context context) {
		File directory = null;
		// The mount state is read on every call, so the same folder can resolve to different roots
		// as storage is mounted or removed.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			directory = Environment.getExternalStorageDirectory();
		} else {
			directory = context.getFilesDir();
		}
		if (directory != null) {
			return directory.toString();
		}

		return null;
	}

	/**
	 * @param context
	 * @return 备份目录位置
	 */
	public static String getBackupDir(Context context) {
		String base = getBaseDir(context);

		if (base != null) {
			// Backup and xml folders end with the package name, keeping each package's files
			// apart; crash log, config, wallpaper, widget and theme folders are shared.
			File file = new File(base, appFolder + "backup"
					+ File.separator + context.getPackageName());

			if (!file.exists()) {
				// The result of mkdirs is not checked; the path is returned even if the folder
				// could not be created.
				file.mkdirs();
			}

			return file.getAbsolutePath();
		}

		return null;
	}

	/**
	 * @param context
	 * @return xml 目录位置
	 */
	public static String getXmlDir(Context context) {
		String base = getBaseDir(context);

		if (base != null) {
			File file = new File(base, appFolder + "xml"
					+ File.separator + context.getPackageName());

			if (!file.exists()) {
				file.mkdirs();
			}

			return file.getAbsolutePath();
		}

		return null;
	}

	public static String getCrashLogDir(Context context) {
		String base = getBaseDir(context);

		if (base != null) {
			File file = new File(base, appFolder + "CrashLog"
					+ File.separator);

			if (!file.exists()) {
				file.mkdirs();
			}

			return file.getAbsolutePath();
		}

		return null;
	}

	/**
	 * @param context
	 * @return config 目录位置
	 */
	public static String getConfigDir(Context context) {
		String base = getBaseDir(context);

		if (base != null) {
			File file = new File(base, appFolder + "config");

			if (!file.exists()) {
				file.mkdirs();
			}

			return file.getAbsolutePath();
		}

		return null;
	}
	
    /**
     * @param context
     * 
     * @return 自定义壁纸目录
     */
    public static String getWallpaperDir(Context context) {
        String base = getBaseDir(context);
        
        if(base != null) {
            File file = new File(base, appFolder + "config" + File.separator + "wallpaper");
            
            if(!file.exists()) {
            	file.mkdirs();
            }
            
            return file.getAbsolutePath();
        }
        
        return null;
    }

    /**
     * @param context
     * 
     * @return 系统自带壁纸目录
     */
    public static String getSystemWallpaperDir(Context context) {
        // Fixed system paths that are neither created nor checked; the context is not used.
        return "/system/media/config/wallpaper";
    }

    /**
     * @param context
     * 
     * @return 系统自带资源目录
     */
    public static String getSystemConfigDir(Context context) {
        return "/system/media/config";
    }

	public static String getPackerDir(Context context) {

		// Returns a relative path starting with a separator, not joined to the base directory and
		// not created.
		return "" + appFolder + "packer";

	}
	
	public static String getWidgetDir(Context context)
	{
		String base = getBaseDir(context);

		if (base != null) {
			File file = new File(base, appFolder + "lqwidget" + File.separator);

			if (!file.exists()) {
				file.mkdirs();
			}

			return file.getAbsolutePath();
		}

		return null;
	}
	
	/**
	 * Only the widget folder is created; the file path itself is just built, not checked.
	 */
	public static String getWidgetFile(Context context, String widgetFileName)
	{
        String dir = getWidgetDir(context);
        
        if(dir != null) {
            File file = new File(dir, widgetFileName);
            
            return file.getAbsolutePath();
        }
        
        return null;
	}

    public static String getThemeDir(Context context) {
        String base = getBaseDir(context);

        if (base != null) {
            File file = new File(base, appFolder + "theme/");

            if (!file.exists()) {
                file.mkdirs();
            }

            return file.getAbsolutePath();
        }

        return null;
    }

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * The storage counts as low when the total is 0 or less than 10% is free. For example,
	 * 1,000,000,000 free of 16,000,000,000 gives 0.0625, so it is low. Without the zero test, 0/0
	 * would be NaN, and NaN < 0.1f is false.
	 */
	public static boolean isInternalStorageLow() {
		long[] internalSpace = getInternalStorageSpace();
		return ((internalSpace[0] == 0) || (internalSpace[1] * 1.0f / internalSpace[0]) < 0.1f);
	}

	public static boolean isExternalStorageLow() {
		long[] externalSpace = getExternalStorageSpace();
		return ((externalSpace[0] == 0) || (externalSpace[1] * 1.0f / externalSpace[0]) < 0.1f);
	}

	/**
	 * Returns {total, available} in bytes; blockSize is a long, so the product is computed in long
	 * and does not overflow int.
	 */
	public static long[] getInternalStorageSpace() {
		long[] romInfo = new long[2];
		// Total rom memory
		romInfo[0] = getInternalStorageTotal();
		
		// Available rom memory
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		romInfo[1] = blockSize * availableBlocks;
		
		return romInfo;
	}

	/**
	 * Same layout as getInternalStorageSpace, read from the external storage directory.
	 */
	public static long[] getExternalStorageSpace() {
		long[] romInfo = new long[2];
		// Total rom memory
		romInfo[0] = getExternalStorageTotal();
		
		// Available rom memory
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		
		romInfo[1] = blockSize * availableBlocks;
		
		return romInfo;
	}
	
	public static long getInternalStorageTotal() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		
		return totalBlocks * blockSize;
	}

	public static long getExternalStorageTotal() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		
		return totalBlocks * blockSize;
	}
}
