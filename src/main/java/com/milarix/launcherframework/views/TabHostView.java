/*
 * Hosts a row of tabs over an optional background and a layer that holds a sliding selection
 * indicator. Calls must run in order. onShow or initViews first creates and attaches the
 * background at z-order 0 and the indicator container at z-order 1. Only then may setTabItems run,
 * because it reads the container's size to give the indicator one tab's width before laying the
 * tabs out at z-order 2. A tap on a tab goes through TabItemClickListener, which may ask the
 * TabListener whether to switch, then marks the tab selected through selectTab and asks the
 * TabFrame to show it.
 */
package com.milarix.launcherframework.views;

import com.badlogic.gdx.utils.XmlReader;
import com.milarix.uiengine.actions.interval.UIMoveToAction;
import com.milarix.uiengine.events.UIClickAdapter;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.nodes.UIView;

import java.util.ArrayList;

public class TabHostView extends UINode {
    protected UIView background, indicatorContainer, slideIndicator, indicatorTip;
    protected TabFrame tabFrame;
    protected ArrayList<TabItem> tabItems = new ArrayList<TabItem>();
    protected TabListener tabListener;
    protected TabFrame.TabLocation tabLocation;
    /**
     * The tab most recently passed to selectTab; clicks on it are ignored.
     */
    private TabItem selectedTab;

    public TabHostView(TabFrame tabFrame, TabFrame.TabLocation tabLocation) {
        this.enableTouch();
        this.tabFrame = tabFrame;
        this.tabLocation = tabLocation;
    }

    public void setSlideIndicator(UIView tabSlideIndicator) {
        this.slideIndicator = tabSlideIndicator;
    }

    public UIView getSlideIndicator() {
        return this.slideIndicator;
    }

    public ArrayList<TabItem> getTabItems() {
        return tabItems;
    }

    public void setTabListener(TabListener listener) {

        this.tabListener = listener;
    }

    public void onShow(XmlReader.Element root) {

        initViews();
    }

    public void initViews() {
        this.background = createBackground();
        attachBackground();
        this.indicatorContainer = createIndicatorContainer();
        attachIndicatorContainer();
    }

    /**
     * Resizing keeps the background and the indicator container matched to the host's size. Either
     * of them may still be null before initViews runs.
     */
    @Override
    public void setWidth(float width) {
        super.setWidth(width);

        if (background != null) {
            background.setWidth(width);
        }

        if (indicatorContainer != null) {
            indicatorContainer.setWidth(width);
        }
    }

    @Override
    public void setHeight(float height) {
        super.setHeight(height);

        if (background != null) {
            background.setHeight(height);
        }

        if (indicatorContainer != null) {
            indicatorContainer.setHeight(height);
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        if (background != null) {
            background.setSize(width, height);
        }

        if (indicatorContainer != null) {
            indicatorContainer.setSize(width, height);
        }
    }

    /**
     * Hook for subclasses; by default the container is a plain, empty UIView.
     */
    protected UIView createIndicatorContainer() {

        UIView tabIndictorContainer = new UIView();
        return tabIndictorContainer;
    }

    /**
     * The container takes the host's size at attach time and sits at the host's origin.
     */
    protected void attachIndicatorContainer() {
        if (indicatorContainer != null) {
            addChild(indicatorContainer, 1);
            indicatorContainer.setSize(getSize());
            indicatorContainer.setPosition(0, 0);
            indicatorContainer.ignoreAnchorPointForPosition(true);
        }
    }

    /**
     * Hook that returns no background by default, in which case attachBackground adds nothing.
     */
    protected UIView createBackground() {

        return null;
    }

    /**
     * Fills the host from its origin at z-order 0, beneath the indicator layer and the tabs.
     */
    protected void attachBackground() {
        if (background != null) {
            background.setSize(getWidth(), getHeight());
            background.ignoreAnchorPointForPosition(true);
            background.setPosition(0, 0);
            addChild(background, 0);
        }
    }

    public void setTabItems(ArrayList<TabItem> tabWidgets) {
        tabItems = tabWidgets;

        layoutSlideIndicator(tabWidgets);
        layoutTabItems();
    }

    /**
     * Gives the indicator one tab's width and the container's full height, centred over the first
     * tab. For example, a 300-wide container with 3 tabs gives a 100-wide indicator centred at x =
     * 50. The indicator's children are cleared, and only the tip is re-added.
     */
    private void layoutSlideIndicator(ArrayList<TabItem> tabItemList) {
        float slideIndictorHeight = indicatorContainer.getHeight();
        float slideIndictorWidth = indicatorContainer.getWidth() / tabItemList.size();

        if (slideIndicator != null) {

            slideIndicator.removeAllChildren();
            slideIndicator.setSize(slideIndictorWidth,
                    slideIndictorHeight);
            slideIndicator.setPosition(slideIndictorWidth / 2, slideIndictorHeight / 2);

            if (indicatorTip != null) {

                // For Bottom tabs, or when no location is set, the tip's centre sits half its
                // height below the indicator's top. For Top tabs, the tip is centred on the
                // indicator's bottom edge.
                if (tabLocation == null || tabLocation.equals(TabFrame.TabLocation.Bottom)) {
                    indicatorTip.setPosition(slideIndictorWidth / 2,
                            slideIndictorHeight - indicatorTip.getHeight() / 2);

                } else if (tabLocation.equals(TabFrame.TabLocation.Top)) {
                    indicatorTip.setPosition(slideIndictorWidth / 2, 0);
                }

                slideIndicator.addChild(indicatorTip);
            }

            indicatorContainer.addChild(slideIndicator);

        }

    }

    /**
     * Splits the host width evenly. A 360-wide host with 4 tabs gives 90-wide tabs, with tab 2
     * centred at x = 45 + 180 = 225. Each tab then lays out its children at its new size and
     * starts in the normal state.
     */
    public void layoutTabItems() {
        int itemCount = tabItems.size();
        float itemWidth = getWidth() / itemCount;
        float itemHeight = getHeight();

        for (int i = 0; i < itemCount; i++) {
            TabItem tabItem = tabItems.get(i);
            tabItem.ignoreAnchorPointForPosition(false);
            tabItem.setAnchorPoint(0.5f, 0.5f);
            tabItem.setSize(itemWidth, itemHeight);
            tabItem.layoutContent();
            tabItem.setPosition(itemWidth / 2 + i * itemWidth, itemHeight / 2);
            // Records the centre point where layout placed the tab.
            tabItem.originalX = tabItem.getX();
            tabItem.originalY = tabItem.getY();
            // Every tab shares the host's click handling, which decides on selection.
            tabItem.setOnClickCaptureListener(new TabItemClickListener());
            this.addChild(tabItem, 2);
        }
    }

    /**
     * Matches tabs by reference: the given tab shows its selected look and every other tab shows
     * its normal look. A tab that is not in the list leaves all tabs normal but still becomes
     * selectedTab.
     */
    public void selectTab(TabItem currentTabItem) {

        for (int i = 0; i < tabItems.size(); i++) {
            TabItem tabItem = tabItems.get(i);
            if (currentTabItem == tabItem) {
                tabItem.showSelected();
            } else {
                tabItem.showNormal();
            }
        }

        selectedTab = currentTabItem;
    }

    /**
     * Node for a single tab. It is built either with per-state backgrounds (normal, selected and
     * pressed) or with the host's shared slide indicator plus an optional animation background.
     * Only the parts that are supplied get laid out and toggled.
     */
    public static class TabItem extends UINode {
        protected TabFrame.TabLocation location;
        protected UIView pressedBackground, normalBackground, selectedBackground,
            selectedDecor;
        protected UINode title;
        protected UIView animationBackground, slideIndicator;

        /**
         * These all start at -1; layoutTabItems sets originalX and originalY to the tab's laid-out
         * centre.
         */
        public float offsetX = -1;
        public float originalX = -1;
        public float offsetY = -1;
        public float originalY = -1;
        public float scaleX = -1;
        public float scaleY = -1;

        public TabItem(TabFrame.TabLocation location, UIView selectedBackground,
                              UIView normalBackground, UIView pressedBackground, UINode title) {
            this.enableTouch();
            this.location = location;
            this.selectedBackground = selectedBackground;
            this.pressedBackground = pressedBackground;
            this.normalBackground = normalBackground;
            this.title = title;
        }

        public TabItem(TabFrame.TabLocation location, UIView tabSlideIndicator, UINode title) {
            this.enableTouch();
            this.location = location;
            this.slideIndicator = tabSlideIndicator;
            this.title = title;
        }

        public TabItem(TabFrame.TabLocation location, UIView tabSlideIndicator,
                              UIView tabWidgetAnimationBackground, UINode title) {
            this(location, tabSlideIndicator, title);
            this.animationBackground = tabWidgetAnimationBackground;
        }

        /**
         * Must run after the tab has its final size, because every child is sized and centred from
         * that size.
         */
        public void layoutContent() {
            this.layoutChildren();
            this.showNormal();
        }

        protected void layoutChildren() {

            if (animationBackground != null) {
                animationBackground.setSize(getWidth(), getHeight());
                animationBackground.setPosition(getWidth() / 2, getHeight() / 2);
                animationBackground.setVisible(true);
                this.addChild(animationBackground);
            }

            if (normalBackground != null) {
                normalBackground.setSize(getWidth(), getHeight());
                normalBackground.setPosition(getWidth() / 2, getHeight() / 2);
                normalBackground.setVisible(true);
                this.addChild(normalBackground);
            }

            if (selectedBackground != null) {

                selectedBackground.setSize(getWidth(), getHeight());
                selectedBackground.setPosition(getWidth() / 2, getHeight() / 2);

                if (selectedDecor != null) {

                    // For Bottom tabs, or when no location is set, the decor is centred on the
                    // selected background's top edge. For Top tabs, its centre sits half its
                    // height below the bottom edge.
                    if (location == null || location.equals(TabFrame.TabLocation.Bottom)) {
                        selectedDecor.setPosition(getWidth() / 2, getHeight());
                    } else if (location.equals(TabFrame.TabLocation.Top)) {
                        selectedDecor.setPosition(getWidth() / 2, -selectedDecor.getHeight() / 2);
                    }

                    selectedBackground.addChild(selectedDecor);
                }

                this.addChild(selectedBackground);
            }

            // The pressed background is added to the tab, but both showSelected and showNormal
            // keep it hidden.
            if (pressedBackground != null) {
                pressedBackground.setSize(getWidth(), getHeight());
                pressedBackground.setPosition(getWidth() / 2, getHeight() / 2);
                this.addChild(pressedBackground);
            }

            if (title != null) {
                title.ignoreAnchorPointForPosition(false);
                title.setAnchorPoint(0.5f, 0.5f);
                title.setPosition(getWidth() / 2, getHeight() / 2);
                this.addChild(title);
            }
        }

        /**
         * Besides swapping the visible backgrounds, this glides the shared indicator to this tab's
         * centre over 0.3 seconds. Tab centres and indicator centres share one coordinate space,
         * because the indicator container sits at the host's origin with the host's size. Stopping
         * earlier actions first keeps an unfinished slide from competing with the new one.
         */
        public void showSelected() {

            if (normalBackground != null) {
                normalBackground.setVisible(false);
            }

            if (selectedBackground != null) {
                selectedBackground.setVisible(true);
            }

            if (pressedBackground != null) {
                pressedBackground.setVisible(false);
            }

            if (slideIndicator != null) {
                slideIndicator.stopAllActions();
                UIMoveToAction moveToAction = UIMoveToAction.obtain(0.3f, getX(), getY());
                slideIndicator.runAction(moveToAction);
            }
        }

        /**
         * Leaves the slide indicator where it is; only showSelected moves it.
         */
        public void showNormal() {

            if (normalBackground != null) {
                normalBackground.setVisible(true);
            }

            if (selectedBackground != null) {
                selectedBackground.setVisible(false);
            }

            if (pressedBackground != null) {
                pressedBackground.setVisible(false);
            }
        }
    }

    /**
     * An inner class, so it can reach the host's selected tab, listener and frame. A click on the
     * tab that is already selected does nothing. Otherwise the tab is selected and shown unless a
     * TabListener vetoes the switch through shouldSelectTab, and onTabClick then fires whether or
     * not the switch happened.
     */
    public class TabItemClickListener extends UIClickAdapter {
        @Override
        public void onClick(UINode view, UITouchEvent event) {
            super.onClick(view, event);
            if (view instanceof TabItem) {

                TabItem tabitem = (TabItem) view;
                if (selectedTab != tabitem) {

                    if (tabListener == null) {
                        selectTab(tabitem);
                        tabFrame.showTab(tabitem);

                    } else if (tabListener != null
                        && tabListener.shouldSelectTab(tabitem)) {

                        selectTab(tabitem);
                        tabFrame.showTab(tabitem);

                    }

                    if (tabListener != null) {
                        tabListener.onTabClick(tabitem);
                    }
                }
            }

        }
    }
}
