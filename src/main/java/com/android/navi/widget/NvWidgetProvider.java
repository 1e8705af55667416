/*
 * Fills home-screen widgets with rows of hot-site shortcuts and a line of category links taken
 * from SitesHolder, and keeps retrying while data or icons are not ready. onReceive redraws every
 * placed widget when it gets the custom update broadcast. For other broadcasts it may start
 * DailyUpdateService once connectivity returns. onUpdate always starts that service but redraws
 * directly only when both lists have data. After a pass that used default icons or had empty data,
 * updateWidgets posts UpdateRunnable on a static Handler, which calls requestUpdate to send the
 * update broadcast back here; the static retry counter and flag are shared by every provider
 * instance and cleared only by resetUpdateState.
 */
package com.android.navi.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.android.navi.activity.DailyUpdateService;
import com.android.navi.activity.Nv2345Application;
import com.android.navi.net.ApiResponseFactory;
import com.android.navi.imagecache.IconLoader;
import com.android.navi.imagecache.ImageLoader;
import com.android.navi.data.PrefData;
import com.android.navi.data.SiteIcons;
import com.android.navi.data.SitesHolder;
import com.android.navi.model.GridItemInfo;
import com.android.navi.util.BitmapUtils;
import com.android.navi.util.DateResourceUtils;
import com.android.navi.util.NetUtil;

import java.util.List;

public class NvWidgetProvider extends AppWidgetProvider {
	/**
	 * Each hot-site array has four resource names, one per cell of a row layout; a site at index j
	 * fills cell j%4, and the names are turned into view ids at the start of every draw.
	 */
	public static final String[] hotSiteTextIds = {"nv_widget_hot_site_item_tv1","nv_widget_hot_site_item_tv2","nv_widget_hot_site_item_tv3","nv_widget_hot_site_item_tv4",};
	public static final String[] hotSiteIconIds = {"nv_widget_hot_site_item_icon1","nv_widget_hot_site_item_icon2","nv_widget_hot_site_item_icon3","nv_widget_hot_site_item_icon4",};
	public static final String[] hotSiteIds = {"nv_widget_hot_site_item1","nv_widget_hot_site_item2","nv_widget_hot_site_item3","nv_widget_hot_site_item4",};

	/**
	 * Six category slots, which is why at most six search sites are drawn.
	 */
	public static final String[] categoryItemTextIds = {"widget_category_item_tv1","widget_category_item_tv2","widget_category_item_tv3","widget_category_item_tv4","widget_category_item_tv5","widget_category_item_tv6"};
	
	/**
	 * Delayed redraws scheduled since the last resetUpdateState; it is static so the count
	 * survives the separate provider instances the system creates per broadcast.
	 */
	private static int mLoopUpdateWidgetNum = 0;
	/**
	 * Set while the latest pass drew default icons or empty lists; it also lets a connectivity
	 * broadcast start the update service.
	 */
	private static boolean needReUpdateWidget = false;
	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,int appWidgetId, Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// Stored so requestUpdate, which runs later from the Handler without a Context argument,
		// can send its broadcast.
		Nv2345Application.setContext(context.getApplicationContext());
		final String action = intent.getAction();
		if ("com.android.navi2345.widget.APPWIDGET_UPDATE".equals(action)) {
			Log.w("Launcher_Navi/NvWidgetProvider", "onReceive()--updateWidgets intent=" + intent);
			final AppWidgetManager mgr = AppWidgetManager.getInstance(context);
			// All placed instances of this provider are redrawn, not only ids carried by the
			// intent.
			final int[] widgetIds = mgr.getAppWidgetIds(new ComponentName(context, NvWidgetProvider.class));
			updateWidgets(context, mgr, widgetIds);
		} else {
			boolean isUpdate = PrefData.isTodayPushFlagSet();
			boolean first = PrefData.isTodayPushNotifyOff();
			Log.w("Launcher_Navi/NvWidgetProvider", "onReceive()--DailyUpdateService.startServiceSelf intent=" + intent 
					  +",sNeedReUpdateWidget="+needReUpdateWidget
					  +",alreadyUpdate="+isUpdate
					  +",firstLaunch="+first
					  );
			// The service is considered when a redraw is pending, today's push flag is not set, or
			// isTodayPushNotifyOff returns true, and it starts only for a connectivity-change
			// broadcast while the network is connected.
			if (needReUpdateWidget || !isUpdate || first) {
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					if (NetUtil.isNetworkConnected(context)) {
						DailyUpdateService.startUpdateService(context, false);
					}
				}
			}
		}
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		Nv2345Application.setContext(context.getApplicationContext());
		StringBuilder msg = new StringBuilder().append("updateWidgets()--onUpdate appWidgetIds.length=").append(appWidgetIds.length);
		SitesHolder sites = SitesHolder.getInstance();
		sites.logSizes("NvWidgetProvider.onUpdate",false);
		int numHotSites = sites.getHotSites().size();
		int numSearchSites = sites.getSearchSites().size();
		// When either list is empty the service gets true and no direct redraw happens here, so
		// the widget is drawn later through the update broadcast.
		boolean needUpdate = numHotSites == 0 || numSearchSites == 0;
		DailyUpdateService.startUpdateService(context,needUpdate);
		if(!needUpdate){
			updateWidgets(context,appWidgetManager,appWidgetIds);
		}
		
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	private synchronized void updateWidgets(Context context,AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Any retry still pending is dropped so the delay chain restarts from this pass instead of
        // stacking callbacks.
        sHandler.removeCallbacks(sUpdateRun);
		for (int i = 0; i < hotSiteTextIds.length; i++) {
			hotSiteTextViewIds[i] = DateResourceUtils.getResourceId(hotSiteTextIds[i], "id");
		}
		for (int i = 0; i < hotSiteIconIds.length; i++) {
			hotSiteIconViewIds[i] = DateResourceUtils.getResourceId(hotSiteIconIds[i], "id");
		}
		for (int i = 0; i < hotSiteIds.length; i++) {
			hotSiteViewIds[i] = DateResourceUtils.getResourceId(hotSiteIds[i], "id");
		}
		for (int i = 0; i < categoryItemTextIds.length; i++) {
			categoryTextViewIds[i] = DateResourceUtils.getResourceId(categoryItemTextIds[i], "id");
		}
		
        SitesHolder sites = SitesHolder.getInstance();
        List<GridItemInfo> hotSitesData = sites.getHotSites();
		int size = hotSitesData.size();
        List<GridItemInfo> categorysData = sites.getSearchSites();
        int categorysDataNum = categorysData.size();
        sites.logSizes("NvWidgetProvider.updateWidgets",false);
		
		// Caps give five rows of four hot sites and six categories; for example 23 hot sites and 4
		// categories draw 20 and 4.
		int numHotSites = size > 20 ? 20 : size;
		int numSearchSites = categorysDataNum > 6 ? 6 : categorysDataNum;
		String msg = "updateWidgets()--hotSitesDataNum="+hotSitesData.size()+",categorysDataNum="+categorysData.size();
		final int N = appWidgetIds.length;

		Resources resources = context.getResources();
		final int GRID_DRAWER_WIDGET_HOT_SITE_ICON_WIDTH = (int)resources.getDimension(DateResourceUtils.getResourceId("nv_widget_hot_site_item_icon_width", "dimen"));
		RemoteViews rv;

		boolean isUseDefaultIcon = false;//是否重新加载图片
		// An empty list triggers a reparse of cached data and marks the pass for a retry; the
		// counts drawn in this pass were already taken before the reparse.
		if(size == 0 || categorysDataNum == 0){
			ApiResponseFactory.parseCachedData();
			isUseDefaultIcon = true;
		}
		for (int i = 0; i < N; i++) {
			// 每个widget的PendingIntent请求码序号，网站和分类连续编号
			int requestIndex = 0;
			rv = new RemoteViews(context.getPackageName(),DateResourceUtils.getResourceId("nv2345_widget_layout", "layout"));
        	// Empties the container so it holds only the rows added in this pass.
        	rv.removeAllViews(DateResourceUtils.getResourceId("nv2345_widget_websites_layout", "id"));
        	// The cover view stays visible only when there are no hot sites and no categories.
        	if(numHotSites !=0 || numSearchSites !=0){
        		rv.setViewVisibility(DateResourceUtils.getResourceId("nv2345_widget_cover_view", "id"), View.GONE);
        	}
			//---网站导航---
        	RemoteViews hotSiteRemoteViews = new RemoteViews(context.getPackageName(),DateResourceUtils.getResourceId("nv2345_widget_hot_site_line", "layout"));
			for (int j = 0; j < numHotSites; j++) {
				try{
				int num = j%4;
				// Every fourth site starts a new row, with a distinct layout for the first; for
				// j=5, num is 1, so the site fills the second cell of the row created at j=4. The
				// row is attached before its cells are set, and the later setters still reach it
				// because rv is only sent by updateAppWidget.
				if(num == 0){
					if(j==0){
						hotSiteRemoteViews = new RemoteViews(context.getPackageName(),DateResourceUtils.getResourceId("nv2345_widget_hot_site_first_line", "layout"));
					}else{
						hotSiteRemoteViews = new RemoteViews(context.getPackageName(),DateResourceUtils.getResourceId("nv2345_widget_hot_site_line", "layout"));
					}
					rv.addView(DateResourceUtils.getResourceId("nv2345_widget_websites_layout", "id"), hotSiteRemoteViews);
				}
				GridItemInfo siteInfo = hotSitesData.get(j);
				Bitmap iconBmp = siteInfo.getIcon();
				String name = siteInfo.getName();
				String url = siteInfo.getUrl();
				String iconUrl = siteInfo.getIconUrl();
				// 名称颜色
				int nameColor = siteInfo.getNameColor();
				boolean hasNameColor = nameColor != 0;
				// An icon loaded from iconUrl replaces the one stored on the item and is saved
				// back to it.
				Bitmap urlBmp = IconLoader.loadBitmap(iconUrl);
				if(urlBmp != null){
					siteInfo.setIcon(urlBmp);
					iconBmp = urlBmp;
				}
				// With no icon at all, a bundled drawable is chosen from SiteIcons by type and
				// name, and the pass is marked so a retry follows.
				if(iconBmp == null){
					//判断whether显示不显示要延迟重新画一遍的
					if(!isUseDefaultIcon){
						isUseDefaultIcon=true;
					}
					// The icon preload is requested only while drawing the first widget, not once
					// per instance.
					if(i==0 && isUseDefaultIcon)siteInfo.preloadIcon();
					int defaultIconId = SiteIcons.getIconResource(siteInfo.getType(), name);
					iconBmp = BitmapFactory.decodeResource(resources, defaultIconId);
				}else{
					// Only loaded or stored icons are scaled to the square icon dimension; bundled
					// defaults are drawn as decoded.
					iconBmp = BitmapUtils.scaleBitmap(iconBmp, GRID_DRAWER_WIDGET_HOT_SITE_ICON_WIDTH,GRID_DRAWER_WIDGET_HOT_SITE_ICON_WIDTH);
				}
				new StringBuilder("updateWidgets name=")
						.append(name).append(",url=").append(url).append(",iconUrl=")
						.append(iconUrl).append(",urlBmp=").append(urlBmp).append(",icon=")
						.append(iconBmp).append(",info.getIcon()=").append(siteInfo.getIcon()).toString();
				Intent intent = new Intent();
        		intent.setAction("com.android.navi2345.widget.SITE");
        		intent.putExtra("u", url);
        		intent.putExtra("statistics_type", "nv1_1_");
        		// Each cell gets its own request code so its PendingIntent stays separate; intents
        		// that differ only in extras would otherwise resolve to one PendingIntent whose
        		// extras FLAG_UPDATE_CURRENT overwrites.
        		int requestCode = SitesHolder.adjustOffset(0, requestIndex);
        		intent.putExtra("widgetRequestCode", requestCode);
        		// A tap sends the SITE broadcast carrying the url under "u" and a statistics tag.
        		PendingIntent hotApp = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        		requestIndex++;
			
				hotSiteRemoteViews.setTextViewText(hotSiteTextViewIds[num], name);
				if(hasNameColor){
					try{
						hotSiteRemoteViews.setTextColor(hotSiteTextViewIds[num], nameColor);
					}catch(Exception e){
						Log.e("Launcher_Navi/NvWidgetProvider","updateWidgets nameColor="+nameColor);
						e.printStackTrace();
					}
				}
				hotSiteRemoteViews.setImageViewBitmap(hotSiteIconViewIds[num], iconBmp);
        		hotSiteRemoteViews.setOnClickPendingIntent(hotSiteViewIds[num], hotApp);

 			 }catch(Exception e) {
        			// Any failure stops filling hot sites for this widget, keeps the rows already
        			// added, and logs the stored site JSON.
        			e.printStackTrace();
        			PrefData dp = PrefData.getInstance();
        			String jsonData = dp.getSiteData();
        			Log.e("Launcher_Navi/NvWidgetProvider","updateWidgets hot sites items update fail:json data:" + jsonData);
        			sites.logSizes("NvWidgetProvider.updateWidgets",true);
        			break;
				}
				
			}
			// Every category shares this single line layout, which is added to the widget only if
			// at least one category exists.
			RemoteViews categoryRemoteViews = new RemoteViews(context.getPackageName(), DateResourceUtils.getResourceId("nv2345_widget_category_line", "layout"));
			
			for (int k = 0; k < numSearchSites; k++) {
				try{
	   			GridItemInfo categoryItem = categorysData.get(k);  			
	   			String name = categoryItem.getName();
				String url = categoryItem.getUrl();
				int nameColor = categoryItem.getNameColor();
				boolean hasNameColor = nameColor != 0;
	   			Intent categoryIntent = new Intent();
	   			categoryIntent.setAction("com.android.navi2345.widget.SITE");
	   			categoryIntent.putExtra("u", url);
	   			categoryIntent.putExtra("statistics_type", "nv1_2_");
	   			int requestCode = SitesHolder.adjustOffset(0, requestIndex);
				categoryIntent.putExtra("widgetRequestCode", requestCode);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context,requestCode, categoryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				requestIndex++;
				categoryRemoteViews.setTextViewText(categoryTextViewIds[k], name);
				if(hasNameColor){
					try{
						categoryRemoteViews.setTextColor(categoryTextViewIds[k], nameColor);
					}catch(Exception e){
						Log.e("Launcher_Navi/NvWidgetProvider","onUpdate nameColor="+nameColor);
						e.printStackTrace();
						// After a failed color set the text falls back to -0x1, which as an ARGB
						// int is 0xFFFFFFFF, opaque white.
						categoryRemoteViews.setTextColor(categoryTextViewIds[k], -0x1);
					}
				}
   				categoryRemoteViews.setOnClickPendingIntent(categoryTextViewIds[k], pendingIntent);
	   			}catch(Exception e) {
	        			// As with hot sites, a failure ends the category loop for this widget and
	        			// logs the stored JSON.
	        			e.printStackTrace();
	        			PrefData dp = PrefData.getInstance();
	        			String jsonData = dp.getSiteData();
	        			Log.e("Launcher_Navi/NvWidgetProvider","updateWidgets category items update fail:json data:" + jsonData);
	        			sites.logSizes("NvWidgetProvider.updateWidgets",true);
	        			break;
				}
			}
            if(numSearchSites !=0){//1个都没有不显示
            	rv.addView(DateResourceUtils.getResourceId("nv2345_widget_websites_layout", "id"), categoryRemoteViews);
            }
            String apiTag = "appWidgetManager.updateWidgets["+i+"]";
			// The finished tree replaces everything the widget showed before.
			appWidgetManager.updateAppWidget(appWidgetIds[i], rv);
		}
		Log.w("Launcher_Navi/NvWidgetProvider","updateWidgets isUseDefaultIcon="+isUseDefaultIcon
				+",mLoopUpdateWidgetNum="+mLoopUpdateWidgetNum
				+",needReUpdateWidget="+needReUpdateWidget
				+", this="+this
				);
        //使用了默认图标或没有数据时，延迟再更新
        if(isUseDefaultIcon || size==0 || categorysDataNum == 0){
        	// Up to six delayed redraws follow: while ImageLoader is loading, the first waits 300
        	// ms, the sixth 2000 ms and the others 800 ms, otherwise 200 ms. For example three
        	// loading passes in a row post at 300, 800 and 800 ms.
        	needReUpdateWidget = true;
            if(mLoopUpdateWidgetNum < 6){
            	mLoopUpdateWidgetNum ++;
            	if(ImageLoader.isLoading()){
            		if(mLoopUpdateWidgetNum == 1){
            			sHandler.postDelayed(sUpdateRun,300);
            		}else if(mLoopUpdateWidgetNum == 6){
            			sHandler.postDelayed(sUpdateRun,2000);//注意刷开始6次后如果还没加载到 再来个
            		}else{
            			sHandler.postDelayed(sUpdateRun,800);
            		}
            	}else{
                    sHandler.postDelayed(sUpdateRun,200);
            	}
            }else if(needReUpdateWidget && mLoopUpdateWidgetNum >= 6){
            	// Once six retries are used, each further incomplete pass asks DailyUpdateService
            	// for a delayed update instead of posting to the Handler.
            	Log.e("Launcher_Navi/NvWidgetProvider","updateWidgets startServiceSelf delay 1 hour update!");
                DailyUpdateService.startDelayedUpdate(context);
            }
        }else{
			// A complete pass clears the flag but leaves the retry count, which only
			// resetUpdateState zeroes.
			needReUpdateWidget = false;
        }
	}
    /**
     * One shared instance, so removeCallbacks in updateWidgets cancels exactly what was posted.
     */
    static Runnable sUpdateRun = new UpdateRunnable();
	/**
	 * Built without a Looper argument, so it posts to the looper of the thread that first
	 * initializes this class.
	 */
	private static Handler sHandler = new Handler();

    /**
     * Redraws go through a broadcast because updateWidgets needs a Context and an
     * AppWidgetManager. Nothing happens when no Context has been stored.
     */
    public static void requestUpdate(){
        Intent updateIntent = new Intent();
        updateIntent.setAction("com.android.navi2345.widget.APPWIDGET_UPDATE");
        if(Nv2345Application.hasContext()){
            Nv2345Application.getContext().sendBroadcast(updateIntent);
        }
    }
    /**
     * These arrays are filled by name lookup at the start of each updateWidgets pass.
     */
    public int hotSiteTextViewIds[] = new int[hotSiteTextIds.length];
	public int hotSiteIconViewIds[] = new int[hotSiteIconIds.length];
	public int hotSiteViewIds[] = new int[hotSiteIds.length];
	public int categoryTextViewIds[] = new int[categoryItemTextIds.length];

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);

	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	/**
	 * Clearing both values gives a later incomplete pass the full six-step retry schedule again.
	 */
	public static void resetUpdateState() {
		mLoopUpdateWidgetNum = 0;
	    needReUpdateWidget = false;
	}

}
