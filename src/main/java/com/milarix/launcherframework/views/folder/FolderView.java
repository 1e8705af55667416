package com.milarix.launcherframework.views.folder;

import com.milarix.launcherframework.scene.LauncherScene;
import com.milarix.uiengine.events.ClickListener;
import com.milarix.uiengine.events.UIEvent;
import com.milarix.uiengine.nodes.UIView;

import java.util.ArrayList;

/**
 * An open folder over the whole stage: its elements open together out of the folder's icon. A
 * tap beside them closes the folder.
 */
public class FolderView extends UIView {
	private final ArrayList<FolderElement> elements = new ArrayList<FolderElement>();

	public FolderView(final LauncherScene scene) {
		setSize(scene.getWidth(), scene.getHeight());
		setName("folder");
		setOnClickListener(new ClickListener() {
			@Override
			public void onClick(UIView view, UIEvent event) {
				scene.dismissFolder();
			}
		});
	}

	public void addElement(FolderElement element) {
		elements.add(element);
		addChild(element);
	}

	public void open() {
		for (FolderElement element : elements) {
			element.open();
		}
	}

	/**
	 * The elements close, and the folder leaves the stage once the last is back in the icon.
	 */
	public void close() {
		disableTouch();
		final int[] left = {elements.size()};
		for (FolderElement element : elements) {
			element.close(new Runnable() {
				@Override
				public void run() {
					if (--left[0] == 0) {
						removeFromParent();
						dispose();
					}
				}
			});
		}
	}
}
