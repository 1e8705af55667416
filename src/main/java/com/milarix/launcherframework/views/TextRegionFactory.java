package com.milarix.launcherframework.views;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcherframework.R;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.widgets.textfactory.DefaultTextFactory;

/**
 * A line of text drawn into a region at the widgets' font size.
 */
public class TextRegionFactory {

	public static TextureRegion create(String text) {
		float fontSize = UIAndroidHelper.getContext().getResources().getDimension(R.dimen.lf_widget_fontSize);
		return new TextureRegion(new DefaultTextFactory().createTexture(text, null, fontSize,
				DefaultTextFactory.getAlignmentFlag(1, 1), 0, 0));
	}
}
