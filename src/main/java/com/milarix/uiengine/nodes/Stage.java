package com.milarix.uiengine.nodes;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.milarix.uiengine.events.ClickEvent;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.GestureHandler;
import com.milarix.uiengine.events.TouchEvent;
import com.milarix.uiengine.events.UIGestureListener;
import com.milarix.uiengine.graphics.UISpriteBatch;
import com.milarix.uiengine.math.MatrixManager;

/**
 * Runs the scene each frame: update moves its actions on by the frame's time, draw renders it through
 * the sprite batch with the director's camera as projection. As the input processor it hands each
 * touch to the topmost touchable node under the finger, which keeps it until the finger lifts: a
 * lift near where it went down is a tap and a click, a finger held still for a listener's long-press
 * time a long press (and, if the listener takes it, no click), a move past TAP_SQUARE a pan, and a
 * fast lift a fling. Ancestors' capture listeners hear each gesture and click first; the node itself
 * hears its gesture listener, or its capture listener when it has none.
 */
public class Stage extends InputAdapter {
    private static final int DOWN = 0, MOVE = 1, UP = 2;
    private static final float TAP_SQUARE = 20;
    private static final float FLING_VELOCITY = 500;
    private static Stage instance;

    private Node scene;
    private UISpriteBatch batch;
    private boolean paused;
    private int width, height;

    private Node focus;
    private final ArrayList<Node> capturers = new ArrayList<Node>();
    private final ClickEvent event = new ClickEvent();
    private float clock, downTime, downX, downY, lastX, lastY, lastTime, velocityX, velocityY;
    private boolean panning, longPressed;
    /** The gesture handlers told of a long press in this touch. */
    private final ArrayList<GestureHandler> longPressFired = new ArrayList<GestureHandler>();
    /** The one listener left hearing the touch after cancelTouchFocus. */
    private UIGestureListener kept;

    public static Stage getInstance() {
        if (instance == null) {
            instance = new Stage();
        }
        return instance;
    }

    /** Disposes the stage, its scene and the director's shared objects. */
    public static void release() {
        if (instance != null) {
            if (instance.scene != null) {
                instance.scene.dispose();
            }
            if (instance.batch != null) {
                instance.batch.dispose();
            }
            instance = null;
        }
        Director.release();
    }

    public void setScene(Node scene) {
        this.scene = scene;
        if (Gdx.input != null) {
            Gdx.input.setInputProcessor(this);
        }
        Director.getInstance().runningScene = scene;
    }

    public Node getScene() {
        return scene;
    }

    public void pause() {
        paused = true;
        if (scene != null) {
            scene.onPause();
        }
    }

    public void resume() {
        paused = false;
        if (scene != null) {
            scene.onResume();
        }
    }

    public void update(float dt) {
        clock += dt;
        if (focus != null && !panning && !longPressed) {
            for (Node n : targets()) {
                GestureHandler h = handlerOf(n, n == focus);
                if (h == null || longPressFired.contains(h)
                        || clock - downTime < h.getGestureDetector().getLongPressSeconds()) {
                    continue;
                }
                longPressFired.add(h);
                event.set(downX, downX, downY, event.getTime());
                if (h.getListener().onLongPress(event.localTo(n), event.getLocalX(), event.getLocalY())) {
                    longPressed = true;
                    break;
                }
            }
        }
        if (scene != null && !paused) {
            scene.update(dt);
        }
    }

    /** The topmost visible touchable node at a stage point, children before parents. */
    private static Node hit(Node node, float x, float y) {
        if (!node.isVisible()) {
            return null;
        }
        for (int i = node.getChildrenCount() - 1; i >= 0; i--) {
            Node found = hit(node.getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return node.isTouchEnabled() && node.isPointInside(x, y) ? node : null;
    }

    /** The focus hears its gesture listener, or its capture listener when it has none; the others their capture listener. */
    private static GestureHandler handlerOf(Node n, boolean focused) {
        return !focused || n.mGestureListener == null ? n.mGestureCaptureListener : n.mGestureListener;
    }

    private UIGestureListener listenerOf(Node n) {
        GestureHandler h = handlerOf(n, n == focus);
        if (n == focus && kept != null) {
            return kept;
        }
        return h != null ? h.getListener() : null;
    }

    /** The capturing ancestors, outermost first, then the focus. */
    private ArrayList<Node> targets() {
        ArrayList<Node> list = new ArrayList<Node>(capturers);
        if (focus != null) {
            list.add(focus);
        }
        return list;
    }

    private void gesture(int action, float screenX, float screenY, int pointer, int button) {
        float x = screenX, y = Gdx.graphics.getHeight() - screenY;
        event.set(screenX, x, y, Gdx.input.getCurrentEventTime());
        for (Node n : targets()) {
            UIGestureListener l = listenerOf(n);
            event.localTo(n);
            float lx = event.getLocalX(), ly = event.getLocalY();
            if (l != null) {
                if (action == DOWN) {
                    l.onTouchDown(event, lx, ly, pointer, button);
                } else if (action == MOVE) {
                    l.onTouchDragged(event, lx, ly, pointer, button);
                    if (panning) {
                        l.onPan(event, lx, ly, x - lastX, y - lastY);
                    }
                } else {
                    l.onTouchUp(event, lx, ly, pointer, button);
                }
            }
            if (n == focus && n.mTouchListener != null && n instanceof UIView) {
                TouchEvent e = event;
                if (action == DOWN) {
                    n.mTouchListener.onTouchDown((UIView) n, e);
                } else if (action == MOVE) {
                    n.mTouchListener.onTouchDragged((UIView) n, e);
                } else {
                    n.mTouchListener.onTouchUp((UIView) n, e);
                }
            }
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (pointer != 0 || scene == null) {
            return false;
        }
        float x = screenX, y = Gdx.graphics.getHeight() - screenY;
        focus = hit(scene, x, y);
        kept = null;
        capturers.clear();
        if (focus == null) {
            return false;
        }
        for (Node p = focus.getParentNode(); p != null; p = p.getParentNode()) {
            if (p.mGestureCaptureListener != null || p.mClickCaptureListener != null) {
                capturers.add(0, p);
            }
        }
        downTime = lastTime = clock;
        downX = lastX = x;
        downY = lastY = y;
        velocityX = velocityY = 0;
        panning = longPressed = false;
        longPressFired.clear();
        gesture(DOWN, screenX, screenY, pointer, button);
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (pointer != 0 || focus == null) {
            return false;
        }
        float x = screenX, y = Gdx.graphics.getHeight() - screenY;
        if (Math.abs(x - downX) > TAP_SQUARE || Math.abs(y - downY) > TAP_SQUARE) {
            panning = true;
        }
        gesture(MOVE, screenX, screenY, pointer, 0);
        float dt = clock - lastTime;
        if (dt > 0) {
            velocityX = (x - lastX) / dt;
            velocityY = (y - lastY) / dt;
        }
        lastX = x;
        lastY = y;
        lastTime = clock;
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer != 0 || focus == null) {
            return false;
        }
        float x = screenX, y = Gdx.graphics.getHeight() - screenY;
        gesture(UP, screenX, screenY, pointer, button);
        boolean tap = !panning && !longPressed && focus.isPointInside(x, y);
        for (Node n : targets()) {
            UIGestureListener l = listenerOf(n);
            event.localTo(n);
            if (l != null && tap) {
                l.onTap(event, event.getLocalX(), event.getLocalY(), 1, button);
            } else if (l != null && panning && Math.hypot(velocityX, velocityY) > FLING_VELOCITY) {
                l.onFling(event, velocityX, velocityY, button);
            }
            ClickListener c = n == focus ? n.mClickListener : n.mClickCaptureListener;
            if (c != null && tap) {
                c.onClick(n, event);
            }
        }
        focus = null;
        kept = null;
        capturers.clear();
        return true;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        if (focus != null) {
            cancelTouchFocus(null, null);
        }
        return true;
    }

    /**
     * Sends a cancel to each node and listener hearing the touch but the one kept, which keeps the
     * touch alone; with none kept the touch ends.
     */
    void cancelTouchFocus(Node keepNode, UIGestureListener keep) {
        for (Node n : targets()) {
            UIGestureListener l = listenerOf(n);
            if (n == keepNode && l == keep) {
                continue;
            }
            event.localTo(n);
            if (l != null) {
                l.onTouchCancelled(event, 0, 0);
            }
            ClickListener c = n == focus ? n.mClickListener : n.mClickCaptureListener;
            if (c != null) {
                c.touchCancelled(n, event);
            }
            if (n == focus && n.mTouchListener != null && n instanceof UIView) {
                n.mTouchListener.onTouchCancelled((UIView) n, event);
            }
        }
        capturers.clear();
        focus = keep != null ? keepNode : null;
        kept = keep;
        // a kept touch is a drag now: it no longer becomes a tap or a long press
        panning = true;
    }

    /** The back and menu keys released go to the topmost visible node that enabled the keypad. */
    @Override
    public boolean keyUp(int keycode) {
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.MENU || scene == null) {
            return false;
        }
        Node target = keypadNode(scene);
        if (target != null && keycode == Input.Keys.BACK) {
            target.onKeyBackUp();
        } else if (target != null) {
            target.onKeyMenuUp();
        }
        return target != null;
    }

    private static Node keypadNode(Node node) {
        if (!node.isVisible()) {
            return null;
        }
        for (int i = node.getChildrenCount() - 1; i >= 0; i--) {
            Node found = keypadNode(node.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return node.mKeypadEnabled ? node : null;
    }

    public void draw() {
        int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        if (w != width || h != height) {
            width = w;
            height = h;
            Director.getInstance().resize(w, h);
        }
        Gdx.gl.glViewport(0, 0, w, h);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        if (scene == null) {
            return;
        }
        MatrixManager.getMatrix(MatrixManager.PROJECTION).set(Director.getInstance().getCamera().combined);
        MatrixManager.getMatrix(MatrixManager.MODELVIEW).idt();
        getBatch().begin();
        scene.visit(batch);
        batch.end();
    }

    /** The batch the scene is drawn with. */
    public UISpriteBatch getBatch() {
        if (batch == null) {
            batch = new UISpriteBatch();
        }
        return batch;
    }
}
