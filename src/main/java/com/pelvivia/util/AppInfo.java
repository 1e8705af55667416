package com.pelvivia.util;

import android.content.Context;

/** The project (app) that reports, as the manifest's meta-data names it. */
public final class AppInfo {
	/** 项目ID, read once from the meta-data "project_id". */
	public static String	projectId	= "";

	/**
	 * The project id, appended to each report before it is encrypted.
	 */
	public static String getProjectInfo(Context context) {
		if ("".equals(projectId)) {
			String id = NetworkUtil.getMetaValue(context, "project_id");
			projectId = id == null ? "" : id;
		}
		return projectId;
	}
}
