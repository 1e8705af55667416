/*
 * Shows an app's details in a translucent dialog and lets the user download or install it, then
 * closes the activity. onCreate looks for the app in three places: first the serialized "app"
 * extra, then the cache by the "appId" extra, and finally AppManager, which answers later through
 * onLoaded or onErr. If the app is already downloaded or installed, the screen closes at once.
 * Otherwise showStubDialog builds the views, and onResume calls refreshViews, which posts the
 * filling of those views and the wiring of clicks through the handler. Every dismissal of the
 * dialog finishes the activity, and dismissAndFinish is the shared way out.
 */
package com.melrelix.live.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.NetworkUtil;
import com.melrelix.live.common.util.ResourceUtil;
import com.melrelix.live.common.util.StringUtils;
import com.melrelix.live.store.StoreCallbacks;
import com.melrelix.live.store.logic.AppCacheManager;
import com.melrelix.live.store.logic.AppManager;
import com.melrelix.live.store.logic.DownloadTaskManager;
import com.melrelix.live.store.module.AppInfo;

import java.util.Date;

/**
 * As the OnModuleListener passed to getAppDetail, this activity receives the fetched details in
 * onLoaded, or the lack of them in onErr.
 */
public class AppStubDetailActivity extends Activity implements View.OnClickListener, StoreCallbacks.OnModuleListener{

	/**
	 * Stays null until the intent, the cache or onLoaded supplies it; refreshViews does nothing
	 * while it is null.
	 */
	private AppInfo app = null;
	private Context appContext;
	
	// 页面元素
	private View rootView;			// 展示页面 根view
	private FrameLayout contentFrame;		// 整个框架 父框架
	private LinearLayout iconLayout;	// icon 框架
	private RelativeLayout detailLayout;	// 词条层
	private AsyncImageView iconView;		// 图标
	private TextView nameView;		// 名称
	private RatingBar ratingBar;		// 分级
	private TextView sizeView;		// 体积
	private TextView downCountView;		// 下载次数
	private TextView introView;		// 介绍
	private Button cancelButton;	// 取消按钮
	private Button downloadButton;	// 下载按钮
	
	/**
	 * Set by showStubDialog and nulled after each dismissal, so neither dismissAndFinish nor
	 * onDestroy dismisses it twice.
	 */
	private Dialog dialog;
	/**
	 * Built on the main thread with its looper, so runnables posted here run on the UI thread.
	 */
	private Handler handler;
	
	// for timing
	private long startTime = 0;
	private long endTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		startTime = new Date().getTime();
		logTiming("startTime : "+startTime);
		
		appContext = this;
		
		// 根据传入的参数，构造一个AppInfo
		app = (AppInfo) getIntent().getSerializableExtra("app");

		if (app == null) {
			logTiming("mApp = null : "+startTime);
			
			// AppManager is asked whenever the cache gives nothing, even when this id is empty; in
			// that case the check below finishes the activity anyway.
			String appId = (String) getIntent().getSerializableExtra("appId");
			
			if (!TextUtils.isEmpty(appId)) {
				AppCacheManager appCacheManager = AppCacheManager.getInstance(appContext);
				app = appCacheManager.getApp(appId);
			}

			// from cache  if null then from server
			if (app == null) {
				AppManager appManager = AppManager.getInstance(this);
				appManager.getAppDetail(appId, this);
			}else{
				DebugLog.error("AppStub", "appId is null in intent");
			}
		}
		
		// When true, the activity closes without ever showing a dialog.
		boolean fini = false;
		//没有查询到应用信息
		// An app asked of the server by its id comes later, through onLoaded, which shows its dialog.
		if(app == null && TextUtils.isEmpty((String) getIntent().getSerializableExtra("appId"))){
			logTiming("mApp === null : "+startTime);
			
			fini = true;
		}else if(app != null){
			// 展示app
			
			int code = AppManager.getInstance(appContext).getStatus(app).statusCode;
			
			logTiming(app.getName()+" code=: " + code + "/"+(code == 3?"未安装，已下载":( 
					(code == 4)?"已安装":"?")));
			
			if(code == 4){
				fini = true;
			}else if(code == 3){
				AppManager.getInstance(appContext).installApp(app.getLocalPath());
				fini = true;
			}else{
				fini = false;
			}
		}
		
		// fini means there is nothing to show: there is no app and none is asked of the server, it is
		// already installed, or its install was just started.
		if(fini){
			dismissAndFinish(true, null);
		}else{
			logTiming("mApp != null : " + app);

			// Must come before onResume, because refreshViews posts its work to this handler.
			initHandler();		
			//on ui thread
			if(app != null){
				showStubDialog();
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refills the views on every resume; this is a no-op while the app is still being fetched.
		refreshViews(2);
	}	
	
	private void initHandler(){
		// handleMessage only passes on to super; the handler is used purely for post().
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}			
		};
	}
		
	//显示STUB   对话框
	private void showStubDialog(){
		LayoutInflater inflate = LayoutInflater.from(appContext);
		// Layout, view ids and style are all resolved by name at runtime through ResourceUtil
		// rather than through generated R constants.
		rootView = inflate.inflate(ResourceUtil.getResourceId(appContext, "layout", "nq_appstub_detail"), null);
		contentFrame = (FrameLayout)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "fl_parent"));
		iconLayout = (LinearLayout)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "ll_icon"));
		detailLayout = (RelativeLayout)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "rl_detail"));

        iconView = (AsyncImageView)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "iv_icon"));
        nameView = (TextView)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "tv_name"));
        ratingBar = (RatingBar)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "rb_rate"));
        downCountView = (TextView)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "tv_downcount"));
        sizeView = (TextView)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "tv_size"));
        introView  = (TextView)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "tv_intro"));
        cancelButton = (Button)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "btn_cancel"));
        downloadButton = (Button)rootView.findViewById(ResourceUtil.getResourceId(getApplication(), "id", "btn_download"));
        
        dialog = new Dialog(this, ResourceUtil.getResourceId(this, "style", "translucent"));
        dialog.setContentView(rootView);
        // A tap outside the window cancels the dialog, and the dismiss listener then finishes the
        // activity.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				AppStubDetailActivity.this.finish();
			}
		});
        
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        	@Override
        	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        		if(keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK){
        			AppStubDetailActivity.this.dismissAndFinish(true, null);
        		}
        		// Returning false lets the key continue to its default handling once the dialog
        		// has been closed.
        		return false;
        	}
        });
        
        dialog.show();

	}
	
	//加载默认显示
	//根据数据结果刷新界面元素的显示
	private void refreshViews(final int type){
		if(app != null){
			//记录Stub的初始化，等同于开始的展示
			logTiming("updateViews " + (type==1?"LOADING":( 
					(type==2)?"SHOW":"EMPTY")) );			
			// Event 2303 is recorded on each call, so once per resume while the app is known.
			Utility.getInstance(appContext).recordEvent(2, "2303", app.getId(), 0, app.getPackageName()); //type event pos label 0			

			final int intdex = type;
			
			if(handler == null){
				initHandler();			
			}
			// The views filled below are the ones created by showStubDialog, so that method must
			// have run before this post.
			handler.post(new Runnable() {			
				@Override
				public void run() {
					// 更新状态
					 switch (intdex) {
					 	case 1:
					 		// loading
					 		break;
					 	case 2:
					 		iconView.loadImage(app.getIconUrl(), app.getIconPath(), null, ResourceUtil.getResourceId(getApplication(), "drawable", "nq_icon_default"));
			        		nameView.setText(app.getName());
			        		ratingBar.setRating(app.getRate());
			        		downCountView.setText(ResourceUtil.getString(getApplication(), "nq_stub_download_count", app.getDownloadCount()));
			        		sizeView.setText(ResourceUtil.getString(getApplication(), "nq_stub_size", StringUtils.formatFileSize(app.getSize())));
			        		// The introduction text contains HTML tags, so it is parsed into
			        		// styled text rather than shown raw.
			        		introView.setText(Html.fromHtml(app.getIntroduction())); // have html tag

			        		// End
			        		endTime = new Date().getTime();
			        		DebugLog.info("AppStub", "END used "+ (endTime - startTime) );
			        		//点击事件监听
			        		contentFrame.setOnClickListener(AppStubDetailActivity.this);
			        		// Click listeners make the icon and detail areas clickable, so a tap
			        		// inside the card is consumed there instead of reaching fl_parent,
			        		// which would dismiss the dialog.
			        		iconLayout.setOnClickListener(AppStubDetailActivity.this);
			        		detailLayout.setOnClickListener(AppStubDetailActivity.this);
			        		cancelButton.setOnClickListener(AppStubDetailActivity.this);
			        		downloadButton.setOnClickListener(AppStubDetailActivity.this);
			        		iconView.setOnClickListener(AppStubDetailActivity.this);
			        		ResourceUtil.getResourceId(appContext, "id", "ll_icon");
			        		ResourceUtil.getResourceId(appContext, "id", "rl_detail");
					 		break;
					 	default:
					 		break;
					 }
				}
			});
		}
	}
	
	@Override
	public void onClick(View v) {
		
		// Clicks that come too quickly after one another are ignored, so a double tap cannot start
		// two downloads.
		if (StringUtils.isFastClick()) {
			//点击过快
			return;
		}

		int id = v.getId();
		
		// Ids are resolved by name on every click, matching how showStubDialog found the views.
		int fragmentLayout = ResourceUtil.getResourceId(appContext, "id", "fl_parent");
		int cancelId = ResourceUtil.getResourceId(appContext, "id", "btn_cancel");
		int downloadId = ResourceUtil.getResourceId(appContext, "id", "btn_download");
		int iconLay = ResourceUtil.getResourceId(appContext, "id", "ll_icon");
		int detailLay = ResourceUtil.getResourceId(appContext, "id", "rl_detail");

		if (id == cancelId) {
			// 点击取消按钮
			// 取消下载
        	Utility.getInstance(appContext).recordEvent(2, "2305",  app.getId(), 
        			0, "0");			
			dismissAndFinish(true, null);
		}else if (id == downloadId){
			// 点击确定按钮
			// 判断状态
			// 已下载 直接安装
			Utility.getInstance(appContext).recordEvent(2, "2304", app.getId(), app.getId().startsWith("AD_")?1:0, "0");			

			AppManager.DownloadStatus mStatus = AppManager.getInstance(appContext).getStatus(app);
			// -1 and 0 start a fresh download, 1 only shows the in-progress toast, 2 restarts an
			// existing task, and 3 installs the downloaded file.
			switch (mStatus.statusCode) {
			case -1:
			case 0:
				startDownload(0);
				dismissAndFinish(true, null);
				break;
			case 1:
				// 显示下载进度
				dismissAndFinish(true, "nq_in_downloading");
				break;
			case 2:
				startDownload(2);
				dismissAndFinish(true, null);
				break;
			case 3:
				//已经下载 只是未安装
				AppManager.getInstance(appContext).installApp(app.getLocalPath());
				dismissAndFinish(true, null);
			default:
				break;
			}
		}else if (id == detailLay){
			// 什么都不做
		}else if (id == iconLay){
			// 什么都不做
		}else if (id == fragmentLayout){
			// dismiss
			dismissAndFinish(true, null);
		}
	}
	
	// int downType   0 直接下载  2 重新下载
	private void startDownload(int downType){ 
		
		
		// With no network, only a toast is shown; on Wi-Fi the download starts here; on any other
		// connection the choice goes to NetworkAlertActivity.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			// 没有网络
			Utility.getInstance(this).showToast("nq_nonetwork");
		} else if (DeviceInfo.isWifiConnected(appContext)) {
			DebugLog.info("czz", "App[Id=" + app.getId() +
					",intSrcType=" + app.getIntSrcType() +
					",Name=" + app.getName() + ",IconUrl=" + app.getIconUrl() + 
					",ClickType=" + app.getClickType() +
					",DownType=" + app.getDownType() + ",Pkg=" + app.getPackageName() + 
					",UpdateTime=" + app.getUpdateTime() +
					",LocalTime=" + app.getLocalTime() +
					"]");
			Utility.getInstance(appContext).showToast("nq_start_download");
			// Holds the id of the download task; it is broadcast below only when it ends up
			// non-null.
			Long downloadId = 0L;
			
			if (downType == 0) {
				//直接下载
				downloadId = AppManager.getInstance(appContext).downloadApp(app);
			}else{
				//重新下载
				if (2 == downType) {
					DownloadTaskManager  downloadTaskManager = DownloadTaskManager.getInstance(appContext);
					// The existing task is found by its download URL first, then by the app's id
					// if the URL gives no match.
					downloadId = downloadTaskManager.getDownloadIdByUrl((app.getDownloadUrl()));
					if (downloadId == null) {
						//没有查询到任务Id，使用原来的APP id进行查询匹配
						downloadId = downloadTaskManager.getDownloadIdByResId(app.getId());
					}
					downloadTaskManager.restartDownload(downloadId);
					
				}
			}
			
			// Listeners of "appstub_update" receive the task id together with the app.
			if (downloadId != null) {
				Intent i = new Intent();
			    i.setAction("appstub_update");
			    i.putExtra("stub_downid", downloadId);
			    i.putExtra("stub_app", app);
			    appContext.sendBroadcast(i);
			}
		} else {
			// NetworkAlertActivity gets both the app and its id; this screen still closes right
			// afterwards, through the caller's dismissAndFinish.
			Intent intent = new Intent();
			intent.setClass(appContext, NetworkAlertActivity.class);
			intent.setAction("com.melrelix.live.NetworkAlert");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("app", app);
			intent.putExtra("appId", app.getId());
			appContext.startActivity(intent);
		}
	}
		
	/* 关闭对话框，无论成功与失败都需要调用  */
	protected void dismissAndFinish(boolean finish, String toast) {
		
		// toast is the name of a string resource, not text to display; null or empty means no
		// toast.
		if (toast != null && !toast.isEmpty()) {
			// 有提示文字
			DebugLog.info("AppStub", "toast string="+ResourceUtil.getString(appContext, toast) +
					",id="+ResourceUtil.getResourceId(appContext, "string", toast));
			Utility.getInstance(appContext).showToast(toast);
		}
		
		if (finish) {
			if (dialog != null) {
				// Dismissing also fires the dismiss listener, which calls finish() as well.
				dialog.dismiss();
				dialog = null;
			}
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		if (dialog != null) {
			// The listener is removed first so that this teardown dismissal does not call finish()
			// again; dismissing here keeps the dialog's window from outliving the activity.
			dialog.setOnDismissListener(null);
			dialog.dismiss();
			dialog = null;
		}
		super.onDestroy();
	}
	
	private void logTiming(String str){
		// With startTime at 1000 and now at 1250, the log line ends with ":used millsec: 250".
		long now = new Date().getTime();
		long millsec = now - startTime;
		DebugLog.error("AppStub", StringUtils.nullToEmpty(str) + " :used millsec: "+millsec);
	}
	
	
	@Override
	public void onErr() {
		//没有数据
		
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				Utility.getInstance(getApplicationContext()).showToast("nq_detail_no_data");
				finish();
			}
		});
	}

	@Override
	public void onLoaded(AppInfo app) {
		// The fetched app replaces any earlier one; on the main thread its dialog is shown, unless the
		// user has left, and onResume then fills the views. No app is no data.
		if(app == null){
			onErr();
			return;
		}
		this.app = app;
		runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				if(!isFinishing()){
					showStubDialog();
					onResume();
				}
			}
		});
	}
}
