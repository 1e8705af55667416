/*
 * Slot-machine variant of GameFolderView: a clipped reel container and a joystick sit over the
 * board. Pressing the joystick, or opening the folder for the first time after a 1.5 s wait, plays
 * the joystick animation and then asks the listener for a new game list. Each setItems call shifts
 * the last list into previousItems. startReels turns old and new item views into blurred sprites
 * and builds one ReelView per column, starting on the old sprite and ending on the new one. The
 * reels scroll with elastic easing while a sound plays; when the last one stops, the new list
 * becomes the old one, the real items are shown and the reels are removed.
 */
package com.milarix.launcherframework.views.folder.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.android.launcher.sdk10.FolderInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.R;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.actions.ease.UIBounceElastic;
import com.milarix.uiengine.actions.interval.MoveByAction;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.ClickHandler;
import com.milarix.uiengine.events.UIEvent;
import com.milarix.uiengine.graphics.TextureData;
import com.milarix.uiengine.nodes.BlurFilter;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.nodes.UIView;
import com.milarix.uiengine.utils.UIConfiguration;

import java.util.ArrayList;
import java.util.Random;

/**
 * 转动的滚轴View。
 */
public class ReelFolderView extends GameFolderView {

    public interface JoystickListener {
        public void onJoystickClick(JoystickView joystickView);
    }

    /**
     * Seeded from the clock; supplies the random parameter of each reel's elastic ease.
     */
    private Random random = new Random(System.currentTimeMillis());

    private UIView reelContainer;
    private JoystickView joystick;

    /**
     * The item views shown before the latest setItems; startReels uses them as each reel's first
     * sprite.
     */
    private ArrayList<GameItemView> previousItems;
    /**
     * A private copy of the latest setItems list; each reel ends on one of these views.
     */
    private ArrayList<GameItemView> newItems;

    private JoystickListener joystickListener;

    /**
     * Set on every setItems so that startReels rebuilds the front sprites from the new
     * previousItems.
     */
    private boolean spritesDirty;
    private ArrayList<Sprite> frontSprites;
    private ArrayList<Sprite> backSprites;

    private MediaPlayer mediaPlayer;

    private boolean entranceDone;

    private static String gameBottomBoardHeightKey2 = "game_bottom_board_height";

    private static String joystickXOffsetKey = "joystick_x_offset";
    private static String joystickYOffsetKey = "joystick_y_offset";

    private static String reelMaskYOffsetKey = "reelmask_y_offset";

    private float joystickXOffset;
    private float joystickYOffset;

    private float reelMaskYOffset;

    /**
     * A copy of the board height read here, used for the reel container's depth.
     */
    private float bodyHeight2;

    public ReelFolderView(XmlReader.Element configSet, FolderInfo info) {
        super(configSet, info);

        float height = configSet.getFloat(gameBottomBoardHeightKey2);

        joystickXOffset = configSet.getFloat(joystickXOffsetKey);
        joystickYOffset = configSet.getFloat(joystickYOffsetKey);

        reelMaskYOffset = configSet.getFloat(reelMaskYOffsetKey);

        this.bodyHeight2 = height;

        initReelContainer();
        initJoystick();

        initSound();
    }

    public void setJoystickListener(JoystickListener listener) {
        joystickListener = listener;
    }

    @Override
    public void setItems(ArrayList<GameItemView> items) {
        // The base call clears its old list. Keeping a separate copy in newItems is what lets
        // previousItems still hold the old views. The first call leaves previousItems null, so no
        // reels spin until a second list arrives. A null list keeps newItems, so previousItems and
        // newItems become the same list.
        super.setItems(items);

        previousItems = newItems;
        spritesDirty = true;

        if (items != null) {
            newItems = new ArrayList<GameItemView>();
            newItems.addAll(items);
        }
    }

    public void initReelContainer() {
        reelContainer = new UIView();
        // Placed at the same depth as the items, -bodyHeight2 / 3, so the reels cover them
        // exactly.
        reelContainer.setPosition(0, 0, -bodyHeight2 / 3);
        reelContainer.setSize(getWidth(), getHeight());
        reelContainer.setClippingToBounds(true);
        float refMaskWidth = getWidth();
        float refMaskHeight = getHeight();
        // Clipping starts reelMaskYOffset up from the bottom, so sprites scrolling below that line
        // are hidden.
        reelContainer.setClippingRect(0.0f, reelMaskYOffset, refMaskWidth, refMaskHeight);
        this.addChild(reelContainer);

        GameFolderHelper.setupNodeColored(reelContainer, com.badlogic.gdx.graphics.Color.YELLOW);
    }

    private void initJoystick() {
        Log.i("jdtest", "initJoystickView");
        joystick = new JoystickView();

        Node backSprite = getBackSprite();
        // Placed half the board's width to the right of its x, less joystick_x_offset, and
        // joystick_y_offset below its y. It is drawn one z-order below the board.
        joystick.setPosition(backSprite.getX() + backSprite.getWidth() / 2 - joystickXOffset, backSprite.getY() - joystickYOffset);
        joystick.setZOrder(backSprite.getZOrder() - 1);

        this.addChild(joystick);

        GameFolderHelper.setupNodeColored(joystick, com.badlogic.gdx.graphics.Color.RED);

        joystick.setOnClickListener(new ClickHandler() {

            @Override
            public void onClick(UIView view, UIEvent event) {
                Log.i("jdtest", "mJoystickView.onClick");
                Context context = UIAndroidHelper.getContext();
                // The SDK cache is cleared before the animation, so the listener's fetch that
                // follows does not reuse cached results.
                LauncherSdkWrapper.clearCache(context);

                // get advertisement list
                joystick.disableTouch();
                joystick.playAnimation(new UIAction.ListenerAdapter() {

                    @Override
                    public void onActionStop(UIAction action) {
                        Log.i("jdtest", "mJoystickView.onActionStop");
                        if (joystickListener != null) {
                            joystickListener.onJoystickClick(joystick);
                        }
                        joystick.enableTouch();
                    }
                });
            }

        });

    }

    /**
     * The sound is prepared synchronously. On any failure the descriptor is closed, the player
     * released and set to null, and later code checks for null before playing.
     */
    private void initSound() {
        mediaPlayer = new MediaPlayer();
        Context context = UIAndroidHelper.getActivityContext();
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(R.raw.reelroll);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();

        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                afd.close();
            } catch (Exception closeEx) {
                closeEx.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    public void startReels() {
        if (previousItems == null || newItems == null) {
            return;
        }

        // make Sprite
        if (frontSprites == null || spritesDirty) {
            frontSprites = new ArrayList<Sprite>();
            for (GameItemView item : previousItems) {
                Sprite sprite = makeBlurSprite(item);
                frontSprites.add(sprite);
            }
            spritesDirty = false;
        }

        backSprites = new ArrayList<Sprite>();
        for (GameItemView item : newItems) {
            Sprite sprite = makeBlurSprite(item);
            backSprites.add(sprite);
        }

        // create reels
        final ArrayList<ReelView> reels = createReels();

        // transform the reels

        animateReels(reels);
    }

    protected ArrayList<ReelView> createReels() {
        Log.i("jdtest", "CreateSlots");

        ArrayList<ReelView> reels = new ArrayList<ReelView>();
        ArrayList<Sprite> allSprits = new ArrayList<Sprite>();

        allSprits.addAll(frontSprites);
        allSprits.addAll(backSprites);

        // One reel per old item. backSprites.get(i) and newItems.get(i) below need the new list to
        // be at least as long as the old one.
        int reelCount = frontSprites.size();

        Random rnd = new Random(System.currentTimeMillis());
        for (int i = 0; i < reelCount; i++) {
            ArrayList<Sprite> tempSprites = new ArrayList<Sprite>();

            tempSprites.add((Sprite) frontSprites.get(i).copyWithZone(null));

            // The fill stops once the list holds randomCount sprites, a value from 3 to size - 1, or
            // 3 when there are 4 sprites or fewer. The back sprite is then added after that.
            int randomCount = rnd.nextInt(Math.max(1, allSprits.size() - 3)) + 3;
            
            Log.i("jdtest", "random count:" + randomCount);
            
            for (int j = 0; j < allSprits.size(); j++) {
                // Sprites at indices congruent to i modulo reelCount are column i's own old and
                // new sprites, so they are skipped in the filler. With 4 old and 4 new, reel 0
                // skips indices 0 and 4; if randomCount is 3, it takes indices 1 and 2, then adds
                // its back sprite, giving 4 sprites.
                if (j % reelCount == i) {
                    continue;
                }

                Sprite s = (Sprite) allSprits.get(j).copyWithZone(null);
                tempSprites.add(s);

                if (tempSprites.size() >= randomCount) {
                    break;
                }
            }

            Sprite backSprite = (Sprite) backSprites.get(i).copyWithZone(null);
            tempSprites.add(backSprite);

            GameItemView itemView = newItems.get(i);
            int randWidth = rnd.nextInt(30);

            ReelView slot = new ReelView(tempSprites, itemView.getWidth(), 50.0f);
            slot.ignoreAnchorPointForPosition(false);
            slot.setAnchorPoint(0.0f, 0.0f);
            // Anchor (0, 0) and subtracting half the item's size put the reel's corner at the
            // item's corner, given item positions are centres as layoutItems sets them.
            slot.setPosition(itemView.getX() - itemView.getWidth() / 2, itemView.getY() - itemView.getHeight() / 2);
            reels.add(slot);

            GameFolderHelper.setupNode(slot);
            reelContainer.addChild(slot);
        }

        return reels;
    }

    private void animateReels(final ArrayList<ReelView> reels) {
        joystick.disableTouch();
        final int reelCount = reels.size();
        for (int i = 0; i < reels.size(); i++) {
            final ReelView reel = reels.get(i);

            final int seq = i;
            // Each reel moves down by one cycle height over 2 s, with an elastic parameter from 3
            // to 8 chosen per reel.
            MoveToAction moveTo = MoveToAction.create(2.0f, reel.getX(), reel.getY() - reel.getCycleHeight());
            UIBounceElastic ease = UIBounceElastic.create(moveTo, random.nextInt(6) + 3);
            ease.setListener(new UIAction.ListenerAdapter() {
                @Override
                public void onActionStart(UIAction action) {
                    super.onActionStart(action);

                    Gdx.app.postRunnable(new Runnable() {

                        @Override
                        public void run() {
                            // Every reel's start posts this, but the isPlaying check means only
                            // the first actually starts the sound.
                            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                                mediaPlayer.start();
                            }
                        }
                    });
                }

                @Override
                public void onActionStop(UIAction action) {
                    Log.i("jdtest", "onActionStop");

                    // once the last reel stops, show the new items
                    if (seq == reelCount - 1) {
                        previousItems = newItems;
                        frontSprites = backSprites;

                        joystick.enableTouch();

                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            // Rewound so the next spin plays the sound from the start.
                            mediaPlayer.seekTo(0);
                        }

                        Gdx.app.postRunnable(new Runnable() {

                            @Override
                            public void run() {
                                // The real item views take over from the reels on a later frame,
                                // and the reels are then detached and disposed.
                                for (GameItemView item : previousItems) {
                                    item.setVisible(true);
                                }

                                for (ReelView r : reels) {
                                    r.setVisible(false);
                                    r.removeFromParent();
                                    r.dispose();
                                }
                            }
                        });

                    }
                }
            });

            reel.stopAllActions();
            reel.runAction(ease);
        }
    }

    private Sprite makeBlurSprite(GameItemView itemview) {
        Log.i("jdtest", "makeBlurSprite");

        // The item's content node is blurred into a pixmap, which becomes the texture of a new
        // sprite.
        UIView itemNode = itemview.getContentNode();
        BlurFilter blurFilter = new BlurFilter(itemNode);
        Pixmap blurredPixmap = blurFilter.createPixmap(true);
        Texture texture = convertToTexture(blurredPixmap);
        Sprite sprite = new Sprite(texture);

        return sprite;
    }

    private Texture convertToTexture(Pixmap pixmap) {
        Log.i("jdtest", "convertToTexture");

        // When textures are managed, a TextureData keeps the pixmap so it can be freed with the
        // texture; otherwise a PixmapTextureData wraps it.
        boolean isManaged = UIConfiguration.getInstance().isTextureManaged();

        PixmapTextureData data = null;
        if (isManaged) {
            data = new TextureData(pixmap);
        } else {
            data = new PixmapTextureData(pixmap, null, false, true);
        }

        Texture texture = new Texture(data) {
            @Override
            public void dispose() {
                Log.i("jdtest", "Texture.dispose");
                // A zero handle skips the whole body, so disposing a second time does nothing.
                if (glHandle != 0) {
                    // managed texture data keeps its pixmap, release it together with the texture
                    if (this.getTextureData().isManaged()) ((TextureData) this.getTextureData()).getPixmap().dispose();
                    super.dispose();
                }

            }
        };

        return texture;
    }

    @Override
    public void openFolder() {
        super.openFolder();

        // a move by zero serves as a 1.5s delay before the first spin
        if (!entranceDone) {
            MoveByAction moveByNew = MoveByAction.create(1.5F, 0, 0);
            moveByNew.setListener(new UIAction.ListenerAdapter() {
                @Override
                public void onActionStop(UIAction action) {
                    Gdx.app.postRunnable(new Runnable() {

                        @Override
                        public void run() {
                            joystick.disableTouch();
                            // get advertisement list
                            joystick.playAnimation(new UIAction.ListenerAdapter() {

                                @Override
                                public void onActionStop(UIAction action) {
                                    if (joystickListener != null) {
                                        joystickListener.onJoystickClick(joystick);
                                    }
                                    joystick.enableTouch();
                                }
                            });
                        }
                    });
                    entranceDone = true;
                }
            });

            reelContainer.stopAllActions();
            reelContainer.runAction(moveByNew);
        }
    }

}
