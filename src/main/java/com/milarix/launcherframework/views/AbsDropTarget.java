/*
 * Base for engine nodes that act as drop targets in the drag layer. While a drag passes over it,
 * the dragged view is tinted and then reset. However, findDropTarget returns null and acceptsDrop
 * returns false, so a subclass must override them and prepareDrop before any drop is taken. The
 * protected predicates classify a drag by its source, target and item type for those overrides.
 */
package com.milarix.launcherframework.views;

import com.android.launcher.sdk10.LauncherAppWidgetInfo;
import com.android.launcher.sdk10.PendingAddWidgetInfo;
import com.android.launcher.sdk10.ShortcutData;
import com.android.launcher.sdk10.ShortcutInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.android.launcher.sdk10.LqWidgetInfo;
import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.launcherframework.views.drawer.DrawerView;
import com.milarix.launcherframework.views.drawer.folder.FolderDrawerView;
import com.milarix.launcherframework.views.folder.FolderView;
import com.milarix.launcherframework.views.hotseat.AbsHotSeat;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.widgets.draglayer.DragListener;
import com.milarix.uiengine.widgets.draglayer.DragObject;
import com.milarix.uiengine.widgets.draglayer.DragSource;
import com.milarix.uiengine.widgets.draglayer.DropTarget;

public abstract class AbsDropTarget extends Node implements DragListener, DropTarget {

    protected LauncherScene scene;
    /**
     * Reported by isActive. Nothing here assigns it, so it stays false unless a subclass sets it.
     */
    protected boolean active;

    /**
     * Tint applied to the dragged view while it is over this target. onDragExit sets the view's
     * colour to Color.WHITE.
     */
    protected final Color highlightColor = new Color().set(Color.RED);

    public AbsDropTarget(LauncherScene scene) {
        this.scene = scene;
    }

    @Override
    public void onDragStart(DragSource source, Node view, Object info, int dragAction) {
        Gdx.app.log("LFAbsDropTarget", "onDragStart");
    }

    @Override
    public void onDragEnd() {
        Gdx.app.log("LFAbsDropTarget", "onDragEnd");
    }

    public abstract void prepareDrop();

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public DropTarget findDropTarget(DragObject dragObject) {
        return null;
    }

    @Override
    public void onDragEnter(DragObject dragObject) {
        dragObject.view.setColor(highlightColor);
    }

    @Override
    public void onDragOver(DragObject dragObject) {
    }

    @Override
    public void onDragExit(DragObject dragObject) {
        dragObject.view.setColor(Color.WHITE);
    }

    @Override
    public boolean acceptsDrop(DragObject dragObject) {
        // Rejects every drop until a subclass overrides it.
        return false;
    }

    @Override
    public void onDrop(DragObject dragObject) {
    }

    @Override
    public void onDragVelocity(DragObject dragObject, com.badlogic.gdx.math.Vector2 velocity) {
    }

    /**
     * True only for a drag from the app drawer or a folder drawer that carries ShortcutData. Any
     * other info type from those sources is refused, and so is the same data from any other
     * source.
     */
    protected boolean acceptsDragSource(DragSource source, Object dragInfo) {
        return (source instanceof DrawerView
                || source instanceof FolderDrawerView)
                && dragInfo instanceof ShortcutData;
    }

    protected boolean acceptsWorkspaceDrag(DragObject d) {
        // Checks the drag object's target field, not this node: a Workspace, FolderView or
        // AbsHotSeat qualifies. The next three predicates each add an item-type check on top of
        // it.
        return d.target instanceof Workspace
                || d.target instanceof FolderView
                || d.target instanceof AbsHotSeat;
    }

    protected boolean acceptsShortcutDrag(DragObject d) {
        return acceptsWorkspaceDrag(d) && d.info instanceof ShortcutInfo;
    }

    protected boolean acceptsFolderDrag(DragObject d) {
        return acceptsWorkspaceDrag(d) && d.info instanceof LauncherAppWidgetInfo;
    }

    protected boolean acceptsWidgetDrag(DragObject d) {
        return acceptsWorkspaceDrag(d) && d.info instanceof LqWidgetInfo;
    }

    protected boolean acceptsAppWidgetDrag(DragObject d) {
        // Narrower than the predicates above: only a Workspace target counts, so a pending widget
        // aimed at a folder or hotseat is refused.
        return d.target instanceof Workspace && d.info instanceof PendingAddWidgetInfo;
    }

    public boolean isDropEnabled() {
        // Always true here, independent of the active flag.
        return true;
    }
}
