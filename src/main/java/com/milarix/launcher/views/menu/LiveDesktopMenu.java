/*
 * Builds and runs a grid menu for the launcher scene. parseMenuConfig reads how many columns each
 * row holds, and createMenuItems turns the item list into icon-and-label sprites laid out in that
 * grid. A click plays the item's effect, then handleMenuItemClick runs the action chosen by the
 * item's index. One action checks for updates through the update agent, shows a reused dialog on
 * the Android UI thread and closes it later from a Timer task. The busy flag, the dialog and the
 * Timer state are fields shared across these callbacks.
 */
package com.milarix.launcher.views.menu;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.android.launcher2345.R;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcher.livedesktopsetting.LiveDesktopSettingActivity;
import com.milarix.launcher.sdk.LauncherSdkWrapper;
import com.milarix.launcher.thememanger.ThemeManagerActivity;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.menu.MenuCloseListener;
import com.milarix.launcherframework.views.menu.MenuItemInfo;
import com.milarix.launcherframework.views.menu.MenuItemSprite;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.nodes.UISprite;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LiveDesktopMenu extends com.milarix.launcherframework.views.menu.BaseMenu implements com.milarix.uiengine.widgets.menuview.MenuView.OnItemClickListener
{
	/**
	 * Columns per row, filled by parseMenuConfig; createMenuItems indexes it by row, so it must be
	 * set before items are created and must have a row for every item.
	 */
	public int[] rowColumns;
	private float fontSize;
	private boolean menuItemBusy = false;
	private com.milarix.launcherframework.update.NoUpdateDialog updateDialog = null;
	private Timer dismissTimer = null;
	private int pendingDismisses = 0;

	public LiveDesktopMenu(LauncherScene launcherScene)
	{
		super(launcherScene);
		this.fontSize = launcherScene.getContext().getResources().getDimension(R.dimen.lf_imageview_fontSize);

        /* default height is a third of the screen */
		if (menuHeight == 0f) {
			menuHeight = Gdx.graphics.getHeight() / 3;
		}

        setSize(Gdx.graphics.getWidth(), menuHeight);
	}

	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		menuHeight = height;
		// Keeps menuHeight in step with the size just set, and zero falls back to the same
		// third-of-screen default as the constructor.
		if (menuHeight == 0f) {
			menuHeight = Gdx.graphics.getHeight() / 3;
		}
	}

	@Override
	protected void createMenuItems(ArrayList<MenuItemInfo> itemList, String packerPath) {
		int itemCount = itemList.size();
		int row = 0, column = 0;
		float height = menuHeight / 2;
		// Each item gets the menu width divided by its row's column count, and its index as tag.
		// With rowColumns {4,3}, items 0-3 are a quarter wide and items 4-6 a third.
		for (int i=0; i<itemCount; ++i)
        {
			int columns = rowColumns[row];
			MenuItemInfo item = itemList.get(i);
			MenuItemSprite menuItem = createMenuItem(packerPath, item, getWidth() / columns);
			height = menuItem.getHeight();
			menuItem.setName(item.title);
			menuItem.setTag(i);
			itemContainer.addChild(menuItem);
			column++;
			if (column >= columns)
            {
				column = 0;
				++row;
			}

			// The final item is still added to the container but hidden.
			if (i == itemCount - 1)
            {
				menuItem.setVisible(false);
			}
		}

		// The space assumes two rows of the last item's height. A menuHeight of 640 and an item
		// height of 200 give (640 - 400) / 3 = 80, so the container is 480 high and centred in the
		// menu. With no items, height stays menuHeight / 2 and the space is 0.
		float spaceHeight = (menuHeight - 2 * height) / 3;
		itemContainer.setSize(getWidth(), 2 * height + spaceHeight);
		itemContainer.ignoreAnchorPointForPosition(false);
		itemContainer.setPosition(getWidth() / 2, menuHeight / 2);
		itemContainer.layoutItems(rowColumns, spaceHeight);
	}

	private MenuItemSprite createMenuItem(String packerPath, MenuItemInfo item, float width)
    {
		AtlasRegion region = com.milarix.launcherframework.resources.theme.ThemeResources.getRegion(packerPath, item.iconName);
		UISprite normal = new UISprite();
		UISprite icon = new UISprite(region);
		com.milarix.uiengine.widgets.textlabels.TextLabel word = new com.milarix.uiengine.widgets.textlabels.TextLabel(
                item.title, fontSize);
		word.ignoreAnchorPointForPosition(false);
		icon.ignoreAnchorPointForPosition(false);
		// The label sits at the bottom and the icon above it, with half a label height between
		// them. A label 20 high and an icon 100 high put the label centre at 10 and the icon
		// centre at 30 + 50 = 80, making the item 130 high.
		word.setPosition(width / 2, word.getHeight() / 2);
		icon.setPosition(width / 2, word.getHeight() * 3 / 2 + icon.getHeight() / 2);
		normal.addChild(word);
		normal.addChild(icon);
		normal.setSize(width, icon.getHeight() + word.getHeight() * 3 / 2);
		MenuItemSprite menuItemSprite = new MenuItemSprite(normal, null, null, this);
		return menuItemSprite;
	}

	private void handleMenuItemClick(com.milarix.uiengine.widgets.menuview.MenuItem itemSprite)
    {
		// Tags are the item indices from createMenuItems, so the order of the configured items
		// fixes which action each one runs; other tags do nothing.
		int tag = itemSprite.getTag();
		switch (tag)
        {
            case 0:
                scene.showMenuAddDialog();
                break;

            case 1:
                Intent themesIntent = new Intent(scene.getContext(), ThemeManagerActivity.class);
                UIAndroidHelper.startActivity(themesIntent);
                break;

            case 2:
                UIAndroidHelper.startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                break;

            case 3:
                try
                {
                    Intent settingIntent = new Intent(scene.getContext(), LiveDesktopSettingActivity.class);
                    UIAndroidHelper.startActivity(settingIntent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                catch (OutOfMemoryError e)
                {
                    e.printStackTrace();
                }

                break;
            case 4:
                UIAndroidHelper.startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;

            case 5:
                LauncherSdkWrapper.startBackgroundTasks(scene.getContext());
                break;

            case 6:
                checkForUpdate();
                break;

            default:
                break;
		}
	}

	private void checkForUpdate()
    {
		// The listener is set before forceUpdate starts the check, so the result reaches it.
		// Status 0 with a response returns with no UI, status 1 shows the dialog, status 3 shows a
		// timeout toast, and any other status is ignored.
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener()
        {
			@Override
			public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {

				if (updateStatus == 0 && updateInfo != null)
                {
					return;
				}
                else if (updateStatus == 1)
                {
					// The dialog is created once and reused by later checks.
					UIAndroidHelper.runOnAndroidUiThread(new Runnable()
                    {
						@Override
						public void run()
                        {
							try
                            {
                                if (updateDialog == null)
                                {
                                    updateDialog = new com.milarix.launcherframework.update.NoUpdateDialog(
                                            scene.getContext(), R.style.Dialog);
                                }

                                updateDialog.show();
							}
                            catch (Exception e)
                            {
								e.printStackTrace();
							}

							scheduleDismiss();
						}
					});
				}
                else if (updateStatus == 3)
                {
					Toast.makeText(UIAndroidHelper.getActivityContext(), scene.getContext()
                            .getResources().getString(R.string.time_out), Toast.LENGTH_SHORT)
                            .show();
				}
			}
		});

		UmengUpdateAgent.forceUpdate(scene.getContext());
	}

	// closes the update dialog again after 2.5 seconds
	private void scheduleDismiss() {
		// One Timer is reused while dismissals are pending, and each check adds another task that
		// fires after 2500 ms. The Timer is cancelled once no task is left.
		synchronized (this) {
			if (dismissTimer == null) {
				dismissTimer = new Timer();
			}

			DismissTask dismissTask = new DismissTask();
			dismissTimer.schedule(dismissTask, 2500);
			// Two checks within 2.5 seconds raise the count to 2. The first task dismisses the
			// dialog and leaves 1, so the Timer survives; the second brings the count to 0 and
			// cancels the Timer.
			pendingDismisses++;
		}
	}

	final class DismissTask extends TimerTask {

		@Override
		public void run() {
			try {
				updateDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			synchronized (LiveDesktopMenu.this) {
				// The count is changed under the same monitor as scheduleDismiss, so no task can
				// be added between the count reaching 0 and the Timer being cancelled.
				if (--pendingDismisses == 0 && dismissTimer != null) {
					dismissTimer.cancel();
					dismissTimer = null;
				}
			}
		}

	}

	@Override
	public void onItemClick(com.milarix.uiengine.widgets.menuview.MenuItem itemSprite)
    {
		if (itemSprite instanceof MenuItemSprite)
        {
			final MenuItemSprite menuItem = (MenuItemSprite) itemSprite;
			Runnable backRunnable = new Runnable() {

				@Override
				public void run() {
					handleMenuItemClick(menuItem);
					menuItemBusy = false;
				}
			};

			// Clicks that arrive while an earlier click's effect and action are pending are
			// dropped; the flag clears only after backRunnable has run the action.
			if (menuItemBusy == false)
			{
				menuItemBusy = true;
				menuItem.playClickEffect(com.milarix.launcherframework.config.LauncherConfig
                        .getMenuClickEffect(UIAndroidHelper.getContext()), backRunnable);
			}
		}
	}

	@Override
	public void setOnMenuCloseListener(MenuCloseListener adapterItemClickEvent){
	}

	@Override
	protected float getMenuHeight()
	{
		return menuHeight;
	}

	@Override
	protected com.milarix.launcherframework.views.menu.animation.MenuAnimation createMenuAnimation()
	{
		return null;
	}
	
	@Override
	protected void parseMenuConfig(XmlReader.Element rootObject, String packerPath)
    {
		// The rank attribute lists columns per row separated by commas, so "4,3" gives {4,3}. Any
		// part that is not a plain integer, including one with spaces, makes parseInt throw
		// NumberFormatException.
		String rank = rootObject.getAttribute("rank");
		String[] ranks = rank.split(",");
		rowColumns = new int[ranks.length];
		for (int i= 0; i < ranks.length; i++)
		{
			rowColumns[i] = Integer.parseInt(ranks[i]);
		}
	}
}
