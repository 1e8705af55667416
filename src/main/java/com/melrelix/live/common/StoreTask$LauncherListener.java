package com.melrelix.live.common;

import com.nq.interfaces.launcher.AssociateResp;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.store.StoreCallbacks;
import com.melrelix.live.store.logic.AssociationManager;

class StoreTask$LauncherListener implements StoreCallbacks.OnLauncherListener {

	final StoreTask storeTask;

	StoreTask$LauncherListener(StoreTask task) {
		storeTask = task;
	}

	@Override
	public void onErr() {
		// On error the association is reset with null. A null response in onLoaded leaves it
		// unchanged.
		AssociationManager.getInstance(this.storeTask.context).updateAssociation((AssociateResp) null);
	}

	@Override
	public void onLoaded(AssociateResp resp) {
		DebugLog.info("ljctest", "onGetAssociationSucc!");
		if (resp != null) {

			AssociationManager.getInstance(this.storeTask.context).updateAssociation(resp);
		}
	}
}
