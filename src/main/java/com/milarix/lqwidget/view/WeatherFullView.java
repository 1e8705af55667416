/*
 * Runs a full-screen overlay that holds the location selector and, after a tap on its search view,
 * a search list, both drawn over a background layer added behind them. The constructor positions
 * the selector from the weather widget's height and puts the hidden list next to the selector's
 * edge. It also wires clicks, key events and a wallpaper observer. animationToShowSearchView and
 * animationToShowWeatherFullView swap between the selector and the list using fades and a move.
 * The back key and onReceive make the same choice: close the list if it is visible, otherwise
 * return home. Blur resources built in addBlurBackground are released by disposeBlurTexture, which
 * also runs at the end of the dismiss animation.
 */
package com.milarix.lqwidget.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcherframework.keyevent.KeyEventManager;
import com.milarix.launcherframework.wallpaper.WallpaperHelper;
import com.milarix.lqwidget.common.WeatherWidgetConfig;
import com.milarix.uiengine.actions.base.BaseAction;
import com.milarix.uiengine.actions.interval.ClipInAction;
import com.milarix.uiengine.actions.interval.ClipOutAction;
import com.milarix.uiengine.actions.interval.FadeInAction;
import com.milarix.uiengine.actions.interval.FadeOutAction;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.actions.interval.ParallelAction;
import com.milarix.uiengine.actions.interval.SpawnAction;
import com.milarix.uiengine.events.ClickAdapter;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.TouchEvent;
import com.milarix.uiengine.graphics.filter.UIBlurColorFilter;
import com.milarix.uiengine.nodes.ColorLayer;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.RenderTexture;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;
import com.milarix.uiengine.utils.EventObserver;

public class WeatherFullView extends UIView implements EventObserver {

    private LocationSelectedView mLocationSelectedView;
    private SearchListView mListView;
    /**
     * One duration shared by every fade and move between the selector and the list.
     */
    private static float FADE_DURATION = 0.2f;
    private WeatherHSLQWidgetView mWeatherView;
    /**
     * This render texture, the pixmap, the blurred texture and the sprite are owned here from
     * addBlurBackground until disposeBlurTexture releases them; each is null when no blur is
     * built.
     */
    private RenderTexture mRenderTexture;

    /**
     * Black dimming layer, created on the first addBlurBackground call that needs it and reused
     * after that.
     */
    private ColorLayer mBackgroundView;
    
    private Sprite mBlurredSprite;
    private Pixmap mBackgroundBlurPixmap;
    private Texture mBlurredTexture;

    public WeatherFullView(LQWidgetInfo info, WeatherHSLQWidgetView weatherView) {

        enableTouch();
        enableKeypad();
        
        // Registers this view for key events, which reach it through onKeyBackUp.
        KeyEventManager.register(this, this, null);
        
        mWeatherView = weatherView;

        this.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.ignoreAnchorPointForPosition(true);
        this.setPosition(0, 0);

        // add LocationSelectedView
        mLocationSelectedView = new LocationSelectedView(info);
        mLocationSelectedView.setWeatherView(weatherView);
        mLocationSelectedView.setAnchorPoint(0.5f, 0.5f);
        mLocationSelectedView.ignoreAnchorPointForPosition(false);
        // Centered horizontally; vertically it sits half the weather view's height from the screen
        // middle, then moves back by three quarters of the content gap.
        mLocationSelectedView.setPosition(getWidth() / 2, getHeight() / 2 - weatherView.getHeight()/ 2 + WeatherWidgetConfig.sFullViewContentGap * 3 / 4);
        addChild(mLocationSelectedView);
        mLocationSelectedView.setVisible(false);

        // add listView
        mListView = new SearchListView(info);
        mListView.setWeatherView(weatherView);
        mListView.ignoreAnchorPointForPosition(false);
        // Anchored at (0, 1), so the position sets one edge of the list. It starts at the location
        // view's y + height / 2 plus TOP_MARGIN, the same target that
        // animationToShowWeatherFullView moves it back to.
        mListView.setAnchorPoint(0, 1);
        mListView.setPosition(0, mLocationSelectedView.getY() + mLocationSelectedView.getHeight() / 2 + SearchListView.TOP_MARGIN);
        mListView.setVisible(false);
        addChild(mListView);

        mLocationSelectedView.getSearchView().setOnClickListener(new ClickListener() {
            @Override
            public void onClick(UIView node, TouchEvent event) {
                animationToShowSearchView();
            }
        });
        
        this.setOnClickListener(new ClickAdapter() {

            @Override
            public void onClick(UIView node, TouchEvent event) {
                // clicked the area other than the views
                float x = event.getX();
                float y = event.getY();
                
                // The region kept open is the location view's width centered horizontally and the
                // combined weather and location height centered vertically. For example, on a
                // 1080x1920 screen with a location view 900 wide and 600 tall and a weather view
                // 400 tall, it spans x 90 to 990 and y 460 to 1460.
                float startX = (WeatherFullView.this.getWidth() - mLocationSelectedView.getWidth()) / 2;
                float endX = startX + mLocationSelectedView.getWidth();
                float startY = (WeatherFullView.this.getHeight() - mWeatherView.getHeight() - mLocationSelectedView.getHeight()) / 2;
                float endY = mWeatherView.getHeight() + mLocationSelectedView.getHeight() + startY;
                
                // click outside the weatherView
                if ((x < startX || x > endX || y < startY || y > endY) && !mListView.isVisible()) {
                    mWeatherView.returnToHomeScreen();
                }
            }
        });

        // Add a listener
        WallpaperHelper.addObserver(null, new EventObserver() {
            @Override
            public void onReceive(Object userObject) {

                // Every wallpaper event rebuilds the background and passes along whether the
                // wallpaper is dynamic.
                if (WallpaperHelper.getInstance().isDynamicWallpaper()) {
                    addBlurBackground(true);
                } else {
                    addBlurBackground(false);
                }
            }
        }, null);

    }
    
    /**
     * Makes the list visible first so its fade-in can be seen. The weather and location views fade
     * out, and each one hides itself when its own fade ends. In the same duration the list moves
     * to a y equal to the screen height.
     */
    void animationToShowSearchView() {
        mListView.setVisible(true);
        
        FadeOutAction weatherViewFadeOutAction = FadeOutAction.create(FADE_DURATION);
        weatherViewFadeOutAction.setActionListener(new BaseAction.ActionListener() {
            
            @Override
            public void onActionStop(BaseAction action) {
                mWeatherView.setVisible(false);
            }
        });
        
        FadeOutAction locationSelectedViewFadeOutAction = FadeOutAction.create(FADE_DURATION);
        locationSelectedViewFadeOutAction.setActionListener(new BaseAction.ActionListener() {
            
            @Override
            public void onActionStop(BaseAction action) {
                
                mLocationSelectedView.setVisible(false);
            }
        });
        
        mWeatherView.runAction(weatherViewFadeOutAction);
        mLocationSelectedView.runAction(locationSelectedViewFadeOutAction);

        mWeatherView.setVisible(true);
        
        FadeInAction listViewFadeInAction = FadeInAction.create(FADE_DURATION);
        
        // x stays 0; because of the (0, 1) anchor, the list's anchored edge ends at the screen's
        // edge.
        MoveToAction listViewMoveToAction = MoveToAction.create(FADE_DURATION, 0, Gdx.graphics.getHeight());
        
        ParallelAction listViewParallelAction = ParallelAction.create(listViewFadeInAction, listViewMoveToAction);
        mListView.runAction(listViewParallelAction);
    }
    
    public void animationToShowWeatherFullView() {
        
        FadeOutAction listViewFadeInAction = FadeOutAction.create(FADE_DURATION);
        // Targets the same y the constructor gave the list, so a show-and-hide cycle returns it to
        // where it started.
        MoveToAction listViewMoveToAction = MoveToAction.create(FADE_DURATION, 0, mLocationSelectedView.getY() + mLocationSelectedView.getHeight() / 2 + SearchListView.TOP_MARGIN);
        ParallelAction listViewParallelAction = ParallelAction.create(listViewMoveToAction, listViewFadeInAction);
        listViewParallelAction.setActionListener(new BaseAction.ActionListener() {
            
            @Override
            public void onActionStop(BaseAction action) {
                
                mListView.setVisible(false);
                
                // The fade-ins are posted to a later frame on the render thread instead of
                // starting from inside the list action's stop callback.
                Gdx.app.postRunnable(new Runnable() {
                    
                    @Override
                    public void run() {
                        
                        mWeatherView.setVisible(true);
                        
                        FadeInAction weatherViewFadeOutAction = FadeInAction.create(FADE_DURATION);
                        weatherViewFadeOutAction.setActionListener(new BaseAction.ActionListener() {
                            
                            @Override
                            public void onActionStop(BaseAction action) {
                                
                            }
                        });
                        
                        mLocationSelectedView.setVisible(true);
                        
                        FadeInAction locationSelectedViewFadeOutAction = FadeInAction.create(FADE_DURATION);
                        locationSelectedViewFadeOutAction.setActionListener(new BaseAction.ActionListener() {
                            
                            @Override
                            public void onActionStop(BaseAction action) {
                                
                            }
                        });
                        
                        // Clears any action still running on each view, such as a fade-out from
                        // animationToShowSearchView, before its fade-in starts.
                        mWeatherView.stopAllActions();
                        mWeatherView.runAction(weatherViewFadeOutAction);
                        mLocationSelectedView.stopAllActions();
                        mLocationSelectedView.runAction(locationSelectedViewFadeOutAction);
                    }
                });
            }
        });
        
        mListView.stopAllActions();
        mListView.runAction(listViewParallelAction);
    }

    public void playShowLocationSelector() {
        // Posted to the render thread, so the selector becomes visible and starts its
        // clip-and-fade on a later frame; stopAllActions cuts off a dismissal still in progress.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mLocationSelectedView.setVisible(true);
                ClipInAction showLocationWindowAction = ClipInAction
                        .create(0.3f, 2);
                FadeInAction showLocationAlphaAction = FadeInAction.create(0.3f);

                SpawnAction showLocationParallelAction = SpawnAction.create(showLocationWindowAction, showLocationAlphaAction);
                
                mLocationSelectedView.stopAllActions();
                mLocationSelectedView.runAction(showLocationParallelAction);
            }
        });
    }

    /**
     * Clips and fades the selector out together over 0.3. When the action stops, a posted task
     * hides the selector, tells the widget view to return to its normal screen and frees the blur
     * resources.
     */
    public void playDissmissLocationSelector(final WeatherHSLQWidgetView weatherWidgetView) {
        ClipOutAction dismissLocationWindowAction = ClipOutAction
                .create(0.3f, 3);
        FadeOutAction dismissLocationAlphaAction = FadeOutAction.create(0.3f);

        SpawnAction dismissLocationParallelAction = SpawnAction.create(
                dismissLocationWindowAction, dismissLocationAlphaAction);

        dismissLocationParallelAction.setActionListener(new BaseAction.ActionListener() {
            @Override
            public void onActionStop(BaseAction action) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mLocationSelectedView.setVisible(false);
                        weatherWidgetView.animationToNormalScreen();
                        disposeBlurTexture();
                    }
                });
            }
            
            @Override
            public void onActionUpdate(BaseAction action, float t) {
                super.onActionUpdate(action, t);
                
                // Keeps the selector visible on every update until progress equals exactly 1.0,
                // and hides it on that final update.
                if (t == 1.0f) {
                    mLocationSelectedView.setVisible(false);
                } else {
                    mLocationSelectedView.setVisible(true);
                }
            }
        });

        mLocationSelectedView.stopAllActions();
        mLocationSelectedView.runAction(dismissLocationParallelAction);
    }
    
    public LocationSelectedView getLocationSelectedView() {
        return mLocationSelectedView;
    }

    /**
     * Releases each blur resource that exists and sets its field to null, so repeated calls do
     * nothing more and addBlurBackground can rebuild from scratch; the sprite is also detached
     * from this view.
     */
    private void disposeBlurTexture() {
        if (mRenderTexture != null) {
            mRenderTexture.dispose();
            mRenderTexture = null;
        }

        if (mBackgroundBlurPixmap != null) {
            mBackgroundBlurPixmap.dispose();
            mBackgroundBlurPixmap = null;
        }

        if (mBlurredTexture != null) {
            mBlurredTexture.dispose();
            mBlurredTexture = null;
        }

        if (mBlurredSprite != null) {
            mBlurredSprite.removeFromParent();
            mBlurredSprite.dispose();
            mBlurredSprite = null;
        }
    }

    /**
     * Back closes the search list when it is showing, and otherwise returns the widget to the home
     * screen.
     */
    @Override
    public void onKeyBackUp() {
        super.onKeyBackUp();
        
        // If list view is visible, hide it and show the weather and location selected views
        if (mListView.isVisible()) {
            animationToShowWeatherFullView();
        } else {
            mWeatherView.returnToHomeScreen();
        }
    }
    
    /**
     * The first branch shows a full-screen black layer at 0.93 opacity at z-order -1. The second
     * branch captures the scene, blurs it and places the result as a full-screen sprite at z-order
     * -1, behind the other children.
     */
    public void addBlurBackground(boolean dynamicWallpaper) {
        if (Gdx.graphics.getWidth() >= 0 || dynamicWallpaper) {
            if (mBackgroundView == null) {
                mBackgroundView = new ColorLayer(Color.BLACK);
                addChild(mBackgroundView, -1);
            }
            
            mBackgroundView.setOpacity(0.93f);
            mBackgroundView.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            mBackgroundView.ignoreAnchorPointForPosition(true);
            
        } else {
            // Only a layer that is still attached is removed; otherwise the field keeps its layer.
            if (mBackgroundView != null && mBackgroundView.getParentNode() != null) {
                mBackgroundView.removeFromParent();
                mBackgroundView = null;
            }
            
            // dispose texture first
            disposeBlurTexture();
            
            // Requires both this view's parent and its grandparent to exist; the grandparent is
            // the node drawn into the render texture.
            Node parent = getParentNode().getParentNode();
            
            // create new texture
            mRenderTexture = new RenderTexture(parent);
            // Reads the render texture into a pixmap, which the filter then blurs in place before
            // it is wrapped as a texture.
            mBackgroundBlurPixmap = mRenderTexture.toPixmap(true);
            
            UIBlurColorFilter filter = new UIBlurColorFilter(64);
            filter.apply(mBackgroundBlurPixmap);
            com.milarix.uiengine.graphics.PixmapTextureData textureData = new com.milarix.uiengine.graphics.PixmapTextureData(mBackgroundBlurPixmap);
            mBlurredTexture = new Texture(textureData);

            // generate Sprite
            mBlurredSprite = new Sprite(mBlurredTexture);
            mBlurredSprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            mBlurredSprite.ignoreAnchorPointForPosition(true);

            // insert the texture to the rear
            addChild(mBlurredSprite, -1);
        }
    }
    
    @Override
    public void onReceive(Object userObject) {
        // Acts only while this overlay is visible and attached, and then makes the same choice as
        // the back key.
        if (isVisible() && getParentNode() != null) {
            if (mListView.isVisible()) {
                animationToShowWeatherFullView();
            } else {
                mWeatherView.returnToHomeScreen();
            }
        }
    }
}
