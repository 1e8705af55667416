/*
 * Creates the LiveStore folder tree on external storage through a shared instance built lazily by
 * getInstance.
 */
package com.melrelix.live.store.logic;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StoreDirectories {
	private Context context;
	private static StoreDirectories instance;

	public StoreDirectories(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized so concurrent first calls build one instance; later calls return it and ignore
	 * their context.
	 */
	public synchronized static StoreDirectories getInstance(Context context) {
		if (null == instance) {
			instance = new StoreDirectories(context);
		}
		return instance;
	}




	/*
	 * 创建存放图片，APks等Stroe文件夹
	 */
	public boolean createStoreDirs() {
		boolean result = false;
		// Without mounted external storage no folder is touched and false is returned.
		boolean sdCardExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

		if (sdCardExit) {
			String SDCardPath = Environment.getExternalStorageDirectory().toString();
			String[] strPaths = new String[] { "/LiveStore/", "/LiveStore/", "/LiveStore/app/", "/LiveStore/theme/", "/LiveStore/wallpaper/", "/LiveStore/lib/", "/LiveStore/lib/",
					"/LiveStore/banner/" };

			for (int i = 0; i < strPaths.length; i++) {
				File imgFileDirs = new File(SDCardPath + strPaths[i]);
				// Existing folders are skipped, so repeated calls are harmless; mkdirs also
				// creates missing parents.
				if (!imgFileDirs.exists()) {
					imgFileDirs.mkdirs();
				}
			}
			// True means only that storage was mounted; mkdirs results are not checked.
			result = true;
		}
		return result;
	}
}
