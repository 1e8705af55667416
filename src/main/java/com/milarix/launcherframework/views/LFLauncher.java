/*
 * Abstract Launcher activity that hosts the UI engine. onCreate registers the subclass's
 * statistics logger and prepares bitmaps and the wallpaper helper. It then lets the subclass
 * initialise the engine and create its AbsApplicationListener, adds any extra views, and finally
 * adds the GL surface view built for that listener. The other lifecycle callbacks report to
 * StatisticsLogger. A MAIN intent reaches KeyEventManager as a home key, and onResume can ask the
 * scene to refresh depending on the wallpaper.
 */
package com.milarix.launcherframework.views;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher.sdk10.Launcher;
import com.badlogic.gdx.ApplicationListener;
import com.milarix.launcherframework.keyevent.KeyEventManager;
import com.milarix.launcherframework.log.Statistic;
import com.milarix.launcherframework.log.StatisticsLogger;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.wallpaper.WallpaperHelper;

public abstract class LFLauncher extends Launcher {
	/**
	 * Assigned in onCreate and read on every onResume.
	 */
	protected WallpaperHelper wallpaper = null;
	
	// UI Engine
	protected AbsApplicationListener applicationListener;
	protected View surfaceView;

	@Override
	public ApplicationListener getApplicationListener() {
		// Returns the listener created in onCreate; it is null before that.
		return getLauncherListener();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The volume stream is saved before setup and restored at the end if any setup step
        // changed it.
        int originVolumeStream = getVolumeControlStream();

		// 注册本Launcher的统计数据收集器
		StatisticsLogger.setStatistic(createLogger());

		BitmapUtils.init();

		// 获取壁纸服务
		wallpaper = WallpaperHelper.getInstance();

		// 初始化UI Engine基础
		initEngine();
		
		// 创建UI Engine的ApplicationListener
		applicationListener = createApplicationListener();
		
		// 建立和UI Engine相关的View
		setupExtraViews();
		
		// 初始化
		surfaceView = initializeGLSurfaceViewForLauncher(applicationListener);

		// The listener has to exist before the surface view is built for it. The surface is added
		// after any views from setupExtraViews.
		addContentView(surfaceView, createLayoutParams());
		
        // Guarded because setFitsSystemWindows needs API level 14.
        if (Build.VERSION.SDK_INT >= 14) {
            surfaceView.setSystemUiVisibility(268435456);
            surfaceView.setFitsSystemWindows(true);
        }
        
		StatisticsLogger.logStart((Context) this);
        StatisticsLogger.logStop((Context) this);

        if (originVolumeStream != getVolumeControlStream()) {
            setVolumeControlStream(originVolumeStream);
        }
	}

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Fills the parent in both directions; bottom gravity anchors the surface if it is laid
        // out shorter than the parent.
        lp.gravity = Gravity.BOTTOM;
        return lp;
    }

	protected abstract Statistic createLogger();

    // UI Engine Initiation
	/**
	 * <p>初始化UI Engine基本工作</p>
	 */
	public abstract void initEngine();

    /**
     * Creates meaningful UI Engine ApplicationListener.
     * @return The ApplicationListener returned.
     */
    public abstract AbsApplicationListener createApplicationListener();

	/* Creates UI Engine related views to the Launcher.
	 * @note This method is called from onCreate() before the GL surface view is created.
     */
    protected void setupExtraViews() {
        // do nothing
    }

    /**
     * Gets created ApplicationListener of Launcher.
     * @return The ApplicationListener owned by Launcher.
     */
    public AbsApplicationListener getLauncherListener() {
        return applicationListener;
    }

	/**
	 * The home key pressed while the desktop is in front brings its intent again: the nodes that
	 * follow the key hear it on the engine's thread.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Intent.ACTION_MAIN.equals(intent.getAction())) {
			postRunnable(new Runnable() {
				@Override
				public void run() {
					KeyEventManager.onHomeKey();
				}
			});
		}
	}

    @Override
	protected void onResume() {
		super.onResume();

		// The new resume time is stored before logging, and onPause logs the difference: resumed
		// at 10,000 ms and paused at 12,500 ms gives a cost of 2,500.
		lastResumeTime = System.currentTimeMillis();
        StatisticsLogger.logDuration(this, lastResumeTime);
		StatisticsLogger.logResume(this);

        WallpaperInfo linfo = wallpaper.getWallpaperInfo();
        boolean lnowDynamicWallpaper = (linfo != null);
        // A refresh is posted when a live wallpaper is set now or was set at the previous resume.
        // Because wasDynamicWallpaper starts true, the first resume always refreshes. A static
        // wallpaper both before and now skips it.
        if (lnowDynamicWallpaper || (!lnowDynamicWallpaper && wasDynamicWallpaper)) {
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (mScene != null) {
                        mScene.refresh();
                    }
                }
            });
        }
        wasDynamicWallpaper = lnowDynamicWallpaper;
	}

    @Override
    protected void onPause() {
        super.onPause();

        // Zero only until the first onResume, so a pause before any resume logs no cost.
        if (lastResumeTime != 0) {
            StatisticsLogger.logCost(this, System.currentTimeMillis() - lastResumeTime);
        }

        StatisticsLogger.logPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        StatisticsLogger.logActivityCreate(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        StatisticsLogger.logActivityDestroy(this);
    }

    private long lastResumeTime = 0;
    private boolean wasDynamicWallpaper = true;
}
