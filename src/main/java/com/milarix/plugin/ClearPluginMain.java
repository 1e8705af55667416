/*
 * Plugin entry point that builds a DynamicClear widget wired to the running scene's workspace,
 * hotseat, drag layer and page indicator. The ID and name getters read the info that onCreate
 * stores, so they rely on onCreate having run first.
 */
package com.milarix.plugin;

import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.lqwidget.clear.DynamicClear;
import com.milarix.uiengine.extensions.plugin.Plugin;
import com.milarix.uiengine.nodes.UIDirector;

public class ClearPluginMain implements Plugin {

	/** Plugin information */
	private LQWidgetInfo info;
	
	public int getPluginID() {
		return info.id;
	}

	public String getPluginName() {
		return info.name;
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	@Override
	public Object onCreate(Object... params) {
		this.info = (LQWidgetInfo) params[0];
		// Create clear view.
		LauncherScene scene = (LauncherScene) UIDirector.getInstance().getRunningScene();
		DynamicClear widget = new DynamicClear(info,scene.getWorkspace()
				, scene.getHotseat(), scene.getDragLayer(), scene.getPageIndicator());
		widget.enableTouch();
		return widget;
	}
	
	public void onDestroy() {
	}
}
