package com.milarix.launcherframework.factory;

import com.milarix.uiengine.widgets.textfactory.DefaultTextFactory;

/**
 * Composes icons with text; the text renderer draws the text.
 */
public class BaseIconComposer {
	protected DefaultTextFactory textRenderer = new DefaultTextFactory();
}
