package com.melrelix.live.common.util;

public class IncrementUpdatePatcher {
	// oldApk : the orignal apk on your phone newAPK : the new apk you want to
	// upgrade
	// patch : the patch use to upgrade the apk
	public native int patcher(String oldAPK, String newAPK, String patch);

	static {
		// This runs once at class load, and patcher throws UnsatisfiedLinkError without it.
		System.loadLibrary("Patcher");
	}
}
