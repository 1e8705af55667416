/*
 * Drawer widget view for a single game entry. When DashTextureCache has a front texture, a sprite
 * of it is laid over the view at a position taken from the scene's image rect. dispose and
 * pauseSchedulerAndActions log the item info before delegating to the superclass.
 */
package com.milarix.launcherframework.views.folder.game;

import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.milarix.launcherframework.dashbox.DashTextureCache;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.Rect2;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.uiengine.nodes.Sprite;

public class GameItemView extends DrawerWidgetView {

    private Sprite frontSprite;

    public GameItemView(LauncherScene scene, com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion iconRef) {
        super(iconRef);

        Texture frontTexture = DashTextureCache.getInstance().getFrontTexture();
        if (frontTexture != null) {
            frontSprite = new Sprite(frontTexture);
            Rect2 rect = scene.getImageRect();
            // y puts the sprite's centre at the middle of the image rect, measured down from the
            // top. For example, height 200, rect top 20 and rect height 100 give 200 - 50 - 20 =
            // 130.
            frontSprite.setPosition(getWidth() / 2, getHeight() - rect.getHeight() / 2 - rect.getTop());
            addChild(frontSprite);
        }
    }

    @Override
    public void dispose() {
        // getItemInfo must be non-null here, since its toString is called.
        Log.d("jdoe", "--------" + getItemInfo().toString() + "dispose");
        super.dispose();
    }

    @Override
    public void pauseSchedulerAndActions() {
        Log.d("jdoe", "--------" + getItemInfo().toString() + "pauseSchedulerAndActions");
        super.pauseSchedulerAndActions();
    }
}
