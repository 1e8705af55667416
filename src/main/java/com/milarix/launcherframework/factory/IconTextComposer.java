/*
 * Builds a new RGBA8888 pixmap of the given size, with the bitmap centred in iconRect and the text
 * rendered by the inherited text renderer into textRect. The returned pixmap belongs to the
 * caller, and the input bitmap is neither changed nor disposed.
 */
package com.milarix.launcherframework.factory;

import android.content.Context;

import com.badlogic.gdx.graphics.Pixmap;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.widgets.textfactory.TextAlignUtils;

public class IconTextComposer extends BaseIconComposer {

	public Pixmap composeIcon(Context context, Pixmap bitmap, String text, String textFont, float fontSize, int width, int height, Rect2 iconRect, Rect2 textRect) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		
		Pixmap.Blending oldBlend = pixmap.getBlending();
		// With no blending, drawPixmap copies source pixels, alpha included. The pixmap's mode is
		// put back before returning.
		pixmap.setBlending(Pixmap.Blending.None);
		
		// Centring uses integer division. For example, iconRect left 10 and width 72 with a
		// 64-pixel bitmap give x = 10 + 4 = 14, and an odd leftover is rounded down.
		int x = iconRect.left + (iconRect.width - bitmap.getWidth()) / 2;
		int y = iconRect.top + (iconRect.height- bitmap.getHeight()) / 2;
		pixmap.drawPixmap(bitmap, x, y);
		
		x = textRect.left;
		y = textRect.top;
		int textAlignment = TextAlignUtils.getAlignment(3, 1);
		Pixmap pix = UIGraphics2D.toPixmap(textRenderer.createTextData(text, textFont, fontSize, textAlignment, textRect.width, textRect.height), true);
		pixmap.drawPixmap(pix, x, y);
		// The rendered text pixmap is not needed once copied in, so it is disposed here.
		pix.dispose();
		
		pixmap.setBlending(oldBlend);
		return pixmap;
	}
	
}
