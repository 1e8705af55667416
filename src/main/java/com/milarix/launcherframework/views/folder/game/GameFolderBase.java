package com.milarix.launcherframework.views.folder.game;

import android.content.Context;

import com.android.launcher.sdk10.FolderInfo;
import com.android.launcher.sdk10.ItemInfo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.common.android.utils.android.PackageUtils;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.launcherframework.resources.IconRegionCache;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.utils.ApkInstallUtils;
import com.milarix.launcherframework.views.folder.FolderController;
import com.milarix.launcherframework.views.folder.FolderIconView;
import com.milarix.uiengine.actions.interval.MoveToAction;
import com.milarix.uiengine.actions.interval.ParallelAction;
import com.milarix.uiengine.actions.interval.ScaleToAction;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.ColorLayer;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UIView;
import com.melrelix.live.store.module.AppInfo;
import com.melrelix.live.store.module.AppStub;
import com.melrelix.live.store.module.Category;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The open game folder over the whole stage: at the top the last game put in the folder (the
 * store keeps the folder's games under its id), with its picture and its install button, and
 * under it the board of recommended games that the subclass builds (buildContent) from the folder
 * configuration. The install button starts the game's download, or the game once it is installed.
 */
public abstract class GameFolderBase extends UIView implements FolderController {
	/** Over the desktop, under the drag layer. */
	private static final int FOLDER_Z = 50;
	private static final Color BACKDROP = new Color(0, 0, 0, 0.85f);
	private static final Color BUTTON = new Color(0.2f, 0.6f, 0.2f, 1f);
	private static final Color BUTTON_PRESSED = new Color(0.1f, 0.4f, 0.1f, 1f);

	protected final LauncherScene scene;
	protected final FolderIconView folderIcon;
	protected GameFolderView folderView;
	/** Where the board's reference point lies on the stage. */
	protected float recommendViewY;
	/** The store apps of the recommended games, by package. */
	protected final HashMap<String, AppInfo> appsByPackage = new HashMap<String, AppInfo>();
	private boolean itemsShown;
	private GameFolderCellLayout page;
	private GameFolderInstallButton installButton;

	public GameFolderBase(LauncherScene scene, FolderIconView folderIcon) {
		this.scene = scene;
		this.folderIcon = folderIcon;
		setSize(scene.getWidth(), scene.getHeight());
		setName("game_folder");
		addChild(new ColorLayer(BACKDROP), -10);
		// takes the touches beside its parts
		enableTouch();
		buildContent(folderIcon.getFolderConfig());
	}

	/**
	 * Builds the board of recommended games into folderView.
	 */
	protected abstract void buildContent(XmlReader.Element config);

	public FolderInfo getFolderInfo() {
		return (FolderInfo) folderIcon.getItemInfo();
	}

	@Override
	public void open() {
		scene.addChild(this, FOLDER_Z);
		if (folderIcon instanceof GameFolderIcon) {
			((GameFolderIcon) folderIcon).hidePoint();
		}
		onAppsChanged(getFolderApps());
		folderView.openFolder();
	}

	@Override
	public void close() {
		removeFromParent();
		if (page != null) {
			page.removeFromParent();
			page.dispose();
			installButton.release();
			installButton.removeFromParent();
			installButton.dispose();
			page = null;
			installButton = null;
		}
	}

	/**
	 * The games the store keeps in this folder.
	 */
	private ArrayList<ItemInfo> getFolderApps() {
		ArrayList<ItemInfo> apps = new ArrayList<ItemInfo>();
		Category folder = LauncherSdkWrapper.getFolder(UIAndroidHelper.getContext(), getFolderInfo().id);
		if (folder != null) {
			for (AppStub stub : folder.getAppStubs()) {
				apps.add(new GameAppInfo(stub.getAppInfo()));
			}
		}
		return apps;
	}

	public void registerApp(GameAppInfo info, AppInfo app) {
		appsByPackage.put(info.getPackageName(), app);
	}

	/**
	 * The recommended games are now these: the store apps of games no longer among them are
	 * forgotten.
	 */
	public void updateAppInfos(ArrayList<ItemInfo> infos) {
		HashMap<String, AppInfo> kept = new HashMap<String, AppInfo>();
		for (ItemInfo info : infos) {
			String packageName = ((GameAppInfo) info).getPackageName();
			if (appsByPackage.containsKey(packageName)) {
				kept.put(packageName, appsByPackage.get(packageName));
			}
		}
		appsByPackage.clear();
		appsByPackage.putAll(kept);
	}

	/**
	 * The board shows these games; the first ones show at once, as there is nothing to spin from.
	 */
	public void updateItemViews(ArrayList<ItemInfo> infos) {
		ArrayList<GameItemView> views = new ArrayList<GameItemView>();
		for (ItemInfo info : infos) {
			GameItemView view = createItemView((GameAppInfo) info);
			if (view != null) {
				views.add(view);
			}
		}
		folderView.setItems(views);
		if (!itemsShown && !views.isEmpty()) {
			itemsShown = true;
			folderView.showItems();
		}
	}

	private GameItemView createItemView(GameAppInfo info) {
		String name = info.getComponent().toString();
		String packer = IconRegionCache.getPackerFile();
		scene.loadIconTexture(packer, scene.getLauncher(), name, scene.getLauncher().getIconCache(), info);
		AtlasResources.loadAtlas(packer, IconRegionCache.getAtlasPath());
		AtlasRegion region = IconRegionCache.getRegion(ApkInstallUtils.makeKey(name, String.valueOf(info.title)));
		if (region == null) {
			return null;
		}
		GameItemView view = new GameItemView(scene, region);
		view.setItemInfo(info);
		// the board places its items by their centres
		view.setAnchorPoint(0.5f, 0.5f);
		return view;
	}

	/**
	 * The folder's games changed: the last one shows at the top.
	 */
	public void onAppsChanged(ArrayList<ItemInfo> infos) {
		if (!infos.isEmpty()) {
			showGame((GameAppInfo) infos.get(infos.size() - 1));
		}
	}

	/**
	 * A game chosen from the board is in the folder now: it shows at the top, grown from where its
	 * item was on the stage.
	 */
	public void addItemFromWorldPosition(float[] position, Vector2 size, ItemInfo info) {
		ArrayList<ItemInfo> apps = getFolderApps();
		if (apps.isEmpty() || !((GameAppInfo) apps.get(apps.size() - 1)).equals(info)) {
			apps.add(info);
		}
		onAppsChanged(apps);
		float x = page.getX();
		float y = page.getY();
		page.setScale(size.x / page.getWidth());
		page.setPosition(position[0], position[1]);
		page.runAction(ParallelAction.create(ScaleToAction.create(0.3f, 1), MoveToAction.create(0.3f, x, y)));
	}

	private void showGame(final GameAppInfo game) {
		if (page != null) {
			page.removeFromParent();
			page.dispose();
			installButton.release();
			installButton.removeFromParent();
			installButton.dispose();
		}
		Context context = UIAndroidHelper.getContext();
		float density = context.getResources().getDisplayMetrics().density;
		float buttonWidth = 160 * density;
		float buttonHeight = 48 * density;
		float buttonY = recommendViewY + folderView.getHeight() + buttonHeight;
		float pageBottom = buttonY + buttonHeight;
		int pageHeight = (int) (getHeight() - pageBottom - buttonHeight);
		int width = (int) getWidth();

		page = new GameFolderCellLayout(width, pageHeight, 0, 0, 1, 1, width, pageHeight, 0, 0, 0, 0, 0, 0);
		page.setName(String.valueOf(game.title));
		page.ignoreAnchorPointForPosition(false);
		page.setAnchorPoint(0.5f, 0.5f);
		page.setPosition(getWidth() / 2, pageBottom + pageHeight / 2f);
		addChild(page);
		page.setGameModel(game);

		boolean installed = PackageUtils.isPackageInstalled(context, game.getPackageName());
		String label = context.getString(installed ? R.string.game_folder_open : R.string.game_folder_install);
		installButton = new GameFolderInstallButton(label, 18 * density, new ColorNode(BUTTON, buttonWidth, buttonHeight),
				new ColorNode(BUTTON_PRESSED, buttonWidth, buttonHeight));
		installButton.setAppModel(game.getStoreApp());
		installButton.ignoreAnchorPointForPosition(false);
		installButton.setAnchorPoint(0.5f, 0.5f);
		installButton.setPosition(getWidth() / 2, buttonY);
		installButton.setOnClickListener(new ClickListener() {
			@Override
			public void onClick(Node node, UITouchEvent event) {
				Context context = UIAndroidHelper.getContext();
				if (PackageUtils.isPackageInstalled(context, game.getPackageName())) {
					PackageUtils.launchPackage(context, game.getPackageName());
				} else {
					ApkInstallUtils.launchIntent(LauncherSdkWrapper.getAppIntent(context, game.getStoreApp()));
				}
			}
		});
		addChild(installButton);
	}
}
