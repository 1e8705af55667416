/*
 * Shows a vertically scrolling list. A subclass turns each data item into a node through getView,
 * and the nodes are stacked top to bottom in a container that is the scroll view's content.
 * setList rebuilds the item nodes from data, while setView takes nodes that are already built.
 * Both paths end by sizing the container to the summed item heights and then placing the items
 * from that height. Item clicks reach a single OnItemClickListener, which receives the data item
 * rather than the node.
 */
package com.milarix.launcherframework.views;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.milarix.launcher.lqwidget.LQWidgetInfo;
import com.milarix.launcherframework.resources.AtlasResources;
import com.milarix.uiengine.events.UIClickAdapter;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.UINineSprite;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.scrollable.UIScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表抽象类,泛型为要显示的数据对象
 * 可以当作ListView使用
 */
public abstract class ItemListView <T> extends UINode{

    /**
     * Default text margins of 10 density-independent units, which is 20 pixels at density 2.
     */
    private static final float TEXT_LEFT_MARGIN = 10 * Gdx.graphics.getDensity();
    private static final float TEXT_TOP_MARGIN = 10 * Gdx.graphics.getDensity();
    private static final float TEXT_BOTTOM_MARGIN = 10 * Gdx.graphics.getDensity();
    protected float mTextLeftMargin = TEXT_LEFT_MARGIN;
    protected float mTextTopMargion = TEXT_TOP_MARGIN;
    protected float mTextBottomMargin = TEXT_BOTTOM_MARGIN;
    protected ArrayList<UINode> mItemViewList = new ArrayList<UINode>();
    private UIScrollView mScrollView;
    protected List<T> mItemList = new ArrayList<T>();
    private OnItemClickListener mOnItenClickListener;
    private UINode mContainer;
    /**
     * Receives the clicked node's user object, which notifyStringDataChanged sets to that node's
     * data item.
     */
    public interface OnItemClickListener{
        public void onItemClick(Object clickedObejct);
    }

    /**
     * The scroll view fills this node, scrolls only vertically and holds the container as its
     * content; the container stays empty until items are added.
     */
    public ItemListView(float width, float height) {
        enableTouch();
        setSize(width, height);

        mContainer = new UINode();
        mContainer.enableTouch();
        
        mScrollView = new UIScrollView();
        mScrollView.enableTouch();
        mScrollView.setSize(width, height);
        mScrollView.ignoreAnchorPointForPosition(true);
        mScrollView.setVerticalScrollEnabled(true);
        mScrollView.setHorizontalScrollEnabled(false);
        mScrollView.setPosition(0, 0);
        mScrollView.setContentNode(mContainer);
        mScrollView.setScrollFriction(0.1f);
        
        mContainer.ignoreAnchorPointForPosition(true);
        mContainer.setPosition(0, 0);

        addChild(mScrollView);
    }

    /**
     * Same setup as the other constructor, plus a scroll bar made from the "scrollbar" region of
     * the widget's atlas.
     */
    public ItemListView(LQWidgetInfo info, float width, float height) {

        enableTouch();
        setSize(width, height);

        mContainer = new UINode();
        mContainer.enableTouch();
        
        mScrollView = new UIScrollView();
        mScrollView.enableTouch();
        mScrollView.setSize(width, height);
        mScrollView.ignoreAnchorPointForPosition(true);
        mScrollView.setVerticalScrollEnabled(true);
        mScrollView.setHorizontalScrollEnabled(false);
        mScrollView.setPosition(0, 0);
        mScrollView.setContentNode(mContainer);
        mScrollView.setScrollFriction(0.1f);

        AtlasRegion scrollBar = AtlasResources.findRegion(info.resourcePath, info.atlasName, "scrollbar");
        UINineSprite nineSprite = new UINineSprite(scrollBar, 1, 1, 4, 4);
        mScrollView.setScrollBar(nineSprite);
        
        mContainer.ignoreAnchorPointForPosition(true);
        mContainer.setPosition(0, 0);

        addChild(mScrollView);
    }

    public void setTextLeftMargin(float leftMargin) {
        mTextLeftMargin = leftMargin;
    }

    public void setList(List<T> stringList) {
        mItemList = stringList;
        notifyStringDataChanged();
    }

    public void setView(ArrayList<UINode> viewList){
        mItemViewList = viewList;
        notifyViewDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener  onItemClickListener) {
        this.mOnItenClickListener = onItemClickListener;
    }

    /**
     * Discards every item node and builds a new one per data item, so call it after any change to
     * the contents of mItemList. An empty list leaves a container of zero height.
     */
    public void notifyStringDataChanged(){

        if(mItemList == null){
            throw new RuntimeException("please call setList method first!");
        }

        mContainer.removeAllChildren();
        mItemViewList.clear();

        int itemCount = mItemList.size();
        for (int i = 0; i < itemCount; i++){
            T t = mItemList.get(i);
            UINode itemView = getView(t, i);
            // Lets the shared click handler report the data item without keeping track of indices.
            itemView.setUserObject(t);
            itemView.setOnClickListener(new UIClickAdapter() {
                @Override
                public void onClick(UINode view, UITouchEvent event) {
                    if (mOnItenClickListener != null){
                        mOnItenClickListener.onItemClick(view.getUserObject());
                    }
                }
                
                @Override
                public void touchCancelled(UINode view, UITouchEvent event) {
                	super.touchCancelled(view, event);
                }
            });
            mContainer.addChild(itemView);
            mItemViewList.add(itemView);
        }

        // Measuring must come first, because layout reads the container height that measuring
        // sets.
        onMesureView();
        onLayoutView();
    }

    /**
     * Adds no nodes to the container and attaches no click listeners; it only re-measures and
     * re-lays out the current view list.
     */
    public void notifyViewDataChanged(){

        if(mItemViewList == null){
            throw new RuntimeException("you must call setViewList method first!");
        }

        onMesureView();
        onLayoutView();
    }

    /**
     * Centres each item horizontally and stacks it down from the container's top, offset by its
     * own height times its index. For example, three 100-high items in a 300-high container land
     * at y = 250, 150 and 50.
     */
    private void onLayoutView(){
        for (int i = 0; i < mItemViewList.size(); i++){
            UINode view = mItemViewList.get(i);
            view.ignoreAnchorPointForPosition(false);
            view.setAnchorPoint(0.5f, 0.5f);
            view.setPosition(getWidth()/2, mContainer.getHeight() - (view.getHeight()/2 + view.getHeight() * i));
        }
    }

    /**
     * refreshContentSize lets the scroll view pick up the container's new height.
     */
    private void onMesureView(){
        float totalHeight = 0;
        for (UINode view: mItemViewList) {
            totalHeight += view.getHeight();
        }

        mContainer.setSize(getWidth(), totalHeight);
        mScrollView.refreshContentSize();
    }

    /**
     * The returned node should already have its height set, because measuring reads it straight
     * away.
     */
    protected abstract UINode getView(T obejct, int position);
}
