/*
 * Draws the tab strip of weekday names across the widget width: a nine-patch background anchored
 * at the bottom-left and one centred label per equal slot. The labels are kept in a list, so
 * refreshWeek can relabel them in place without rebuilding the strip.
 */
package com.milarix.lqwidget.view;

import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.util.ArrayList;

public class WeatherTab extends UINode {
	
    // 缓存Tab文字
    private ArrayList<TextLabel> mTabLableList = new ArrayList<TextLabel>();
	
	public WeatherTab(ArrayList<String> weekList, LQWidgetInfo wi,float TABHEIGHT){
		// wi.width is widened to float before dividing to keep the fractional slot width.
		float itemWidth = (float) wi.width / weekList.size();
		this.setSize(wi.width, TABHEIGHT);
        NinePatchSprite bgSprite = new NinePatchSprite(WeatherPixmapCache.getWeatherIconTextureRegion(wi.resourceDir, wi.resourceSet, "tabbg"), 5, 5, 5, 5);
        bgSprite.ignoreAnchorPointForPosition(true);
        bgSprite.setPosition(0, 0);
        bgSprite.setSize(wi.width, TABHEIGHT);
		this.addChild(bgSprite);
		for (int i = 0; i < weekList.size();++i){
            TextLabel lable =  new TextLabel(weekList.get(i), WeatherWidgetConfig.sBackFontSize);
            lable.ignoreAnchorPointForPosition(false);
            lable.setAnchorPoint(0.5f, 0.5f);
            // With width 320 and seven names, each slot is about 45.7 wide and the first label
            // centres near 22.9.
            lable.setPosition(itemWidth * i + itemWidth/2, TABHEIGHT / 2);
            lable.setShadow(0.5f, -0.5f, 0.5f, 1f);
            mTabLableList.add(lable);
            this.addChild(lable);
		}
	}

    public void refreshWeek(ArrayList<String> weekList) {
        if (weekList == null) {
            return;
        }
        if (weekList.size() <= 0) {
            return;
        }
        // Label i takes weekList entry i, so the list needs at least as many entries as the strip
        // has labels. A null or empty list leaves the labels as they were.
        int count = mTabLableList.size();
        for (int i =0; i < count; ++i) {
            TextLabel ttf = mTabLableList.get(i);
            ttf.setText(weekList.get(i));
        }

    }

}
