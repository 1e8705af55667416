/*
 * Builds file handles for a widget's "<name>_config.xml", taken from a folder named for the screen
 * resolution and found either under the SD card path or under the FileManager root. The
 * FileManager lookup falls back to the 480x800 folder when the file for the current resolution is
 * missing.
 */
package com.milarix.lqwidget.clear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.uiengine.utils.FileManager;

import java.io.File;

public class DynamicClearHelper {
	
	// 从文件名获取 FileHandle
	public static FileHandle getFileHandleByFileName(String fileName)
	{
		return new FileHandle(fileName);
	}
	
	public static FileHandle getConfigFileByFileNameFromSdcard(String fileName)
	{
		// For fileName "clear" on a 720-wide screen, the relative path is
		// clear/720x1280/clear_config.xml.
		FileHandle file = new FileHandle(ApkInstallUtils.getSdcardFilePath(fileName + File.separator + getResourceByResolution() + File.separator + fileName + "_config.xml"));
		
		return file;
	}
	
	public static FileHandle getConfigFileByFileName(String fileName)
	{
		// 按当前分辨率加载配置文件
		FileHandle file = FileManager.getInstance().getFileHandle(FileManager.getInstance().getRootPath() + fileName + File.separator + getResourceByResolution() + File.separator + fileName + "_config.xml");
		// 当该分辨率的文件不存在，再到480x800的文件夹中获取文件
		if (!isFileExits(file))
		{
			// The fallback path puts a separator after the root path, which the first path does
			// not.
			file = FileManager.getInstance().getFileHandle(FileManager.getInstance().getRootPath() + File.separator +  fileName + File.separator + getResourceByResolution(true) + File.separator + fileName + "_config.xml");
		}
		
		return file;
	}
	
	// 根据当前屏幕的分辨率获取相应的资源文件夹名
	private static String getResourceByResolution()
	{
		String dicString = "480x800";
		
		// Chosen by width alone: 800 gives 720x1280, 600 gives 540x960, and anything under 540
		// gives 480x800.
		if(Gdx.graphics.getWidth() >= 1080)
		{
			dicString = "1080x1920";
			
		}
		else if(Gdx.graphics.getWidth() >= 720)
		{
			dicString = "720x1280";
		}
		else if(Gdx.graphics.getWidth() >= 540)
		{
			dicString = "540x960";
		}
		else
		{
			dicString = "480x800";
		}
		
		return dicString;
	}
	
	private static String getResourceByResolution(boolean hasStart)
	{
		// true forces the base 480x800 folder used as the fallback.
		if (hasStart == true)
			return "480x800";
		else
			return getResourceByResolution();
	}
	
	private static boolean isFileExits(FileHandle file)
	{
		// A null handle counts as a missing file, which triggers the fallback.
		if (file != null)
			return file.exists();
		else
			return false;
		
		
	}
}
