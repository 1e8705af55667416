package com.milarix.launcherframework.factory;

import com.badlogic.gdx.graphics.Texture;
import com.milarix.uiengine.widgets.textfactory.DefaultTextFactory;

/**
 * Draws text as the desktop draws its icons' labels: white, with a soft shadow under it.
 */
public class LauncherTextFactory extends DefaultTextFactory {

	@Override
	public Texture createTexture(String string, String fontName, float fontSize, int flag, int width, int height) {
		return createStyledTexture(string, fontName, fontSize, 1, 1, 1, flag, width, height, true, 0, 1, 2, 0.6f, false,
				0, 0, 0, 0);
	}
}
