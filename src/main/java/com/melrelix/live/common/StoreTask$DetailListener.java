package com.melrelix.live.common;

import com.melrelix.live.store.StoreCallbacks;
import com.melrelix.live.store.logic.VersionUpdateManager;
import com.melrelix.live.store.module.VersionInfo;

class StoreTask$DetailListener implements StoreCallbacks.OnDetailListener {

	final StoreTask storeTask;

	StoreTask$DetailListener(StoreTask task) {
		storeTask = task;
	}

	/**
	 * Errors are ignored, and no update is processed.
	 */
	@Override
	public void onErr() {
	}

	@Override
	public void onLoaded(VersionInfo newVersion) {
		// A null result means no new version, so nothing is processed or announced.
		if (newVersion != null) {
			VersionUpdateManager mgr = VersionUpdateManager.getInstance(this.storeTask.context);
			mgr.processNewVersion();
			mgr.notifyNewVersion();
		}
	}
}
