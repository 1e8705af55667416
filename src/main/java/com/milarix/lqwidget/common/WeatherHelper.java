/*
 * Builds file handles for a widget's config XML, stored under a folder named for one of four
 * screen resolutions that is picked from the current screen width. getConfigFileByFileName looks
 * under the UI file root and, if that file does not exist, builds the path again with the 480x800
 * folder. The sdcard variant resolves the same relative path through the storage path helper and
 * has no fallback.
 */
package com.milarix.lqwidget.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.milarix.launcherframework.utils.StoragePaths;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.utils.UIFileUtils;

import java.io.File;

public class WeatherHelper {

	public static FileHandle getFileHandleByFileName(String filename) {
		FileHandle handle = new FileHandle(filename);
		return handle;
	}

	/**
	 * 根据widgetName,得到当前分辨率下的config文件,从存储路径读取
	 */
	public static FileHandle getConfigFileByFileNameFromSdcard(String widgetName) {
		FileHandle configFileHandle = new FileHandle(StoragePaths.getWidgetFile(UIAndroidHelper.getContext(),
				widgetName + File.separator + getResourceByResolution() + File.separator + widgetName + "_config.xml"));
		return configFileHandle;
	}

	/**
	 * 根据widgetName,得到当前分辨率下的config文件,不存在时使用默认分辨率的config文件
	 */
	public static FileHandle getConfigFileByFileName(String widgetName) {
		// For widgetName "weather" on a 720-pixel-wide screen, this resolves root +
		// "weather/720x1280/weather_config.xml".
		FileHandle configFileHandle = UIFileUtils.getInstance()
				.getFileHandle(UIFileUtils.getInstance().getRootPath() + widgetName + File.separator
						+ getResourceByResolution() + File.separator + widgetName + "_config.xml");
		if (!isFileExits(configFileHandle)) {
			configFileHandle = UIFileUtils.getInstance()
					.getFileHandle(UIFileUtils.getInstance().getRootPath() + File.separator + widgetName
							+ File.separator + getResourceByResolution(true) + File.separator + widgetName
							+ "_config.xml");
		}

		return configFileHandle;
	}

	/**
	 * 根据分辨率来获取文件夹名
	 */
	private static String getResourceByResolution() {
		String source = null;
		int width = Gdx.graphics.getWidth();
		// Thresholds are checked from the largest down, so a width of 800 gives "720x1280" and
		// anything under 540 gives "480x800".
		if (width >= 1080) {
			source = "1080x1920";
		} else if (width >= 720) {
			source = "720x1280";
		} else if (width >= 540) {
			source = "540x960";
		} else {
			source = "480x800";
		}
		return source;
	}

	/**
	 * 需要使用默认的文件夹时传true
	 * 
	 * @param isWidget true,返回默认的480x800；false，则同如上一个方法
	 */
	private static String getResourceByResolution(boolean isWidget) {
		// With true, the default folder is returned whatever the screen width is.
		return isWidget ? "480x800" : getResourceByResolution();
	}

	/**
	 * check file exists
	 */
	private static boolean isFileExits(FileHandle fileHandle) {
		// A null handle counts as a missing file, so the caller falls back instead of failing.
		return fileHandle != null ? fileHandle.exists() : false;
	}
}
