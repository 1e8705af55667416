package com.milarix.launcherframework.views;

import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.Group;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.UINode;
import com.milarix.uiengine.widgets.scrollable.UIScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the data objects' views, scrolling up and down: as many views a row as the widest
 * fits across, each in an equal share of the width, rows as high as the tallest view with the
 * item margins above and below, the first row at the top. A tap on a view reports its object.
 */
public abstract class ItemGridView<T> extends UINode {
    public interface OnItemClickListener {
        public void onItemClick(Object clickedObject);
    }

    private final UIScrollView mScrollView = new UIScrollView();
    private final UINode mContainer = new UINode();
    private List<T> mItemList = new ArrayList<T>();
    private float mItemTopMargin;
    private float mItemBottomMargin;
    private OnItemClickListener mOnItemClickListener;

    public ItemGridView(float width, float height) {
        enableTouch();
        setSize(width, height);
        mScrollView.setSize(width, height);
        mScrollView.ignoreAnchorPointForPosition(true);
        mScrollView.setHorizontalScrollEnabled(false);
        mScrollView.setContentNode(mContainer);
        addChild(mScrollView);
    }

    public void setItemTopMargin(float margin) {
        mItemTopMargin = margin;
    }

    public void setItemBottomMargin(float margin) {
        mItemBottomMargin = margin;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<T> list) {
        mItemList = list;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        mContainer.removeAllChildren();
        ArrayList<Group> views = new ArrayList<Group>();
        float widest = 1;
        float tallest = 0;
        for (int i = 0; i < mItemList.size(); i++) {
            Group view = getView(mItemList.get(i), i);
            view.setUserObject(mItemList.get(i));
            view.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(Node node, UITouchEvent event) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(node.getUserObject());
                    }
                }
            });
            widest = Math.max(widest, view.getWidth());
            tallest = Math.max(tallest, view.getHeight());
            views.add(view);
        }
        int columns = Math.max(1, (int) (getWidth() / widest));
        float cellWidth = getWidth() / columns;
        float rowHeight = tallest + mItemTopMargin + mItemBottomMargin;
        int rows = (views.size() + columns - 1) / columns;
        mContainer.setSize(getWidth(), rows * rowHeight);
        for (int i = 0; i < views.size(); i++) {
            Group view = views.get(i);
            float centreX = cellWidth * (i % columns + 0.5f);
            float centreY = mContainer.getHeight() - rowHeight * (i / columns) - mItemTopMargin - tallest / 2;
            // the position places the anchor point, or the lower-left corner when the view ignores it
            boolean corner = view.isIgnoreAnchorPointForPosition();
            view.setPosition(centreX + ((corner ? 0 : view.getAnchorPointX()) - 0.5f) * view.getWidth(),
                    centreY + ((corner ? 0 : view.getAnchorPointY()) - 0.5f) * view.getHeight());
            mContainer.addChild(view);
        }
        mScrollView.setContentNode(mContainer);
    }

    /**
     * The view of the object at that position; never null.
     */
    protected abstract Group getView(T object, int position);
}
