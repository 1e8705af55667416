/*
 * Keeps one folder view per folder id and animates the current one into and out of a launcher
 * scene. showFolder reuses or builds the cached view and attaches it to the scene. It then grows
 * the view over 0.3 seconds from scale 0.1 at the given start point to full size at the screen
 * centre. hideFolder runs the reverse toward the same remembered point, so it relies on a prior
 * showFolder. The hideAction field lets a later showFolder cancel the detach that a pending hide
 * would otherwise do. Views drop themselves from the cache when disposed.
 */
package com.milarix.dashiconfolder;

import com.badlogic.gdx.Gdx;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.dashbox.FolderDashInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.actions.base.BaseAction;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.actions.interval.ParallelAction;
import com.milarix.uiengine.actions.interval.ScaleToAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;

import java.util.HashMap;

public class DashFolderManager {
    private static DashFolderManager instance;
    /**
     * Cache keyed by folder id; entries leave only through removeFolderView, which
     * DashFolderView.dispose calls.
     */
    private HashMap<Long, DashFolderView> folderViews = new HashMap<Long, DashFolderView>();
    private DashFolderView currentFolderView;
    /**
     * Start point from the last showFolder; hideFolder shrinks the view back to it.
     */
    private float startX;
    private float startY;
    /**
     * The hide action that may still detach the current view; cleared when a folder is shown.
     */
    private ParallelAction hideAction;

    private DashFolderManager() {
    }

    /**
     * 单例模式
     */
    public static DashFolderManager getInstance() {
        if (instance == null) {
            instance = new DashFolderManager();
        }
        return instance;
    }

    /**
     * 展开文件夹
     * @param folderInfo 文件夹
     * @param scene 启动器场景
     * @param startX 起始x坐标
     * @param startY 起始y坐标
     */
    public void showFolder(
            final FolderDashInfo folderInfo, final LauncherScene scene,
            float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        // Clearing the pending hide makes that hide's stop handler keep the view attached when
        // this call reopens the same view.
        hideAction = null;

        currentFolderView = folderViews.get(folderInfo.id);

        // 创建文件夹视图
        if (currentFolderView == null) {
            // The new view is sized to the whole screen by getFolderSize, and its icon list is
            // filled by setFolderInfo right after construction. New or cached, the view is then
            // detached from any old parent and added to the scene at scale 0.1 at the start point.
            currentFolderView = new DashFolderView(getFolderSize(), scene, folderInfo);
            currentFolderView.setFolderInfo(folderInfo);
            currentFolderView.setAnchorPoint(0.5f, 0.5f);
            currentFolderView.ignoreAnchorPointForPosition(false);
            // 保存视图，使用folder的id做key
            folderViews.put(folderInfo.id, currentFolderView);
        }

        // 从父节点移除
        currentFolderView.removeFromParent();
        // 添加到场景
        scene.addChild(currentFolderView);

        // 设置缩放
        currentFolderView.setScale(0.1f);

        // 设置位置
        currentFolderView.setPosition(startX, startY);

        // Screen halves use integer division, so a 1080 by 1920 screen targets (540, 960); from
        // the start scale of 0.1, the view grows tenfold in 0.3 seconds.
        ScaleToAction scaleToAction = ScaleToAction.create(0.3f, 1);
        MoveToAction moveAction = MoveToAction.create(0.3f,
                Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
        ParallelAction parallelAction = ParallelAction.create(scaleToAction, moveAction);
        parallelAction.addListener(new BaseAction.ActionListener() {
            @Override
            public void onActionUpdate(BaseAction arg0, float arg1) {
                // do nothing
            }

            @Override
            public void onActionStart(BaseAction arg0) {
                // do nothing
            }

            @Override
            public void onActionStop(BaseAction arg0) {
                // The snap to the centre at scale 1 is posted to the Gdx thread and reads the
                // currentFolderView field when it runs, not a view captured by this call.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        currentFolderView.setPosition(Gdx.graphics.getWidth() / 2,
                                Gdx.graphics.getHeight() / 2);
                        currentFolderView.setScale(1);
                    }
                });
            }
        });
        // Stopping earlier actions, such as a running hide, keeps two animations from moving the
        // view at once.
        currentFolderView.stopAllActions();
        currentFolderView.runAction(parallelAction);

        // Passes the folder's own id and state 1 to the SDK after the animation has been started.
        LauncherSdkWrapper.updateAppState(UIAndroidHelper.getContext(), folderInfo.getFolder().getId(), 1);
    }

    /**
     * 当前文件夹是否显示
     */
    public boolean isShowing() {
        // Showing means the current view has a parent; hideFolder detaches only after its
        // animation stops, so this stays true during the shrink.
        return currentFolderView != null && currentFolderView.getParentNode() != null;
    }

	
    /**
     * 隐藏文件夹
     */
    public void hideFolder() {
        ScaleToAction scaleToAction = ScaleToAction.create(0.3f, 0.1f);
        MoveToAction moveAction = MoveToAction.create(0.3f, startX, startY);
        final ParallelAction parallelAction = ParallelAction.create(scaleToAction, moveAction);
        // Captured now because currentFolderView may point to another view by the time the
        // animation stops.
        final DashFolderView hidingView = currentFolderView;
        // A later hideFolder replaces this value and showFolder clears it, which the stop handler
        // checks.
        hideAction = parallelAction;
        parallelAction.addListener(new BaseAction.ActionListener() {
            @Override
            public void onActionUpdate(BaseAction arg0, float arg1) {
                // do nothing
            }

            @Override
            public void onActionStart(BaseAction arg0) {
                // do nothing
            }

            @Override
            public void onActionStop(BaseAction arg0) {
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        // Detaches if another folder has since become current, or if no later show
                        // or hide has replaced this action. If showFolder reopened this same view,
                        // hideAction is null and the view stays.
                        if (hidingView != currentFolderView || hideAction == parallelAction) {
                            hidingView.removeFromParent();
                        }
                    }
                });
            }
        });
        // currentFolderView is dereferenced here, so a showFolder must come first.
        currentFolderView.stopAllActions();
        currentFolderView.runAction(parallelAction);
    }

    public float[] getFolderSize() {
        // Full screen width and height, so a folder view covers the whole screen, for example 1080
        // by 1920.
        float[] wh = {Gdx.graphics.getWidth(), Gdx.graphics.getHeight()};
        return wh;
    }

    public DashFolderView getCurrentFolderView() {
        return currentFolderView;
    }

    public void removeFolderView(long id) {
        // Only drops the cache entry; the view itself is not detached here.
        folderViews.remove(id);
    }
}
