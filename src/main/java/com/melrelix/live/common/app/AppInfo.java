/*
 * Plain data holder for one app's package name, integer code and two category strings; the
 * category fields can be set but are not read back here.
 */
package com.melrelix.live.common.app;

public class AppInfo {
	private String packageName;
	private int code;
	private String category1;
	private String category2;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setCategory1(String category) {
		this.category1 = category;
	}

	public void setCategory2(String category) {
		this.category2 = category;
	}
}
