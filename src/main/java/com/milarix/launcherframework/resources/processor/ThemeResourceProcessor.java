package com.milarix.launcherframework.resources.processor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.resources.theme.ThemeConfig;
import com.milarix.launcherframework.resources.theme.ThemeZipUtils;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Reads a theme's images by name: the built-in theme's are the app's drawables, an archive theme's
 * are its entries name.png or name.jpg.
 */
public class ThemeResourceProcessor {
	private final Context context;

	public ThemeResourceProcessor(Context context) {
		this.context = context;
	}

	/**
	 * The theme's image of that name, or null when the theme has none.
	 */
	public Bitmap loadBitmap(ThemeConfig theme, String name) {
		if (theme.path == null) {
			return ResourceLookup.getInstance(context).getBitmap(name);
		}
		ZipFile zip = null;
		try {
			zip = new ZipFile(theme.path);
			byte[] data = ThemeZipUtils.readEntry(zip, name + ".png");
			if (data == null) {
				data = ThemeZipUtils.readEntry(zip, name + ".jpg");
			}
			return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (zip != null) {
				try {
					zip.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
