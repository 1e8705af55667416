/*
 * Posted by NvWidgetProvider's handler; each run broadcasts a widget redraw.
 */
package com.android.navi.widget;

final class UpdateRunnable implements Runnable {
	@Override
	public final void run() {
		String msg = "mUpdateRun run(), this="+this;
		NvWidgetProvider.requestUpdate();
	}
}
