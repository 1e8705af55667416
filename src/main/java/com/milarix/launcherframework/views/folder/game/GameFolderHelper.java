package com.milarix.launcherframework.views.folder.game;

import com.badlogic.gdx.graphics.Color;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.nodes.Node;

/**
 * Prepares the game folder's nodes. While the folder is debugged (DEBUG) each shows its bounds,
 * tinted in the colour given, so the board's parts can be told apart.
 */
public class GameFolderHelper {
	private static final boolean DEBUG = false;

	public static void setupNode(Node node) {
		setupNodeColored(node, Color.WHITE);
	}

	public static void setupNodeColored(Node node, Color color) {
		if (DEBUG) {
			ColorNode bounds = new ColorNode(color, node.getWidth(), node.getHeight());
			bounds.setOpacity(0.3f);
			bounds.ignoreAnchorPointForPosition(true);
			node.addChild(bounds, -10);
		}
	}
}
