/*
 * Base node for the hot seat, holding shortcut and folder item nodes and acting as drop target,
 * drag source and drag listener. createFromConfig reads a theme XML file, lets
 * HotseatPolicyFactory pick the subclass, then calls configure. configure sizes the node, adds the
 * background and builds the ItemContainer that every cell lookup relies on. Items placed in the
 * container receive touch and one shared click listener, which launches shortcuts through the
 * icon's loadIcon callback or asks the scene to open or dismiss folders. Subclasses supply item
 * creation, binding, removal and drop acceptance.
 */
package com.milarix.launcherframework.views.hotseat;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.TypedValue;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.android.launcher.sdk10.LauncherModel;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.XmlReader;
import com.common.android.utils.newstring.StringUtils;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.log.StatisticsLogger;
import com.milarix.launcherframework.nodes.ItemNode;
import com.milarix.launcherframework.resources.AtlasCache;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.resources.ResourceLookup;
import com.milarix.launcherframework.resources.theme.ThemeConfig;
import com.milarix.launcherframework.resources.theme.ThemeResources;
import com.milarix.launcherframework.resources.utils.BitmapUtils;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.DrawerWidgetView;
import com.milarix.launcherframework.views.folder.FolderController;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.launcherframework.views.folder.FolderIconContract;
import com.milarix.launcherframework.views.hotseat.policy.HotseatPolicyFactory;
import com.milarix.launcherframework.views.hotseat.utils.HotseatIconUtils;
import com.milarix.launcherframework.views.icon.intentsign.IntentSignShadowIcon;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.graphics.UIGraphics2D;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.NodeGroup;
import com.milarix.uiengine.nodes.NinePatchNode;
import com.milarix.uiengine.nodes.Sprite;
import com.milarix.uiengine.events.ClickEvent;
import com.milarix.uiengine.events.ViewClickListener;
import com.milarix.uiengine.widgets.celllayout.CellItem;
import com.milarix.uiengine.widgets.draglayer.DragEventListener;
import com.milarix.uiengine.widgets.draglayer.DragLayer;
import com.milarix.uiengine.widgets.draglayer.DragSource;
import com.milarix.uiengine.widgets.draglayer.DropTarget;
import com.melrelix.live.common.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsHotSeat extends NodeGroup implements DropTarget, DragSource, DragEventListener{
	/**
	 * Null until configure runs, while getCellIndex, findChildAt and getChildCount all dereference
	 * it.
	 */
	protected ItemContainer itemContainer;
	/**
	 * The constructor uses this default of 5 as the initial capacity of itemViews. configure later
	 * overwrites it with the theme value, which is 0 when max_counts has no text.
	 */
	protected int maxCount = 5;
	protected ArrayList<ItemNode> itemViews;
	protected DragLayer dragLayer;
	protected float leftMargin;
	protected float rightMargin;
	protected int countDefault = 2;
	protected String atlas;
	protected String background;
	protected int backgroundType;
	protected float iconOffset;
	/**
	 * Set when a launch is queued and cleared at the end of the launch Runnable, so taps that
	 * arrive in between are ignored.
	 */
	private boolean launching = false;
	protected int pendingIndex = -1;
    protected LauncherScene scene;
    protected Node backgroundNode;
    protected float backgroundOffsetY;
    protected int defaultColumns = 3;
    /**
     * Read by getItemOffsetY: 1 uses iconOffset as is, 2 centres the item in hotSeatHeight, 3
     * places it at hotSeatHeight minus the item height, and any other value gives 0.
     * createFromConfig uses 2 when the theme omits it.
     */
    protected int gravity = 1; 
    protected float hotSeatHeight = 150;
    protected ItemNode itemNode;
    
	public void setDragLayer(DragLayer dragLayer){
		this.dragLayer = dragLayer;
	}
	
	public AbsHotSeat(LauncherScene scene) {
		itemViews = new ArrayList<ItemNode>(maxCount);
		this.scene=scene;
		enableTouch();
	}
	
	/**
	 * Attributes read as integers keep 0 when StringUtils.hasText rejects their text, while
	 * non-numeric text makes Integer.valueOf throw NumberFormatException. If HotseatPolicyFactory
	 * returns null, configure is skipped and null is returned.
	 */
	public static AbsHotSeat createFromConfig(LauncherScene scene, String hotSeatConfigFile){
		Resources res = Resources.getSystem();
		XmlReader.Element hotSeatConfig = ThemeResources.loadRoot(hotSeatConfigFile);
		String background = hotSeatConfig.getAttribute("background");
		String bgType = hotSeatConfig.getAttribute("background_type");
		int backgroundType = 0;
		if(StringUtils.hasText(bgType)){
			backgroundType = Integer.valueOf(bgType);
		}
		
		String policy = hotSeatConfig.getAttribute("policy");
		int hotSeatPolicy = 0;
		if(StringUtils.hasText(policy)){
			hotSeatPolicy = Integer.valueOf(policy);
		}
		
		// Scaled from dip to pixels and truncated to int; for example, 56 dip at a density of 2.0
		// gives 112 px.
		int hotSeatHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hotSeatConfig.getFloatAttribute("height"), res.getDisplayMetrics());
		
		
		String atlas = hotSeatConfig.getAttribute("atlas");
		String counts = hotSeatConfig.getAttribute("max_counts");
		int maxCount = 0;
		if(StringUtils.hasText(counts)){
			maxCount = Integer.valueOf(counts);
		}
		
		String lm = hotSeatConfig.getAttribute("margin_left");
		int marginLeft = 0;
		if(StringUtils.hasText(lm)){
			marginLeft = Integer.valueOf(lm);
		}
		
		String rm = hotSeatConfig.getAttribute("margin_right");
		int rightMargin = 0;
		if(StringUtils.hasText(rm)){
			rightMargin = Integer.valueOf(rm);
		}
		// Kept as a float, unlike backgroundOffsetY below, which is truncated to whole pixels;
		// both default to 0 dip.
		float iconOffest = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hotSeatConfig.getFloatAttribute("icon_offset_y", 0f), res.getDisplayMetrics());
		int backgroundOffsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hotSeatConfig.getFloatAttribute("background_offset_y", 0f), res.getDisplayMetrics());
		int gravity = hotSeatConfig.getIntAttribute("gravity", 2);
		AbsHotSeat hotSeat = HotseatPolicyFactory.create(scene, hotSeatPolicy);
		if(hotSeat != null){
			// The margins are passed as raw theme integers and are not converted from dip, unlike
			// the height and both offsets.
			hotSeat.configure(hotSeatHeight, backgroundType, background, atlas, maxCount, marginLeft, rightMargin, iconOffest, gravity, backgroundOffsetY);
		}
		return hotSeat;
	}
	
	/**
	 * Packs the xx_xx and theme_hotseat_background images into the packer atlas from
	 * ResourceLookup bitmaps, each through a callback. getXxRegion and getBackgroundRegion later
	 * look up the same names in IconRegionCache's atlas path. No image is inserted when a bitmap
	 * is missing, and createBackground handles a null packed region by trying other sources.
	 */
	public static void preloadResources(){
		String atlas = IconRegionCache.getPackerFile();
		AtlasResources.packRegion(atlas, "xx_xx", new AtlasResources.PackerCallback() {
			@Override
			public void onPack(AtlasCache packer) {
				Bitmap b = ResourceLookup.getInstance().getBitmap("xx_xx");
				if(b != null){
					// The overlay result, not the source bitmap, is packed. The source is recycled
					// only on this path, after the converted copy has been inserted.
					Bitmap xxgg = BitmapUtils.applyOverlay(b,UIAndroidHelper.getContext(),false,false);
					if(xxgg!=null){
						Pixmap pixmap = UIGraphics2D.bitmapToPixmap(xxgg, true);
						packer.insertImage("xx_xx", pixmap);
						pixmap.dispose();
						b.recycle();
					}
				}
			}
		});
		
		AtlasResources.packRegion(atlas, "theme_hotseat_background", new AtlasResources.PackerCallback() {
			@Override
			public void onPack(AtlasCache packer) {
				Bitmap b = ResourceLookup.getInstance().getBitmap("theme_hotseat_background");
				if(b != null){
					Pixmap pixmap = UIGraphics2D.bitmapToPixmap(b, true);
					packer.insertImage("theme_hotseat_background", pixmap);
					pixmap.dispose();
				}
			}
		});
		
	}
	
	public static TextureRegion getXxRegion(){
		String atlas = IconRegionCache.getAtlasPath();
		return AtlasResources.findRegion(atlas, "xx_xx");
	}
	
	public static TextureRegion getBackgroundRegion(){
		String atlas = IconRegionCache.getAtlasPath();
		return AtlasResources.findRegion(atlas, "theme_hotseat_background");
	}
	
	/**
	 * Example with hotSeatHeight 150, item height 100 and iconOffset 10: gravity 1 gives 10,
	 * gravity 2 gives (150-100)/2-10 = 15, gravity 3 gives 150-100-10 = 40, and any other value
	 * gives 0.
	 */
	protected float getItemOffsetY(Node itemNode) {
		float offsetY = 0;
		switch (gravity) {
		case 1:
			offsetY = iconOffset;
			break;
		case 2:
			offsetY = ((hotSeatHeight - itemNode.getHeight()) / 2 - iconOffset);
			break;
		case 3:
			offsetY = (hotSeatHeight - itemNode.getHeight() - iconOffset);
			break;
		default:
			break;
		}
		return offsetY;
	}
	
	/**
	 * 根据x坐标计算所在格子的索引，x包含左边距
	 */
	public int getCellIndex(float f){
		// Splits the width between the margins into equal cells, one per container child, and
		// clamps the index to [0, cells-1]. Example: width 1080, margins 40 and 40 and 5 children
		// give 200 px cells, so x = 500 maps to (500-40)/200 = 2.3, which gives 2. With no
		// children the cell width is infinite, the quotient becomes 0 and the upper clamp returns
		// -1.
		int cells = itemContainer.getChildrenCount();
		float width = getWidth() - leftMargin - rightMargin;
		float tw = width/cells;
		int index = (int) ((f-leftMargin)/tw);
		if(index<0){
			index = 0;
		}
		if(index>=cells){
			index = cells - 1;
		}
		return index;
	}

	/**
	 * Must run before any cell lookup. The order matters: createContainer copies this node's
	 * current width and height, so layoutBackground has to size the node first.
	 */
	public void configure(float height, int backgroundType, String background,
			String atlas, int maxCounts, int marginLeft, int margRight, float iconOffsetY, int gravity, float backgroundOffsetY){
		this.hotSeatHeight = height;
		this.backgroundType = backgroundType;
		this.background = background;
		this.atlas = atlas;
		this.maxCount = maxCounts;
		this.leftMargin = marginLeft;
		this.rightMargin = margRight;
		this.iconOffset = iconOffsetY;
		this.gravity = gravity;
		this.backgroundOffsetY = backgroundOffsetY;
		layoutBackground();
		itemContainer = createContainer();
	}
	
	private void layoutBackground() {
		// The node spans the full libGDX screen width. The background is shorter by
		// backgroundOffsetY, and createBackground shifts it by the same amount, so its top edge
		// still meets hotSeatHeight.
		float width = Gdx.graphics.getWidth();
		setSize(width, hotSeatHeight);
		backgroundNode = createBackground(background, backgroundType, width, hotSeatHeight - backgroundOffsetY);
	}
	
	/**
	 * Type 1 builds a NinePatchNode with insets of 20 and positions it by its centre, type 2
	 * stretches a Sprite placed by its corner, and any other type gives an empty sized Node. For
	 * types 1 and 2, a missing region also falls back to a plain sized Node.
	 */
	protected Node createBackground(String background, int backgroundType, float width, float height){
		Node bgNode = null;
		TextureRegion region = null;
		ThemeConfig themeConfig = ResourceLookup.getInstance().getTheme();
		// go主题统一使用拉伸的背景
		if(themeConfig.type == 6){
			backgroundType = 2;
		}
		switch (backgroundType) {
		case 1:
			// Prefers the packed theme_hotseat_background region, then falls back to the
			// configured background name in the hot seat atlas.
			region = getBackgroundRegion();
			if(region == null){
				region = AtlasResources.findRegion(atlas, background);
			}
			if(region == null) {
				bgNode = new Node();
			} else {
				bgNode = new NinePatchNode(region, 20, 20, 20, 20);
			}
			bgNode.setSize(width, height);
			bgNode.setPosition(width / 2, height / 2 + backgroundOffsetY);
			break;
		case 2:
			// Same preference for the packed region, but here ThemeResources is tried before
			// AtlasResources for the configured name.
			region = getBackgroundRegion();
			if(region == null){
				region = ThemeResources.findRegion(atlas, background);
			}
			if(region == null){
				region = AtlasResources.findRegion(atlas, background);
			}
			if(region == null) {
				bgNode = new Node();
				bgNode.setSize(width, height);
				// Ignoring the anchor makes setPosition place the node's corner, whereas case 1
				// and the default case position by the centre.
				bgNode.ignoreAnchorPointForPosition(true);
			} else {
				bgNode = new Sprite(region);
				bgNode.setSize(width, height);
				bgNode.ignoreAnchorPointForPosition(true);
			}
			bgNode.setPosition(0, backgroundOffsetY);
			break;
		default:
			bgNode = new Node();
			bgNode.setSize(width, height);
			bgNode.setPosition(width / 2, height / 2+backgroundOffsetY);
			break;
		}
		addChild(bgNode, -1);
		return bgNode;
	}
	
	/**
	 * Converts (x, y) into container space and returns the first child in index order whose bounds
	 * contain that point, or null when none does, including when the container is empty.
	 */
	protected Node findChildAt(float x, float y){
		int cout = itemContainer.getChildrenCount();
		for(int i=0; i< cout; i++){
			Node view = itemContainer.getChildAt(i);
			float[] mf = itemContainer.convertToNodeSpace(x, y);
			if (view.isPointInside(mf[0], mf[1])) {
				return view;
			}
		}
		return null;
	}
	
	/**
	 * The cast requires the icon to also implement FolderIconContract; otherwise it throws
	 * ClassCastException.
	 */
	public void openFolderIcon(FolderIconView fvicon) {
		scene.openFolder((FolderIconContract) fvicon);
	}
	
	
	/**
	 * The controller argument is not used: whichever folder the scene has open is dismissed.
	 */
	public void closeFolder(FolderController fv) {
		scene.dismissFolder();
	}
	
	/**
	 * Ignoring the anchor puts the container's origin at this node's corner, so it exactly covers
	 * the size set by layoutBackground.
	 */
	protected ItemContainer createContainer() {
		ItemContainer itemContainer = new ItemContainer();
		itemContainer.setSize(getWidth(), getHeight());
		itemContainer.ignoreAnchorPointForPosition(true);
		itemContainer.enableTouch();
		addChild(itemContainer);
		return itemContainer;
	}
	
	/**
	 * 设置item接收点击事件
	 * item添加或删除时，添加或删除接收点击事件
	 */
	protected class ItemContainer extends NodeGroup {

		public ItemContainer() {
		}
		@Override
		public void addChild(Node child, int zOrder, String tag) {
			// Detaching the child from any previous parent first lets one call move an item in.
			// Item nodes then get touch and the hot seat's shared clickListener.
			if (child.getParentNode()!= null) {
				child.removeFromParent();
			}
			super.addChild(child, zOrder, tag);
			if (child instanceof ItemNode) {
				((ItemNode) child).enableTouch();
				((ItemNode) child).setOnClickListener(clickListener);
			}
		}

		@Override
		protected void detachChild(Node child, boolean doCleanup) {
			// Mirrors addChild: the node loses touch and its listener and is removed from
			// itemViews, so getItemAt stays in step with what is displayed.
			super.detachChild(child, doCleanup);
			if (child instanceof ItemNode) {
				((ItemNode) child).disableTouch();
				((ItemNode) child).setOnClickListener(null);
			}
			itemViews.remove(child);
		}


		@Override
		public void removeAllChildren() {
			// Unlike a plain detach, clearing the container deletes each item's model record
			// through LauncherModel before the nodes are removed.
			if (mChildren != null && mChildren.size() > 0) {
				for (Node con : mChildren) {
					if (con instanceof ItemNode) {
						ItemNode shortcutView = (ItemNode) con;
						// remove shortcut model data
						LauncherModel.deleteItem(scene.getContext(), shortcutView.getItemInfo());
					}
				}
			}
			super.removeAllChildren();
		}
	}
	
	/**
	 * Shared by every item in the container: shortcut views go through startItemIntent, and folder
	 * icons toggle between open and dismissed according to FolderInfo.isOpen.
	 */
	protected ViewClickListener clickListener = new ViewClickListener() {
		@Override
		public void onClick(NodeGroup view, ClickEvent event) {
			if (view instanceof DrawerWidgetView) {
				ItemInfo itemInfo = ((DrawerWidgetView) view).getItemInfo();
				if(itemInfo instanceof ShortcutData){
					ShortcutData appInfo = (ShortcutData) itemInfo;
					Intent intent = appInfo.intent;
					startItemIntent(view, intent ,appInfo);
				}else if (itemInfo instanceof ShortcutInfo) {
					ShortcutInfo shortInfo = (ShortcutInfo) itemInfo;
					Intent intent = shortInfo.intent;
					float[] mf = {view.getX(),view.getY()};
					
					// 转换为窗口坐标，作为启动动画的来源区域
					mf = view.convertToWindowSpace(mf[0], mf[1]);
					// Example: a 100x100 view at window position (20, 1800) gives Rect(20, 1800,
					// 120, 1900).
					intent.setSourceBounds(new Rect((int) mf[0], (int) mf[1], (int) mf[0] + (int) view.getWidth(), (int) mf[1]
							+ (int) view.getHeight()));
					// Items whose component package HotseatIconUtils treats as the app button are
					// not launched, while items with no component always are.
					if(shortInfo.getComponent() != null){
						if (!HotseatIconUtils.isAppButtonPackage(shortInfo.getComponent().getPackageName().trim())) {
							startItemIntent(view, intent,shortInfo);
						}
					}else{
						startItemIntent(view, intent,shortInfo);
					}
					// An app-button item clears the scene's drop state after the click and opens the
					// app drawer.
					if (itemInfo instanceof ShortcutInfo && HotseatIconUtils.isAppButton((ShortcutInfo) itemInfo)) {
						scene.clearDropState();
						scene.showAppDrawer();
                    }
				}
			}else if(view instanceof FolderIconView){
				FolderInfo fInfo = (FolderInfo) ((FolderIconView) view).getItemInfo();
				if(fInfo.isOpen()){
					closeFolder(((FolderIconView)view).getFolder());
				} else {
					openFolderIcon((FolderIconView) view);
				}
			} 
		}
	};
	
	/**
	 * Views that are not ItemNode are ignored. The launch happens inside the Runnable passed to
	 * loadIcon along with the app config, and launching is reset only at the end of that Runnable.
	 */
	private void startItemIntent(NodeGroup view, final Intent intent, final Object shortInfo) {
		if(view instanceof ItemNode) {
			final NodeGroup temp = view;
			Runnable onClick = new Runnable() {
				@Override
				public void run() {
					// A shadow icon with a visible badge and its own intent sends that intent to
					// the SDK wrapper, tagged with the clicked item's package and class from its
					// component, or its package alone when there is no component. Otherwise, the
					// icon launches the original intent itself.
					if (temp instanceof IntentSignShadowIcon){
						DebugLog.error("AbsHotSeat", "AbsHotSeat");
						IntentSignShadowIcon iconSign = (IntentSignShadowIcon) temp;
						if (iconSign.isBadgeShown() == true) {
							Intent launchSignIntent = iconSign.getIntent();
							if(launchSignIntent != null){
								DebugLog.error("LauncherScene " + " iconSignIntent",launchSignIntent.toString());
								String pkgName = intent.getPackage();
								String clsName = null;
								ComponentName comp = intent.getComponent();
								if (comp != null) {
									pkgName = comp.getPackageName();
									clsName = comp.getClassName();
								}
								if (pkgName != null) {
									launchSignIntent.putExtra("package", pkgName);
								}
								if (clsName != null) {
									launchSignIntent.putExtra("class", clsName);
								}
								LauncherSdkWrapper.handleLaunchIntent(scene.getContext(), launchSignIntent);
							} else {
								iconSign.launchIntent(intent, shortInfo, 0);
							}
						} else {
							iconSign.launchIntent(intent, shortInfo, 0);
						}
					} else {
						// Other item nodes hand the intent to StatisticsLogger.logItemClick
						// instead of launchIntent.
						StatisticsLogger.logItemClick(intent, shortInfo, 0);
					}
					launching = false;
				}
				
			};
			// 防止重复启动，回调执行完后才允许再次启动
			if (!launching) {
				launching = true;
			} else {
				return;
			}
			((ItemNode) view).loadIcon(LauncherConfig.getAppConfig(UIAndroidHelper.getContext()), onClick);
		}

	}
	
	/**
	 * Counts the container's children, not the itemViews entries that getItemAt reads.
	 */
	public int getChildCount(){
		return itemContainer.getChildrenCount();
	}
	
	public Node getItemAt(int position){
		return itemViews.get(position);
	}
	
	protected abstract DrawerWidgetView createShortcutView(ShortcutInfo shortcutInfo);
	protected abstract FolderIconView createFolderView(FolderInfo foderView);
	public abstract void bindItems(ArrayList<String> queue, ArrayList<ItemInfo> items, boolean required);
	public abstract void bindItemList(List<ItemInfo> items);
	public abstract void removePackageItems(ArrayList<String> packageNames);
	public abstract boolean acceptDrop(CellItem dragInfo, int x, int y, int width, int height, int insert) ;
	protected abstract FolderIconView findFolderView(FolderInfo folder);
	public abstract FolderIconView getFolderView(FolderInfo info);
	public abstract Node getDropTarget();
}
