package com.milarix.launcher.lqwidget;

import com.milarix.uiengine.nodes.UIView;

/**
 * A desktop widget drawn as a view of several parts, which it may lift out of the desktop into a
 * full-screen view.
 */
public abstract class BaseWidgetView extends UIView {
}
