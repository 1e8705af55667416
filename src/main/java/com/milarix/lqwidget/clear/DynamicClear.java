/*
 * A desktop widget that shows memory use as a radial ring with a percent label, and on click kills
 * running tasks and plays an animation chain before showing a summary toast. clean() runs only in
 * the default state: it snapshots the task list and usable memory, kills tasks, then starts a
 * forward flip. That flip's stop starts the fan scan, the scan's stop starts a reverse flip, and
 * the reverse flip's stop starts the clean animation, whose text sequence resets the state and
 * shows the toast. mState blocks new cleans until that chain ends. The task listener keeps the
 * ring and label current between cleans.
 */
package com.milarix.lqwidget.clear;

import android.content.Context;
import android.content.res.Resources;

import com.android.launcher2345.R;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.milarix.launcher.lqwidget.BaseWidget;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcher.lqwidget.WidgetInfo;
import com.milarix.launcher.taskkiller.RunningTaskInfo;
import com.milarix.launcher.taskkiller.TaskKillerListener;
import com.milarix.launcher.taskkiller.TaskKillerManager;
import com.milarix.launcher.taskkiller.TaskKillerUtils;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.desktopsetting.DesktopSettings;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.utils.ToastUtils;
import com.milarix.launcherframework.views.PageIndicator;
import com.milarix.launcherframework.views.Workspace;
import com.milarix.launcherframework.views.hotseat.AbsHotSeat;
import com.milarix.uiengine.actions.base.Action;
import com.milarix.uiengine.actions.base.Action.ActionListener;
import com.milarix.uiengine.actions.base.TweenAction;
import com.milarix.uiengine.actions.base.TweenListener;
import com.milarix.uiengine.actions.ease.EaseAction;
import com.milarix.uiengine.actions.interval.ProgressAction;
import com.milarix.uiengine.actions.interval.ReverseAction;
import com.milarix.uiengine.actions.interval.RotateAction;
import com.milarix.uiengine.actions.interval.DelayTimeAction;
import com.milarix.uiengine.actions.interval.SequenceAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.ClickEvent;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.interpolator.Interpolator;
import com.milarix.uiengine.interpolator.InterpolatorFactory;
import com.milarix.uiengine.nodes.ContainerNode;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.ProgressRadial;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.utils.EventObserver;
import com.milarix.uiengine.widgets.draglayer.DragLayer;
import com.milarix.uiengine.widgets.textlabels.TextLabel;

import java.util.ArrayList;

public class DynamicClear extends BaseWidget implements ClickListener
{
	/************************关于内存更新相关函数*************************/
	//内存更新监听
	private TaskKillerListener mTaskKillerListener = new TaskKillerListener() {
		@Override
		public void onTaskUpdate()
		{			
			int memoryPercent = getMemoryPercent();			
			mProgressRadial.setPercent(memoryPercent);
			mTextTTF.setText(getMemoryPercentString(memoryPercent));
		}
	};
	//获得整形的百分比
	private int getMemoryPercent()
    {
		mTotalMemoryValue = mTaskKillerManager.getTotalMemory();
		mUseAbleMemoryValue = mTaskKillerManager.getUseableMemory();
		// Percent of memory in use, computed in long arithmetic: total 2000 and usable 500 give
		// 100 - 50000 / 2000 = 75. A total of zero throws ArithmeticException.
		int percent = (int)(100 - mUseAbleMemoryValue * 100 / mTotalMemoryValue);	
		
		return percent;
    }
	//获得中间字符串
	private String getMemoryPercentString(int value)
    {
		return value + "%";
		
    }
	
	/************************关于帧动画相关函数，以及变量*************************/
	final private String bg_name = "icon_bg";//背景
	/**
	 * The strings in these fields are region names looked up in the widget's own atlas folder by
	 * loadResource.
	 */
	final private String brush_name = "Clear_progress_bottom";//毛刷
	final private String progress_name = "Clear_progress_top";//进度条
	final private String radar_name = "fengshan";//风扇
	final private String laji_nameString = "top";//垃圾桶

	/**
	 * Only STATE_DEFALUT lets clean() start; every other state means an animation is still
	 * running.
	 */
	final private int STATE_DEFALUT = 0;//默认状态
	final private int STATE_SCANNING = 1;//正在扫描状态
	final private int STATE_FLIPING  = 2;//翻转中的状态
	final private int STATE_CLEAN = 3; //正在清理

	private TaskKillerManager mTaskKillerManager;
	private Rect2 mIconRect;
	private Rect2 mTitleRect;
	private WidgetInfo mInfo;

    protected Node mShadowBackground;
    /**
     * Registered in the constructor for the "icon_shadow" setting, so the shadow follows that
     * setting while the widget lives.
     */
    private EventObserver mSettingsChangeObserver = new EventObserver () 
	{
		@Override
		public void onReceive (Object userObject) 
		{
			setIconShadowVisible();
		}
	};
	
	private Sprite mBgSprite;//背景图片
	private Sprite mBrushSprite;//毛刷图片
	private Sprite mLajiSprite;//垃圾桶图片
	private Sprite mShanxingSprite;
	private Sprite mProgressSprite;//进度条图片
	
	/**
	 * Front face of the flip: the brush, the progress ring and the percent label.
	 */
	private ContainerNode mCleanNode;
	/**
	 * Back face of the flip: the fan sprite and the "top" sprite.
	 */
	private ContainerNode mRadarNode;
	private Node mIconView;
		
	private int mState;//记录当先运行程序时的状态
	private Interpolator mFlipActionInterpolator;
	final private float FLIP_ACTION_DURATION = 0.4f;
	final private float SCAN_ACTION_DURATION = 1.5f;
	final private float CLEAN_ACTION_DURATION = 0.9f;
	final private float DELAY_ACTION_DURATION = 0.15f;
	/**
	 * The fan turns this many degrees in SCAN_ACTION_DURATION, about 8.3 turns in 1.5 s.
	 */
	final private float SCAN_ANGLE = 3000.0f;
	final private float FONT_SIZE = Gdx.graphics.getDensity() * 13;
	final private int FONT_COLOR = 98083071;

	private TextLabel mTextTTF;
	private TextLabel mTitleText;
	private ProgressRadial mProgressRadial;//进度条节点
		
	/**
	 * Filled by clean() before the kill and again by toastShow() after it; getRunningAppNumber()
	 * counts whichever list was read last.
	 */
	private ArrayList<RunningTaskInfo>  mRunningTaskInfo;//给定义清理前的应用信息	
	private int mOldNumber;//保存清理前的应用程序数目
	private long mOldValue;//保存清理前剩余内存值
	private long mCurrentValue;//保存清理率这些剩余内存值
	
	private long mTotalMemoryValue;
	private long mUseAbleMemoryValue;

	/**
	 * True after the "best" toast's first text was shown, so a repeated "1M" result shows the
	 * second text instead.
	 */
	private boolean isRepet = false;//避免重复弹出优化至最佳状态
	
	/**
	 * 动态清理构造函数
	 * */
	public DynamicClear(WidgetInfo info, float width, float height, Rect2 iconRect, Rect2 titleRect)
	{
		super();

		setSize (width,height);

		mIconRect = iconRect;
		mTitleRect = titleRect;
		// mInfo must be set before loadResource, which reads its package name and resource folder.
		mInfo = info;
		
		// 加载帧动画图片资源
		loadResource();

		// Both faces take the background's size, so they stack exactly over it inside mIconView.
		mCleanNode = new ContainerNode();
		mCleanNode.setSize(mBgSprite.getSize());
		mCleanNode.addChild(mBrushSprite);

		mRadarNode = new ContainerNode();
		mRadarNode.setSize(mBgSprite.getSize());
		mRadarNode.addChild(mShanxingSprite);
		mRadarNode.addChild(mLajiSprite);

		mIconView = new Node();
		mIconView.setSize(mBgSprite.getSize());
		// 转为左上角坐标系
		mIconView.setPosition (mIconRect.left, getHeight () - mIconRect.top - mIconRect.height);		
	    // Scales the icon so the background's width matches the rect's: a 96-wide rect over a
	    // 192-wide image gives 0.5.
	    mIconView.setScale (mIconRect.width / mBgSprite.getWidth());
	    addChild(mIconView);

	    mIconView.addChild(mBgSprite);
	    mIconView.addChild(mCleanNode);
	    mIconView.addChild(mRadarNode);

	    // Hides the back face so only the front face shows at rest.
	    setState(STATE_DEFALUT);
		
		mFlipActionInterpolator = InterpolatorFactory.create(InterpolatorFactory.DECELERATE);
		// 内存管理器建立
		mTaskKillerManager = TaskKillerManager.getInstance();
		// Must be matched by removeListener in dispose, or the manager keeps calling into this
		// widget after it is gone.
		mTaskKillerManager.addListener(mTaskKillerListener);

		//进度条
		int memoryPercent = getMemoryPercent();
		mProgressRadial = new ProgressRadial(mProgressSprite);
		mProgressRadial.setPercent(memoryPercent);
		// Offset by half its size, the same placement the sprites get in loadResource, so the ring
		// lines up over the background.
		mProgressRadial.setPosition(mProgressRadial.getWidth() / 2, mProgressRadial.getHeight() / 2);	
		mCleanNode.addChild(mProgressRadial);
				
		mTextTTF = new TextLabel("","GeosansLight.ttf", FONT_SIZE);
		mTextTTF.setColor(Color.valueOf("57cc08"));
		mTextTTF.setSize(FONT_SIZE * 4, FONT_SIZE);
		mTextTTF.setAnchorPoint(0.5f,0.5f);
		mTextTTF.ignoreAnchorPointForPosition(false);
		// With the anchor at 0.5, 0.5, this places the label's centre at the front face's centre.
		mTextTTF.setPosition(mCleanNode.getWidth() / 2, mCleanNode.getHeight() / 2);
		mTextTTF.setTextColor(new Color(FONT_COLOR));
		mTextTTF.setText(getMemoryPercentString(memoryPercent));
		mCleanNode.addChild(mTextTTF);
		this.setOnClickListener(this);
		if (mTitleText == null)
		{
			String name = info.name;

			// 图标标题的颜色 & 大小 & 描边等样式可以在 string.xml中修改
			String textStyle = UIAndroidHelper.getContext().getResources().getString (R.string.lf_app_icon_text_style);
			float fontSize = BitmapUtils.getDefaultFontSize();
			mTitleText = new TextLabel(name, textStyle, fontSize, titleRect.getWidth (), titleRect.getHeight ());
			mTitleText.ignoreAnchorPointForPosition (true);
		}

		// 重新计算图标标题的位置
	    mTitleText.setSize (mTitleRect.width, mTitleRect.height);
	    // Same top-down to bottom-up conversion as the icon position.
	    mTitleText.setPosition (mTitleRect.left, getHeight () - mTitleRect.top - mTitleRect.height);

	    addChild (mTitleText);
	    
		// 增加阴影效果
	    makeShadowBackground ();
	    // Applies the current setting once here, because the observer only reacts to later
	    // changes.
	    setIconShadowVisible ();	    
	    DesktopSettings.registerObserver (this, mSettingsChangeObserver, "icon_shadow", null);
	}	
	/**
	 * The widget as its plug-in makes it for the desktop: as big as the cells it takes, its icon and
	 * title where the desktop's icons have theirs in a cell.
	 */
	public DynamicClear(LQWidgetInfo info, Workspace workspace, AbsHotSeat hotseat, DragLayer dragLayer,
			PageIndicator pageIndicator)
	{
		this(info, info.width, info.height, ((LauncherScene) workspace.getParentNode()).getIconRect(),
				((LauncherScene) workspace.getParentNode()).getTextBounds());
	}
	/**
	 * 加载帧动画的图片资源
	 * */
	private void loadResource()
	{
		// Each sprite is built only when its field is still null, so calling this again reuses the
		// loaded sprites.
		if(mBgSprite == null)
		{
			TextureRegion bgRegion = AtlasResources.getRegion(mInfo.packageName, 
					mInfo.resourceFolder, bg_name);
			// Linear filtering smooths the textures when the icon is scaled down or rotated during
			// the flip.
			bgRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mBgSprite = new Sprite(bgRegion);
			mBgSprite.setPosition(mBgSprite.getWidth() / 2, mBgSprite.getHeight() / 2);
		}
		if (mBrushSprite == null) {
			TextureRegion brushRegion =AtlasResources.getRegion(mInfo.packageName,
					mInfo.resourceFolder,brush_name);
			brushRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mBrushSprite = new Sprite(brushRegion);
			mBrushSprite.setPosition(mBrushSprite.getWidth()/2,mBrushSprite.getHeight()/2);
		}
		if (mShanxingSprite == null) {
			TextureRegion shanxingSpriterRegion =AtlasResources.getRegion(mInfo.packageName,
					mInfo.resourceFolder,radar_name);
			shanxingSpriterRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mShanxingSprite = new Sprite(shanxingSpriterRegion);
			mShanxingSprite.setPosition(mShanxingSprite.getWidth()/2, mShanxingSprite.getHeight()/2);
		}
		if (mLajiSprite == null) {
			TextureRegion lajiSpriteRegion = AtlasResources.getRegion(mInfo.packageName,
					mInfo.resourceFolder, laji_nameString);
			lajiSpriteRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mLajiSprite = new Sprite(lajiSpriteRegion);
			mLajiSprite.setPosition(mLajiSprite.getWidth() / 2, mLajiSprite.getHeight() / 2);
		}
		if (mProgressSprite == null) {
			TextureRegion progressRegion = AtlasResources.getRegion(mInfo.packageName,
					mInfo.resourceFolder, progress_name);
			progressRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mProgressSprite = new Sprite(progressRegion);
			mProgressSprite.setPosition(mProgressSprite.getWidth() / 2, mProgressSprite.getHeight() / 2);
		}				
	}
	/**
	 * 设置状态及对应显示隐藏
	 * 只对显示进行控制
	 * */
	private void setState(int state)
	{
		mState = state;
		if(mState == STATE_SCANNING)
		{
			mRadarNode.setVisible(true);
			mCleanNode.setVisible(false);
		}
		else if(mState == STATE_DEFALUT)
		{
			mRadarNode.setVisible(false);
			mCleanNode.setVisible(true);
		}
		else if(mState == STATE_CLEAN)
		{
			mRadarNode.setVisible(false);
			// Turns the back face 180 degrees about Y as it is hidden, alongside setting the front
			// face visible.
			mRadarNode.rotateYVisual3D(180.0f);
			mCleanNode.setVisible(true);

		}
		else if(mState == STATE_FLIPING)
		{

		}
	}	
	/**
	 * 翻转动画
	 * */
	private void runFlipAction(boolean reverse)
	{
		// Tweens an angle from 0 to 180; the two faces stay 180 degrees apart, so one is always
		// facing front.
		TweenAction tweenAction = TweenAction.create(FLIP_ACTION_DURATION, "", null,
                0.0f, 180.0f, new TweenListener()
                {
                    @Override
                    public void updateTweenAction(float value, String key, Object userObject)
                    {

                        // Faces swap at 90: at 45 the front sits at 45 and shows while the back
                        // sits at 225 hidden; at 120 the front is hidden and the back, at 300,
                        // shows.
                        if (value < 90)
                        {
                        	// Each frame clears the 3D transform and reapplies it from the tween
                        	// value.
                        	mCleanNode.disableTransformVisual3D();
                        	mCleanNode.rotateYVisual3D(value);
                        	mCleanNode.setVisible(true);

                        	mRadarNode.disableTransformVisual3D();
                        	mRadarNode.rotateYVisual3D(180 + value);
                        	mRadarNode.setVisible(false);
                        }
                        else
                        {

                        	mCleanNode.disableTransformVisual3D();
                        	mCleanNode.rotateYVisual3D(value);
                        	mCleanNode.setVisible(false);

                        	mRadarNode.disableTransformVisual3D();
                        	mRadarNode.rotateYVisual3D(180 + value);
                        	mRadarNode.setVisible(true);

                        }
                    }
                });
		// The decelerate interpolator slows the turn toward its end.
		EaseAction interpolationAction = EaseAction.create(tweenAction,mFlipActionInterpolator);
		Action flipAction = null;
		if(reverse)
		{
			// A reverse flip plays the tween from 180 back to 0, bringing the front face back.
			flipAction = ReverseAction.create(interpolationAction);
		}
		else
		{
			flipAction = interpolationAction;
		}
		flipAction.setActionListener(new ActionListener()
		{
			@Override
			public void onActionUpdate(Action action, float t) {
				
			}
			@Override
			public void onActionStop(Action action)
			{
				// On stop, both faces are snapped to their exact end angles and visibilities
				// before the next stage starts.
				if(reverse)
				{

					mCleanNode.disableTransformVisual3D();
					mCleanNode.rotateYVisual3D(0);
					mCleanNode.setVisible(true);

					mRadarNode.disableTransformVisual3D();
					mRadarNode.rotateYVisual3D(180);
					mRadarNode.setVisible(false);
					
					mTotalMemoryValue = mTaskKillerManager.getTotalMemory();
					mUseAbleMemoryValue = mTaskKillerManager.getUseableMemory();					
					// The reverse flip ends the chain's middle: the memory read after the kill
					// becomes the clean animation's end percent.
					runCleanAction(100 - mUseAbleMemoryValue * 100 /mTotalMemoryValue);
				}
				else 
				{					
					mCleanNode.disableTransformVisual3D();
					mCleanNode.rotateYVisual3D(180);
					mCleanNode.setVisible(false);

					mRadarNode.disableTransformVisual3D();		
					mRadarNode.rotateYVisual3D(360);
					mRadarNode.setVisible(true);
					
					// The forward flip ends with the back face showing, so the fan spin is seen.
					runRadarScanAction();
				}
				
			}
			@Override
			public void onActionStart(Action action) {
				
			}
		});
		runAction(flipAction);
		// Set after the flip is queued; since it is not the default state, clicks are ignored
		// during the flip.
		setState(STATE_FLIPING);		
	}
	/**
	 * 旋转动画
	 * */
	private void runRadarScanAction()
	{
		RotateAction rotateAction = RotateAction.create(SCAN_ACTION_DURATION, SCAN_ANGLE);
		Interpolator interpolator = InterpolatorFactory.create(InterpolatorFactory.ACCELERATE_DECELERATE);
		EaseAction scanAction = EaseAction.create(rotateAction,interpolator);
		DelayTimeAction delayTimeAction = DelayTimeAction.create(DELAY_ACTION_DURATION);
		// The short delay after the spin holds the fan still before the reverse flip begins.
		SequenceAction sequenceAction = SequenceAction.create(scanAction, delayTimeAction);
		sequenceAction.setActionListener(new ActionListener()
		{
			@Override
			public void onActionUpdate(Action action, float t) {
			}
			@Override
			public void onActionStop( Action action)
			{				
				runFlipAction(true);	
			}
			@Override
			public void onActionStart(Action action) {
			}
		});
		// Only the fan sprite rotates; the "top" sprite on the same face stays still.
		mShanxingSprite.runAction(sequenceAction);
		setState(STATE_SCANNING);
	}
	/**
	 * 底座扇形和中间进度条，以及进度数字的清除动画
	 * */
	private void runCleanAction(float endPercent)
	{
		// The ring empties to 0 and then fills to the new percent, each step taking
		// CLEAN_ACTION_DURATION.
		ProgressAction action1 = ProgressAction.create(CLEAN_ACTION_DURATION, 0.0f);
		ProgressAction action2 = ProgressAction.create(CLEAN_ACTION_DURATION, endPercent);
		SequenceAction seqAction = SequenceAction.create(action1, action2);
		mProgressRadial.runAction(seqAction);
		TweenListener mTextActionListener = new TweenListener()
        {
            @Override
            public void updateTweenAction(float value, String key, Object userObject)
            {
            	// Truncates the tweened value, so 74.8 shows as "74%".
            	mTextTTF.setText(Integer.toString((int)value) + "%");
            }
        };
		// The label runs the same two steps with the same durations, starting from the ring's
		// percent, so number and ring move in step.
		TweenAction mTextAction1 = TweenAction.create(CLEAN_ACTION_DURATION, "", null,
	                mProgressRadial.getPercent(),0.0f, mTextActionListener);
		TweenAction mTextAction2 = TweenAction.create(CLEAN_ACTION_DURATION, "", null,
                0.0f,endPercent, mTextActionListener);		
		SequenceAction textSequenceAction = SequenceAction.create(mTextAction1, mTextAction2);
		// Only the text sequence has a stop listener; since both sequences last the same time, its
		// end marks the end of the whole chain.
		textSequenceAction.setActionListener(new ActionListener()
		{
			@Override
			public void onActionUpdate(Action action, float t) {
				
			}	
			@Override
			public void onActionStop(Action action)
			{
				// 内存管理清理后用来恢复状态变量
				setState(STATE_DEFALUT);

				// Shown after returning to the default state, so a new clean can start while the
				// toast is up.
				toastShow();
			}	
			@Override
			public void onActionStart(Action action) {
			}
		});
		mTextTTF.runAction(textSequenceAction);
		setState(STATE_CLEAN);	
	}
	/**
	 * 释放动画，及侦听内存监听信息的退出函数
	 * */
	@Override
	public void dispose()
	{
		stopAllActions();
		// The ring runs its own sequence, so it is stopped separately from this node's actions.
		mProgressRadial.stopAllActions();
		mTaskKillerManager.removeListener(mTaskKillerListener);
		// After this the widget must not be cleaned or updated again, since every memory read goes
		// through the manager.
		mTaskKillerManager = null;
		//释放其已经形成的节点
		if(mBgSprite != null)
		{
			mBgSprite.removeFromParent();
			mBgSprite.dispose();
		}
		if(mCleanNode != null)
		{
			mCleanNode.removeFromParent();
			mCleanNode.dispose();
		}
		if(mRadarNode != null)
		{
			mRadarNode.removeFromParent();
			mRadarNode.dispose();
		}
		if(mTextTTF != null)
		{
			mTextTTF.removeFromParent();
			mTextTTF.dispose();
		}
		super.dispose();
	}
	/**
	 * 从后台返回时
	 * */
	@Override
	public void onResume()
	{
		
	}
	/**
	 * 类接口函数
	 * 点击按钮清理
	 * */
	public void clean()
	{
		// Clicks during any animation state do nothing, so a clean cannot overlap a running chain.
		if(mState == STATE_DEFALUT)
		{
			//获得待清理程序的相关信息
			mRunningTaskInfo = mTaskKillerManager.getRunningTasks();
			mOldValue = mTaskKillerManager.getUseableMemory();
			// The old usable memory and app count are taken before the kill; toastShow compares
			// later readings against them.
			mOldNumber = getRunningAppNumber();
			
			mTaskKillerManager.killTasks(0);
			
			runFlipAction(false);
		}
	}

	@Override
	public void onClick (ContainerNode view, ClickEvent event) 
	{
		clean();
	}


	private void setIconShadowVisible ()
	{
		Context context = UIAndroidHelper.getContext();
		if (mShadowBackground != null && context != null)
		{
			mShadowBackground.setVisible (LauncherConfig.isIconShadowEnabled(context));
		}
	}

	protected void makeShadowBackground() 
	{
		Context context = UIAndroidHelper.getContext();
		if (LauncherConfig.isShadowEnabled(context))
		{
	    	TextureRegion mask = AtlasResources.getRegion ("launcher.atlas", "lq_shadow");

	    	if (mask != null) 
	    	{
	    		mShadowBackground = new Sprite (mask);
	    		mShadowBackground.ignoreAnchorPointForPosition (true);
	    		mShadowBackground.setSize (BitmapUtils.getShadowWidth (), BitmapUtils.getShadowHeight ());
	    		// Centred horizontally under the widget and raised by the shadow offset; z-order
	    		// -1 puts it behind the icon.
	    		mShadowBackground.setPosition ((getWidth() - BitmapUtils.getShadowWidth()) / 2F, BitmapUtils.getShadowOffsetY());
	    		addChild (mShadowBackground, -1);
	    	}
	    }
	}

	@Override
    public void setPosition (float x, float y)
	{
		// The given x and y are ignored; the widget is always placed at half its own size.
		super.setPosition(getWidth() / 2F, getHeight() / 2F);
	}

	/**
	 * 信息弹框轻显
	 * */
	private void toastShow()
	{
		Context context = UIAndroidHelper.getContext();
		Resources res = context.getResources ();

		mRunningTaskInfo = mTaskKillerManager.getRunningTasks();
		int currentNumber = getRunningAppNumber();
		// Apps closed: 12 before and 9 after give 3; a negative difference is shown as 0.
		int number = mOldNumber - currentNumber; //程序数目差值

		if (number < 0) {
			number = 0;
		}

		mCurrentValue = mTaskKillerManager.getUseableMemory();
		// Memory freed is the rise in usable memory since clean() took its snapshot.
		long value = mCurrentValue - mOldValue;//内存变化差值

		String string = TaskKillerUtils.formatMemory (value); 

		// A formatted result of "1M" shows the "best" message instead of the count summary.
		if ("1M".equals(string))
		{
			// Consecutive "1M" results alternate to the second text; any other result resets
			// isRepet.
			if (isRepet)
			{
				ToastUtils.showCustomToast (context,
						res.getString(R.string.live_task_killer_clean_up_to_the_best_2),
						0, Gdx.graphics.getHeight() / 6);
			}
			else
			{
				ToastUtils.showCustomToast (context,
						res.getString(R.string.live_task_killer_clean_up_to_the_best_1),
						0, Gdx.graphics.getHeight() / 6);
				isRepet = true;
			}
		}
		else
		{
			ToastUtils.showCustomToast (context,
					res.getString(R.string.live_task_killer_clean_up_1) + number +
					res.getString(R.string.live_task_killer_clean_up_2) + string +
					res.getString(R.string.live_task_killer_clean_up_3),
					0, Gdx.graphics.getHeight() / 6);
			isRepet = false;
		}
	}
	
	public int getRunningAppNumber()
	{
		// Counts the list read last, in clean() before the kill or for the toast after it, and is 0
		// before any clean has run.
		if (null != mRunningTaskInfo) {
			return mRunningTaskInfo.size();
		}		
		return 0;
	}
}
