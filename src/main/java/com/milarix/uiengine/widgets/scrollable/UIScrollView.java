package com.milarix.uiengine.widgets.scrollable;

import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.NinePatchSprite;
import com.milarix.uiengine.nodes.UINode;

/**
 * Shows its content node through its own bounds and scrolls it with the finger. The content starts
 * with its top left at the view's top left and never leaves a gap at an edge. A drag past the tap
 * square takes the touch from the content's items; a fling goes on alone, slowing by the friction
 * (the share of speed lost each 1/60 s).
 */
public class UIScrollView extends UINode {
    private UINode content;
    private NinePatchSprite scrollBar;
    private boolean vertical = true, horizontal = true;
    private float friction = 0.05f;
    private float velocityX, velocityY;

    private final UIGestureListener scroller = new UIGestureListener() {
        @Override
        public void onTouchDown(UITouchEvent event, float x, float y, int pointer, int button) {
            velocityX = velocityY = 0;
        }

        @Override
        public void onPan(UITouchEvent event, float x, float y, float deltaX, float deltaY) {
            cancelOtherTouchFocus(this);
            scrollBy(deltaX, deltaY);
        }

        @Override
        public void onFling(UITouchEvent event, float vx, float vy, int button) {
            velocityX = vx;
            velocityY = vy;
        }
    };

    public UIScrollView() {
        setClippingToBounds(true);
        setOnGestureListener(scroller);
        setOnGestureCaptureListener(scroller);
    }

    public void setVerticalScrollEnabled(boolean enabled) {
        vertical = enabled;
    }

    public void setHorizontalScrollEnabled(boolean enabled) {
        horizontal = enabled;
    }

    public void setScrollFriction(float friction) {
        this.friction = friction;
    }

    public void setContentNode(UINode content) {
        if (this.content != null) {
            this.content.removeFromParent();
        }
        this.content = content;
        content.ignoreAnchorPointForPosition(true);
        addChild(content);
        content.setPosition(0, getHeight() - content.getHeight());
        refreshContentSize();
    }

    public void setScrollBar(NinePatchSprite scrollBar) {
        if (this.scrollBar != null) {
            this.scrollBar.removeFromParent();
        }
        this.scrollBar = scrollBar;
        scrollBar.ignoreAnchorPointForPosition(true);
        addChild(scrollBar, Integer.MAX_VALUE);
        refreshContentSize();
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        setClippingRect(0, 0, getWidth(), getHeight());
        refreshContentSize();
    }

    /** Brings the content back within bounds after its size changed, and sizes the scroll bar. */
    public void refreshContentSize() {
        if (content != null) {
            scrollBy(0, 0);
        }
    }

    /** Moves the content by dx, dy on the enabled axes, as far as the bounds allow. */
    private void scrollBy(float dx, float dy) {
        if (content == null) {
            return;
        }
        float x = content.getX() + (horizontal ? dx : 0);
        float y = content.getY() + (vertical ? dy : 0);
        float minX = Math.min(0, getWidth() - content.getWidth());
        // a content shorter than the view stays at its top
        float minY = getHeight() - content.getHeight();
        float maxY = Math.max(minY, 0);
        x = Math.max(minX, Math.min(0, x));
        y = Math.max(minY, Math.min(maxY, y));
        if (x != content.getX() + (horizontal ? dx : 0)) {
            velocityX = 0;
        }
        if (y != content.getY() + (vertical ? dy : 0)) {
            velocityY = 0;
        }
        content.setPosition(x, y);
        if (scrollBar != null) {
            float h = content.getHeight() > getHeight() ? getHeight() * getHeight() / content.getHeight() : getHeight();
            scrollBar.setSize(scrollBar.getWidth(), h);
            float scrolled = minY < 0 ? (y - minY) / -minY : 0;
            scrollBar.setPosition(getWidth() - scrollBar.getWidth(), (getHeight() - h) * (1 - scrolled));
        }
    }

    @Override
    public void update(float dt) {
        if (velocityX != 0 || velocityY != 0) {
            scrollBy(velocityX * dt, velocityY * dt);
            float keep = (float) Math.pow(1 - Math.min(1, friction), dt * 60);
            velocityX = Math.abs(velocityX * keep) < 1 ? 0 : velocityX * keep;
            velocityY = Math.abs(velocityY * keep) < 1 ? 0 : velocityY * keep;
        }
        super.update(dt);
    }
}
