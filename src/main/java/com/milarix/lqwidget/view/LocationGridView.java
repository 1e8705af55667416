/*
 * Grid of city buttons for the widget's city picker. ItemGridView calls getView for each City
 * position, and each call builds a themed text button that keeps the City as its user object. The
 * font size and widget info are fixed at construction.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcherframework.views.ItemGridView;
import com.milarix.lqwidget.common.WeatherPixmapCache;
import com.milarix.uiengine.nodes.Group;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.melrelix.live.weather.model.City;
import com.milarix.launcherframework.views.TextButton;

/**
 * 天气控件城市选择视图中的城市网格视图
 *
 */
public class LocationGridView extends ItemGridView<City> {

    /**
     * These sizes scale with screen density, so at density 2 a margin of 10 becomes 20.
     */
    public static final float LEFT_MARGIN = 10 * Gdx.graphics.getDensity();
    public static final float RIGHT_MARGIN = 10 * Gdx.graphics.getDensity();
    /** Item上边距 */
    private static final float ITEM_TOPPADDING = Gdx.graphics.getDensity() * 5;
    /** Item下边距 */
    private static final float ITEM_BOTTOMPADDING = Gdx.graphics.getDensity() * 5;
    /** Item右边距 */
    private static final float ITEM_RIGHTPADDING = Gdx.graphics.getDensity() * 6;
    /** Item左边距 */
    private static final float ITEM_LEFTPADDING = Gdx.graphics.getDensity() * 6;

    /** 控件信息 */
    private WidgetInfo mInfo;

    /** 字体大小 */
    private float mFontSize;

    /**
     * 天气控件城市选择视图中的城市网格视图
     * 
     * @param info
     *            控件信息
     * @param mFontSize
     *            字体大小
     * @param width
     *            宽度
     * @param height
     *            高度
     */
    public LocationGridView(WidgetInfo info, float mFontSize, float width, float height) {
        super(width, height);
        this.mInfo = info;
        this.mFontSize = mFontSize;
    }

    /**
     * Builds the button for one City, shortening long names before the text goes on the button.
     */
    @Override
    protected Group getView(City itemData, int position) {
        String cityName = itemData.getCityName();
        TextureRegion backgroundRegion = WeatherPixmapCache.getWeatherIconTextureRegion(mInfo.resourcePath, mInfo.themeName,
                "background");
        // Nine-patch with fixed borders of 10 on each side, used as the pressed background; the
        // normal background passed to TextButton is null.
        NinePatchSprite pressed = new NinePatchSprite(backgroundRegion, 10, 10, 10, 10);
        // A name longer than 10 characters keeps its first 9 characters plus "...", so a
        // 12-character name shows 9 letters and the ellipsis. A name of exactly 10 characters is
        // kept whole, and a null name passes through unchanged.
        if (cityName != null && cityName.length() > 10) {
            cityName = cityName.substring(0, 9) + "...";
        }
        TextButton button = new TextButton(cityName, mFontSize, null, pressed);
        button.setPadding(ITEM_TOPPADDING, ITEM_BOTTOMPADDING, ITEM_RIGHTPADDING, ITEM_LEFTPADDING);
        // The City is kept on the button; the click listeners in this package receive an Object
        // and test it for, or cast it to, City.
        button.setUserObject(itemData);

        button.enableTouch();
        button.ignoreAnchorPointForPosition(false);
        button.setAnchorPoint(0.5f, 0.5f);
        return button;
    }

}
