/*
 * Base folder view for games: a 3D board model along the bottom, with a row of GameItemView
 * children spread evenly between configured margins. The constructor reads sizes from the config
 * and builds the board. setItems hides the old items, stores the new list and lays it out hidden.
 * openFolder makes the view visible and runs an eased X rotation on the board. Once that rotation
 * passes 10% progress, the items fade in. Item clicks go to the single ItemClickListener the
 * folder sets.
 */
package com.milarix.launcherframework.views.folder.game;

import com.android.launcher.sdk10.FolderInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.actions.ease.EaseAction;
import com.milarix.uiengine.actions.interval.FadeInAction;
import com.milarix.uiengine.actions.interval.RotateXToAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.graphics.FileTexture;
import com.milarix.uiengine.nodes.ModelNode;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UIView;

import java.util.ArrayList;

/**
 * 游戏文件夹View.</br>
 * 基于卡的翻转动画。
 */
public class GameFolderView extends UIView {

    /**
     * The 3D board; openFolder does nothing while it is null.
     */
    private ModelNode backSprite;
    /**
     * Board height from the config; items sit at z = -bodyHeight / 3, in front of the board.
     */
    private float bodyHeight;
    private ArrayList<GameItemView> items;

    /**
     * Horizontal margins in pixels that bound the row in layoutItems.
     */
    private int leftMargin;
    private int rightMargin;
    /**
     * The row's bottom offset in pixels.
     */
    private int bottomOffset;

    private ItemClickListener itemClickListener;

    private static String recommendHeightKey = "recommend_height";
    private static String recommendWidthKey = "recommend_width";
    private static String recommendLeftMarginKey = "recommend_left_margin";
    private static String recommendRightMarginKey = "recommend_right_margin";
    private static String recommendBottomOffsetKey = "recommend_bottom_offset";

    private static String gameBottomBoardWidthKey = "game_bottom_board_width";
    private static String gameBottomBoardHeightKey = "game_bottom_board_height";
    private static String gameBottomBoardDepthKey = "game_bottom_board_depth";

    public interface ItemClickListener {
        public void onItemClick(GameItemView itemView);
    }

    public GameFolderView(XmlReader.Element configSet, FolderInfo info) {
        super();
        enableTouch();
        this.setAnchorPoint(0.5f, 0.5f);
        this.ignoreAnchorPointForPosition(false);

        configSet.getFloat(recommendWidthKey);
        float height = configSet.getFloat(recommendHeightKey);
        leftMargin = configSet.getInt(recommendLeftMarginKey);
        rightMargin = configSet.getInt(recommendRightMarginKey);
        bottomOffset = configSet.getInt(recommendBottomOffsetKey);

        // The view spans the full screen width and the configured height.
        this.setSize(Gdx.graphics.getWidth(), height);

        createBackSprite(configSet);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
    }

    /**
     * Old item views are hidden and the old list cleared before the new list is stored. The new
     * list is held by reference, not copied.
     */
    public void setItems(ArrayList<GameItemView> items) {
        // 先移除之前的items
        if (this.items != null) {
            for (GameItemView itemView : this.items) {
                itemView.setVisible(false);
            }
            this.items.clear();
        }

        this.items = items;

        layoutItems();
    }

    private void createBackSprite(XmlReader.Element configSet) {
        // Model and texture come from the same resource directory, chosen through ResourceLookup
        // for the current activity.
        String lqmPath = getResourceDir() + "game_folder_bottom.lqm";
        FileHandle lqmHandler = Gdx.files.internal(lqmPath);
        String texturePath = getResourceDir() + "game_folder_bottom.png";
        Texture texture = new FileTexture(Gdx.files.internal(texturePath));

        float bodyWidth = configSet.getFloat(gameBottomBoardWidthKey);
        float bodyHeight = configSet.getFloat(gameBottomBoardHeightKey);
        float bodyDepth = configSet.getFloat(gameBottomBoardDepthKey);

        this.bodyHeight = bodyHeight;
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        ModelNode modelBackSprite = new ModelNode(bodyWidth, bodyHeight, bodyDepth, lqmHandler, texture, true);
        backSprite = modelBackSprite;
        
        backSprite.setPremultiplied(false);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        backSprite.setBlendFunction(770, 771);
        // The board starts rotated 90 degrees about X; openFolder animates it and then puts this
        // rotation back.
        backSprite.rotateXVisual3D(90);
        // Centred horizontally, with its centre half its own height above the view's origin.
        backSprite.setPosition(this.getWidth() / 2, backSprite.getHeight() / 2);

        this.addChild(backSprite);
    }

    private void layoutItems() {
        if (items != null && items.size() > 0) {
            // Usable width is split evenly and each item is centred in its slot. For example,
            // width 1080 with margins 40 and 40 gives 1000; with 4 items each slot is 250, so the
            // centres are at 40 + 125 + 250i, that is 165, 415, 665 and 915.
            float totalMarginWidth = getWidth() - leftMargin - rightMargin;
            final float itemDisplayWidth = totalMarginWidth / items.size();

            for (int i = 0; i < items.size(); i++) {
                final GameItemView itemView = items.get(i);
                // The listener reads itemClickListener only at click time, so a listener set after
                // layout still receives clicks.
                itemView.setOnClickListener(new ClickListener() {

                    @Override
                    public void onClick(Node actor, UITouchEvent event) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(itemView);
                        }
                    }
                });
                itemView.ignoreAnchorPointForPosition(false);
                float itemX = leftMargin + itemDisplayWidth / 2 + itemDisplayWidth * i;
                // The item's centre is half its height above bottomOffset.
                itemView.setPosition(itemX, bottomOffset + itemView.getHeight() / 2);
                // Same depth that ReelFolderView gives its reel container, so the reels sit where
                // the items do.
                itemView.setZ(-bodyHeight / 3);
                // Detaching first keeps a view that is already a child from being added twice.
                itemView.removeFromParent();
                this.addChild(itemView);
                // Items stay hidden until showItems or the end of a reel spin shows them.
                itemView.setVisible(false);
            }
        }
    }

    private String getResourceDir() {
        return "venus/" + ResourceLookup.getResourceDirName(UIAndroidHelper.getActivityContext());
    }

    public void showItems() {
        if (items == null) {
            return;
        }

        // Any running action is stopped before each 0.3 s fade starts. The stop listener forces
        // full opacity when the fade stops.
        for (final GameItemView itemView : items) {
            itemView.setVisible(true);
            FadeInAction itemFadeIn = FadeInAction.create(0.3f);
            itemFadeIn.setListener(new UIAction.ListenerAdapter() {

                @Override
                public void onActionStop(UIAction action) {
                    itemView.setOpacity(1.0f);
                }
            });
            itemView.stopAllActions();
            itemView.runAction(itemFadeIn);
        }
    }

    public void openFolder() {
        if (backSprite == null) {
            return;
        }

        setVisible(true);
        RotateXToAction rotateX = RotateXToAction.create(1, 50, 90);
        EaseAction rotateXForever = EaseAction.create(rotateX);
        // The listener fires showItems only once per open; itemsPosted is per listener, so each
        // openFolder call starts fresh.
        rotateXForever.setListener(new UIAction.ListenerAdapter() {
            private boolean itemsPosted;

            @Override
            public void onActionUpdate(UIAction action, float progress) {
                super.onActionUpdate(action, progress);
                if (progress >= 0.1f && !itemsPosted) {
                    itemsPosted = true;
                    // Posting moves showItems out of the action update and runs it on a later
                    // frame.
                    Gdx.app.postRunnable(new Runnable() {

                        @Override
                        public void run() {
                            showItems();
                        }
                    });
                    return;
                }
            }

            @Override
            public void onActionStop(UIAction action) {
                // When the rotation stops, the 3D transform is dropped and the board returns to 90
                // degrees, the state createBackSprite left it in, ready for the next open.
                backSprite.disableTransformVisual3D();
                backSprite.rotateXVisual3D(90);
            }
        });
        backSprite.stopAllActions();
        backSprite.runAction(rotateXForever);
    }

    public Node getBackSprite() {
        return backSprite;
    }

    public void hideItems() {
        if (items != null) {
            for (GameItemView itemView : items) {
                itemView.setVisible(false);
            }
        }
    }

    /**
     * Linear scan that returns the first match. items must be non-null, and each item's info must
     * be a GameAppInfo with a non-null package, or the scan throws.
     */
    public GameItemView findItemByPackage(String packageName) {
        for (GameItemView itemView : items) {
            GameAppInfo appInfo = (GameAppInfo) itemView.getItemInfo();
            if (appInfo.getPackageName().equals(packageName)) {
                return itemView;
            }
        }
        return null;
    }
}
