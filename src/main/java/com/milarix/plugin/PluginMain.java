/*
 * Plugin entry point for the weather widget. onCreate loads layout settings from the widget's XML
 * config into static WeatherWidgetConfig fields, sizes the widget info from them, and builds a
 * WeatherHSLQWidgetView whose click handler does nothing. loadXML must run before the view is
 * built, because the views read those static fields, such as the number font size, while they are
 * being constructed.
 */
package com.milarix.plugin;

import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.lqwidget.common.WeatherHelper;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.lqwidget.view.WeatherHSLQWidgetView;
import com.milarix.uiengine.events.OnClickListener;
import com.milarix.uiengine.events.UIEvent;
import com.milarix.uiengine.extensions.plugin.Plugin;
import com.milarix.uiengine.nodes.UINode;

public class PluginMain implements OnClickListener, Plugin {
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
		info = (LQWidgetInfo) params[0];
		
		loadXML();
        // The float model sizes are truncated to int when stored in the info.
        info.height = (int) WeatherWidgetConfig.sModelHeight;
		info.width = (int) WeatherWidgetConfig.sModelWidth;
		WeatherHSLQWidgetView widget = new WeatherHSLQWidgetView(info);
		widget.enableTouch();
		widget.setOnClickListener(this);
		widget.setSize(info.width, info.height);
		return widget;
	}
		
	public void onDestroy() {
	}
	
	private void loadXML() {
		String fileName = info.configFileName;
		try{
			XmlReader xmlReader = new XmlReader();
			XmlReader.Element root = xmlReader.parse(WeatherHelper.getConfigFileByFileName(fileName));
			// Model height and width fall back to 320 when absent; the remaining values have no
			// default.
			WeatherWidgetConfig.sModelHeight = root.getInt("model_height", 320);
	        WeatherWidgetConfig.sModelWidth = root.getInt("model_width",320);
	        WeatherWidgetConfig.sBackFontSize = root.getFloat("back_font_size");
	        WeatherWidgetConfig.sFrontFontSize = root.getFloat("current_font_size");
	        WeatherWidgetConfig.sNumberFontSize = root.getFloat("number_font_size");
	        WeatherWidgetConfig.sClockNumSize = root.getFloat("clock_number_size");
	        WeatherWidgetConfig.sCurrentViewGap = root.getFloat("current_view_gap");
	        WeatherWidgetConfig.sFullViewContentGap = root.getFloat("full_view_content_gap");
	        WeatherWidgetConfig.sLocationFontSize = root.getFloat("location_font_size");
	        WeatherWidgetConfig.sTabHeight = root.getFloat("tab_height");
	        
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(UINode view, UIEvent event) {
		// do Nothing
	}
}
