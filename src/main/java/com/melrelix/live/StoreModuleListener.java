/*
 * Lets store code check whether a ModuleEntry is ready, check whether a LockerItem is hidden or
 * visible, and fetch an entry by index.
 */
package com.melrelix.live;

import com.melrelix.live.store.module.LockerItem;
import com.melrelix.live.store.module.ModuleEntry;

public interface StoreModuleListener {

	public boolean isModuleReady(ModuleEntry moduleEntry);

	public boolean isModuleHidden(LockerItem moduleEntry);

	public boolean isModuleVisible(LockerItem moduleEntry);

	public ModuleEntry getModuleAt(int index);
}
