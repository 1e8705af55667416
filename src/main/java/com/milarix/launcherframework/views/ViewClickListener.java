/*
 * Callback that receives the clicked node and the touch event behind the click.
 */
package com.milarix.launcherframework.views;

import com.milarix.uiengine.events.UITouchEvent;
import com.milarix.uiengine.nodes.UINode;

public interface ViewClickListener {
    public void onClick(UINode v, UITouchEvent e);
}
