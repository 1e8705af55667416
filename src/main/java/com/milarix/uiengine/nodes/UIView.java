package com.milarix.uiengine.nodes;

/**
 * A view: a node that takes touches and keys as a whole, such as a folder or a full-screen page. It
 * groups the nodes it shows, so it hears the click forms of both.
 */
public class UIView extends Group {
}
