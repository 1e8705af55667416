package com.milarix.uiengine.nodes;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.BufferUtils;
import com.milarix.uiengine.actions.base.UIAction;
import com.milarix.uiengine.base.CopyZone;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.GestureHandler;
import com.milarix.uiengine.events.OnTouchListener;
import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.graphics.SpriteBatch;
import com.milarix.uiengine.graphics.UISpriteBatch;
import com.milarix.uiengine.math.MatrixManager;

/**
 * The base of the scene graph: a box with a position, an anchor point, a size, a transform, a colour
 * and children drawn in z-order. Positions are in the parent's space, with y up.
 */
public class Node {
    private static final Comparator<Node> Z_ORDER = new Comparator<Node>() {
        @Override
        public int compare(Node a, Node b) {
            return a.mZOrder < b.mZOrder ? -1 : (a.mZOrder == b.mZOrder ? 0 : 1);
        }
    };

    protected ShaderProgram mShaderProgram;
    protected float mX, mY, mVertexZ;
    protected float mWidth, mHeight, mDepth;
    protected float mAnchorX, mAnchorY, mAnchorZ;
    protected float mOriginZ;
    protected boolean mIgnoreAnchorPoint;
    protected float mScaleX = 1, mScaleY = 1;
    protected float mRotation;
    protected int mZOrder;
    protected boolean mVisible = true;
    protected final Color mColor = new Color(Color.WHITE);
    protected final Color mDisplayedColor = new Color(Color.WHITE);
    protected Node mParent;
    protected ArrayList<Node> mChildren;
    protected final ArrayList<UIAction> mActions = new ArrayList<UIAction>();
    protected boolean mPaused;
    protected boolean mDisposed;
    protected boolean mClipping;
    protected float mClipX, mClipY, mClipWidth, mClipHeight;
    protected boolean mTouchEnabled;
    protected boolean mKeypadEnabled;
    protected ClickListener mClickListener, mClickCaptureListener;
    protected GestureHandler mGestureListener, mGestureCaptureListener;
    protected OnTouchListener mTouchListener;
    protected Object mUserObject;
    protected String mName;
    protected float mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    /** Extra transform about the node's origin, for flips and turns drawn in 3D. */
    protected final Matrix4 mVisual3D = new Matrix4();
    protected boolean mVisual3DEnabled;

    private final Matrix4 mTransform = new Matrix4();
    private final Matrix4 mWorld = new Matrix4();
    private final Matrix4 mSaved = new Matrix4();
    private final Matrix4 mVisitSaved = new Matrix4();
    private final Vector3 mTmp = new Vector3();
    private boolean mOuterScissor;
    private final IntBuffer mOuterBox = BufferUtils.newIntBuffer(16);

    public Node() {
    }

    // -------- anchor, position and size

    public void setAnchorPoint(float x, float y) {
        setAnchorPoint(x, y, mAnchorZ);
    }

    public void setAnchorPoint(float x, float y, float z) {
        mAnchorX = x;
        mAnchorY = y;
        mAnchorZ = z;
        mOriginZ = z * mDepth;
    }

    public float getAnchorPointX() {
        return mAnchorX;
    }

    public float getAnchorPointY() {
        return mAnchorY;
    }

    /** When set, the position places the node's lower-left corner instead of its anchor point. */
    public void ignoreAnchorPointForPosition(boolean ignore) {
        mIgnoreAnchorPoint = ignore;
    }

    public boolean isIgnoreAnchorPointForPosition() {
        return mIgnoreAnchorPoint;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public void setPosition(float x, float y, float z) {
        setPosition(x, y);
        setZ(z);
    }

    public void setPosition(Vector2 position) {
        setPosition(position.x, position.y);
    }

    public Vector2 getPosition() {
        return new Vector2(mX, mY);
    }

    public void setX(float x) {
        setPosition(x, mY);
    }

    public void setY(float y) {
        setPosition(mX, y);
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    /** The GL depth of the node's own vertices (a sprite's quad); it does not move the children. */
    public void setZ(float z) {
        mVertexZ = z;
    }

    public void setSize(float width, float height) {
        setSize(width, height, mDepth);
    }

    public void setSize(float width, float height, float depth) {
        if (width != mWidth || height != mHeight || depth != mDepth) {
            mWidth = width;
            mHeight = height;
            mDepth = depth;
            mOriginZ = mAnchorZ * depth;
            sizeChanged();
        }
    }

    public void setSize(Vector2 size) {
        setSize(size.x, size.y);
    }

    public Vector2 getSize() {
        return new Vector2(mWidth, mHeight);
    }

    public void setWidth(float width) {
        setSize(width, mHeight);
    }

    public void setHeight(float height) {
        setSize(mWidth, height);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    /** The anchor point in the node's own space. */
    public float getOriginX() {
        return mAnchorX * mWidth;
    }

    public float getOriginY() {
        return mAnchorY * mHeight;
    }

    protected void sizeChanged() {
        requestLayout();
    }

    protected void requestLayout() {
    }

    public void setPadding(float left, float top, float right, float bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
        requestLayout();
    }

    public void setZOrder(int zOrder) {
        mZOrder = zOrder;
        if (mParent != null) {
            Collections.sort(mParent.mChildren, Z_ORDER);
        }
    }

    public int getZOrder() {
        return mZOrder;
    }

    // -------- colour

    public void setColor(Color color) {
        mColor.set(color);
        updateDisplayedColor(mParent != null ? mParent.mDisplayedColor : Color.WHITE);
    }

    public Color getColor() {
        return mColor;
    }

    public void setOpacity(float opacity) {
        mColor.a = opacity;
        updateDisplayedOpacity(mParent != null ? mParent.mDisplayedColor.a : 1f);
    }

    public float getOpacity() {
        return mColor.a;
    }

    /** The colour drawn is the node's own colour tinted by its parent's, passed down to every child. */
    protected void updateDisplayedColor(Color parentColor) {
        mDisplayedColor.set(mColor).mul(parentColor);
        if (mChildren != null) {
            for (Node child : mChildren) {
                child.updateDisplayedColor(mDisplayedColor);
            }
        }
    }

    protected void updateDisplayedOpacity(float parentOpacity) {
        mDisplayedColor.a = mColor.a * parentOpacity;
        if (mChildren != null) {
            for (Node child : mChildren) {
                child.updateDisplayedOpacity(mDisplayedColor.a);
            }
        }
    }

    // -------- transform

    public void setScale(float scale) {
        mScaleX = scale;
        mScaleY = scale;
    }

    public void setScale(float scaleX, float scaleY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    /** Degrees, counter-clockwise about the anchor point. */
    public void setRotation(float degrees) {
        mRotation = degrees;
    }

    public float getRotation() {
        return mRotation;
    }

    public void rotateXVisual3D(float degrees) {
        mVisual3DEnabled = true;
        mVisual3D.rotate(Vector3.X, degrees);
    }

    public void rotateYVisual3D(float degrees) {
        mVisual3DEnabled = true;
        mVisual3D.rotate(Vector3.Y, degrees);
    }

    public void setToRotationXVisual3D(float degrees) {
        mVisual3DEnabled = true;
        mVisual3D.setToRotation(Vector3.X, degrees);
    }

    public void translateVisual3D(float x, float y, float z) {
        mVisual3DEnabled = true;
        mVisual3D.translate(x, y, z);
    }

    public void disableTransformVisual3D() {
        mVisual3DEnabled = false;
        mVisual3D.idt();
    }

    /** The transform from this node's space to its parent's. */
    private Matrix4 getNodeToParentTransform() {
        float ox = getOriginX(), oy = getOriginY();
        mTransform.setToTranslation(mX, mY, 0);
        if (mIgnoreAnchorPoint) {
            mTransform.translate(ox, oy, 0);
        }
        mTransform.rotate(Vector3.Z, mRotation).scale(mScaleX, mScaleY, 1);
        if (mVisual3DEnabled) {
            mTransform.mul(mVisual3D);
        }
        return mTransform.translate(-ox, -oy, -mOriginZ);
    }

    /** The transform from this node's space to the stage's. */
    private Matrix4 getNodeToWorldTransform() {
        mWorld.set(getNodeToParentTransform());
        for (Node p = mParent; p != null; p = p.mParent) {
            mWorld.mulLeft(p.getNodeToParentTransform());
        }
        return mWorld;
    }

    public float[] convertToWorldSpace(float x, float y) {
        mTmp.set(x, y, 0).mul(getNodeToWorldTransform());
        return new float[] {mTmp.x, mTmp.y};
    }

    public float[] convertToWorldSpace(float[] point) {
        return convertToWorldSpace(point[0], point[1]);
    }

    /** Stage point to this node's space: the inverse of the world transform, on the z = 0 plane. */
    public float[] convertToNodeSpace(float x, float y) {
        mTmp.set(x, y, 0).mul(mSaved.set(getNodeToWorldTransform()).inv());
        return new float[] {mTmp.x, mTmp.y};
    }

    /** Node point to window pixels, with y down as Android counts it. */
    public float[] convertToWindowSpace(float x, float y) {
        float[] world = convertToWorldSpace(x, y);
        world[1] = Gdx.graphics.getHeight() - world[1];
        return world;
    }

    /** Whether a stage point falls inside this node's box. */
    public boolean isPointInside(float x, float y) {
        float[] local = convertToNodeSpace(x, y);
        return local[0] >= 0 && local[1] >= 0 && local[0] <= mWidth && local[1] <= mHeight;
    }

    // -------- clipping

    public void setClippingToBounds(boolean clipping) {
        mClipping = clipping;
        if (clipping && mClipWidth == 0 && mClipHeight == 0) {
            setClippingRect(0, 0, mWidth, mHeight);
        }
    }

    public void setClippingRect(float x, float y, float width, float height) {
        mClipX = x;
        mClipY = y;
        mClipWidth = width;
        mClipHeight = height;
    }

    // -------- children

    public void addChild(Node child) {
        addChild(child, child.mZOrder);
    }

    public void addChild(Node child, int zOrder) {
        if (child.mParent != null) {
            child.removeFromParent();
        }
        if (mChildren == null) {
            mChildren = new ArrayList<Node>();
        }
        child.mZOrder = zOrder;
        child.mParent = this;
        mChildren.add(child);
        Collections.sort(mChildren, Z_ORDER);
        child.updateDisplayedColor(mDisplayedColor);
    }

    public void addChild(Node child, int zOrder, String name) {
        child.setName(name);
        addChild(child, zOrder);
    }

    public void removeChild(Node child) {
        detachChild(child, true);
    }

    protected void detachChild(Node child, boolean doCleanup) {
        if (mChildren != null && mChildren.remove(child)) {
            child.mParent = null;
            if (doCleanup) {
                child.stopAllActions();
            }
        }
    }

    public void removeFromParent() {
        if (mParent != null) {
            mParent.detachChild(this, true);
        }
    }

    public void removeAllChildren() {
        if (mChildren != null) {
            for (Node child : new ArrayList<Node>(mChildren)) {
                detachChild(child, true);
            }
        }
    }

    public Node getParentNode() {
        return mParent;
    }

    public int getChildrenCount() {
        return mChildren == null ? 0 : mChildren.size();
    }

    public Node getChildAt(int index) {
        return mChildren.get(index);
    }

    public ArrayList<Node> getChildren() {
        if (mChildren == null) {
            mChildren = new ArrayList<Node>();
        }
        return mChildren;
    }

    // -------- actions and the clock

    public void runAction(UIAction action) {
        mActions.add(action);
        action.startWithTarget(this);
    }

    private void stopAction(UIAction action) {
        if (mActions.remove(action)) {
            action.stop();
        }
    }

    public void stopAllActions() {
        for (UIAction action : new ArrayList<UIAction>(mActions)) {
            stopAction(action);
        }
    }

    public void pauseSchedulerAndActions() {
        mPaused = true;
    }

    /** Advances this node's actions and then its children's by dt seconds of the engine's clock. */
    public void update(float dt) {
        if (!mPaused && !mActions.isEmpty()) {
            for (UIAction action : new ArrayList<UIAction>(mActions)) {
                if (!mActions.contains(action)) {
                    continue;
                }
                action.step(dt);
                if (action.isDone()) {
                    mActions.remove(action);
                    action.stop();
                }
            }
        }
        if (mChildren != null) {
            for (Node child : new ArrayList<Node>(mChildren)) {
                child.update(dt);
            }
        }
    }

    // -------- drawing

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    /**
     * Draws the node and its children with the GL_MODELVIEW matrix set to each one's transform:
     * children below zero first, then the node, then the rest.
     */
    public void visit(UISpriteBatch batch) {
        if (!mVisible || mDisposed) {
            return;
        }
        Matrix4 modelView = MatrixManager.getMatrix(MatrixManager.MODELVIEW);
        Matrix4 saved = mVisitSaved.set(modelView);
        modelView.mul(getNodeToParentTransform());
        boolean clip = mClipping && beginClipping(batch);
        int i = 0;
        int count = getChildrenCount();
        for (; i < count && mChildren.get(i).mZOrder < 0; i++) {
            mChildren.get(i).visit(batch);
        }
        onRender(batch);
        for (; i < count; i++) {
            mChildren.get(i).visit(batch);
        }
        if (clip) {
            batch.flush();
            if (mOuterScissor) {
                Gdx.gl.glScissor(mOuterBox.get(0), mOuterBox.get(1), mOuterBox.get(2), mOuterBox.get(3));
            } else {
                Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
            }
        }
        modelView.set(saved);
    }

    private boolean beginClipping(UISpriteBatch batch) {
        float[] a = convertToWorldSpace(mClipX, mClipY);
        float[] b = convertToWorldSpace(mClipX + mClipWidth, mClipY + mClipHeight);
        batch.flush();
        mOuterScissor = Gdx.gl.glIsEnabled(GL20.GL_SCISSOR_TEST);
        if (mOuterScissor) {
            Gdx.gl.glGetIntegerv(GL20.GL_SCISSOR_BOX, mOuterBox);
        }
        Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
        Gdx.gl.glScissor((int) Math.min(a[0], b[0]), (int) Math.min(a[1], b[1]),
                (int) Math.abs(b[0] - a[0]), (int) Math.abs(b[1] - a[1]));
        return true;
    }

    public void onRender(UISpriteBatch batch) {
        onRender((SpriteBatch) batch);
    }

    public void onRender(SpriteBatch batch) {
    }

    // -------- life cycle

    public void onResume() {
        if (mChildren != null) {
            for (Node child : mChildren) {
                child.onResume();
            }
        }
    }

    public void onPause() {
        if (mChildren != null) {
            for (Node child : mChildren) {
                child.onPause();
            }
        }
    }

    public void dispose() {
        stopAllActions();
        if (mChildren != null) {
            for (Node child : new ArrayList<Node>(mChildren)) {
                child.dispose();
            }
            mChildren.clear();
        }
        mDisposed = true;
    }

    public boolean isDisposed() {
        return mDisposed;
    }

    /** Copies this node's own properties, not its children, into zone.copy or a new Node. */
    public Object copyWithZone(CopyZone zone) {
        Node copy = zone != null && zone.copy != null ? (Node) zone.copy : new Node();
        copy.mShaderProgram = mShaderProgram;
        copy.setSize(mWidth, mHeight, mDepth);
        copy.setAnchorPoint(mAnchorX, mAnchorY, mAnchorZ);
        copy.mIgnoreAnchorPoint = mIgnoreAnchorPoint;
        copy.setPosition(mX, mY);
        copy.mVertexZ = mVertexZ;
        copy.mScaleX = mScaleX;
        copy.mScaleY = mScaleY;
        copy.mRotation = mRotation;
        copy.mZOrder = mZOrder;
        copy.mVisible = mVisible;
        copy.mName = mName;
        copy.mUserObject = mUserObject;
        copy.mTouchEnabled = mTouchEnabled;
        copy.setColor(mColor);
        return copy;
    }

    // -------- input switches and misc

    public void enableTouch() {
        mTouchEnabled = true;
    }

    public void disableTouch() {
        mTouchEnabled = false;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    /** Listeners make the node touchable; the stage hands them the touches that hit it. */
    public void setOnClickListener(ClickListener listener) {
        mClickListener = listener;
        enableTouch();
    }

    /** Hears clicks on this node's children before they do. */
    public void setOnClickCaptureListener(ClickListener listener) {
        mClickCaptureListener = listener;
    }

    public void setOnGestureListener(UIGestureListener listener) {
        mGestureListener = listener != null ? new GestureHandler(listener) : null;
        enableTouch();
    }

    public UIGestureListener getOnGestureListener() {
        return mGestureListener != null ? mGestureListener.getListener() : null;
    }

    /** Hears the gestures on this node's children before they do. */
    public void setOnGestureCaptureListener(UIGestureListener listener) {
        mGestureCaptureListener = listener != null ? new GestureHandler(listener) : null;
    }

    public UIGestureListener getOnGestureCaptureListener() {
        return mGestureCaptureListener != null ? mGestureCaptureListener.getListener() : null;
    }

    public void setOnTouchListener(OnTouchListener listener) {
        mTouchListener = listener;
        enableTouch();
    }

    /**
     * Takes the current touch for the given listener of this node alone: every other node and
     * listener that was hearing it gets a cancel.
     */
    public void cancelOtherTouchFocus(UIGestureListener keep) {
        Stage.getInstance().cancelTouchFocus(this, keep);
    }

    public void enableKeypad() {
        mKeypadEnabled = true;
    }

    /** Back key released while this node has the keypad. */
    public void onKeyBackUp() {
    }

    /** Menu key released while this node has the keypad. */
    public void onKeyMenuUp() {
    }

    public void setUserObject(Object object) {
        mUserObject = object;
    }

    public Object getUserObject() {
        return mUserObject;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
