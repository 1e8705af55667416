/*
 * Turns a NewVersionResp into a VersionInfo and caches it as the only content of
 * DataProvider.newversionCacheUri. parseVersionInfo copies each response field unchanged, and
 * saveVersionInfo writes those fields into ContentValues, then replaces the cached rows with a
 * batch that deletes everything and inserts the new row. The two calls share nothing but the
 * singleton's context, so either can be used alone.
 */
package com.melrelix.live.store.logic;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.NewVersionResp;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.store.module.VersionInfo;

import java.util.ArrayList;

/**
 * Keeps the single newest upgrade description in DataProvider.newversionCacheUri.
 */
public class UpgradeInfoStore {

    private static UpgradeInfoStore instance;

    private Context context;

    private UpgradeInfoStore(Context context) {
        this.context = context;
    }

    /**
     * Keeps the context from the first call; later calls return the same instance and ignore the
     * context they pass.
     */
    public static UpgradeInfoStore getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradeInfoStore(context);
        }
        return instance;
    }

    /**
     * Returns null for a null response; otherwise a new VersionInfo holding each of resp's fields
     * as given.
     */
    public VersionInfo parseVersionInfo(NewVersionResp resp) {
        if (resp != null) {
            VersionInfo newVersion = new VersionInfo();
            newVersion.setAutoDownload(resp.getAutoDownload());
            newVersion.setNewFileMd5(resp.getNewFileMd5());
            newVersion.setNewFileSize(resp.getNewFileSize());
            newVersion.setNewFileUrl(resp.getNewFileUrl());
            newVersion.setNewVersionName(resp.getNewVersionName());
            newVersion.setOldFileMd5(resp.getOldFileMd5());
            newVersion.setOldFileSize(resp.getOldFileSize());
            newVersion.setPatchAlgorithm(resp.getPatchAlgorithm());
            newVersion.setPatchMd5(resp.getPatchMd5());
            newVersion.setPatchSize(resp.getPatchSize());
            newVersion.setPatchUrl(resp.getPatchUrl());
            newVersion.setPromptContent(resp.getPromptContent());
            newVersion.setPromptEndTime(resp.getPromptEndTime());
            newVersion.setPromptInterval(resp.getPromptInterval());
            newVersion.setPromptNetwork(resp.getPromptNetwork());
            newVersion.setPromptStartTime(resp.getPromptStartTime());
            newVersion.setPromptTitle(resp.getPromptTitle());
            newVersion.setPromptType(resp.getPromptType());
            newVersion.setUpgradeType(resp.getUpgradeType());
            return newVersion;
        }
        return null;
    }

    /**
     * Returns true only when the batch applies; a null argument gives false, and any provider
     * exception is logged and also gives false.
     */
    public boolean saveVersionInfo(VersionInfo newVersion) {
        if (newVersion != null) {
            ContentValues values = new ContentValues();
            values.put("newVersionName",
                    newVersion.getNewVersionName());
            values.put("upgradeType",
                    newVersion.getUpgradeType());
            values.put("autoDownload",
                    newVersion.getAutoDownload());
            values.put("promptType",
                    newVersion.getPromptType());
            values.put("promptTitle",
                    newVersion.getPromptTitle());
            values.put("promptContent",
                    newVersion.getPromptContent());
            values.put("promptStartTime",
                    newVersion.getPromptStartTime());
            values.put("promptEndTime",
                    newVersion.getPromptEndTime());
            values.put("promptInterval",
                    newVersion.getPromptInterval());
            values.put("promptNetwork",
                    newVersion.getPromptNetwork());
            values.put("oldFileSize",
                    newVersion.getOldFileSize());
            values.put("oldFileMd5",
                    newVersion.getOldFileMd5());
            values.put(
                    "patchAlgorithm",
                    newVersion.getPatchAlgorithm());
            values.put("patchSize",
                    newVersion.getPatchSize());
            values.put("patchMd5",
                    newVersion.getPatchMd5());
            values.put("patchUrl",
                    newVersion.getPatchUrl());
            values.put("newFileSize",
                    newVersion.getNewFileSize());
            values.put("newFileMd5",
                    newVersion.getNewFileMd5());
            values.put("newFileUrl",
                    newVersion.getNewFileUrl());

            try {
                ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
                ContentProviderOperation.Builder builder;
                ContentResolver resolver = context.getContentResolver();
                // The delete has no selection, so it clears every cached row before the insert,
                // leaving only the new row; both operations run in one applyBatch call.
                builder = ContentProviderOperation
                        .newDelete(DataProvider.newversionCacheUri);
                operations.add(builder.build());
                builder = ContentProviderOperation
                        .newInsert(DataProvider.newversionCacheUri)
                        .withValues(values);
                operations.add(builder.build());
                // Uses the same data provider authority as DownloadTaskManager's inserts.
                resolver.applyBatch("com.android.launcher2345.dataprovider", operations);
                return true;
            } catch (Exception e) {
                DebugLog.error("saveCache error " + e.toString());
                e.printStackTrace();
            }
        }
        return false;
    }
}
