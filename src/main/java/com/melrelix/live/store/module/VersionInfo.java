/*
 * Plain holder for one offered version of the app; each getter returns what its setter stored,
 * with no checks, and unset fields stay 0 or null. The fields fall into groups: the full new file,
 * the installed file that a patch starts from, the patch itself, the prompt shown to the user, and
 * the upgrade and auto-download settings.
 */
package com.melrelix.live.store.module;

/**
 * A version of the app that the server offers, as UpgradeInfoStore keeps it: the new file, the
 * patch from the installed file, and how the user is told.
 */
public class VersionInfo {
    /**
     * Kept as the integer the setter gives; no values are interpreted here.
     */
    private int autoDownload;
    /**
     * Digest of the full new file, paired with newFileSize and newFileUrl.
     */
    private String newFileMd5;
    /**
     * An int, so sizes are limited to Integer.MAX_VALUE bytes.
     */
    private int newFileSize;
    private String newFileUrl;
    private String newVersionName;
    /**
     * Digest and size of the installed file that the patch applies to.
     */
    private String oldFileMd5;
    private int oldFileSize;
    /**
     * Stored as a string and not checked against any list here.
     */
    private String patchAlgorithm;
    /**
     * Digest of the patch file, paired with patchSize and patchUrl.
     */
    private String patchMd5;
    private int patchSize;
    private String patchUrl;
    private String promptContent;
    /**
     * The prompt window's start and end are kept as strings and are not parsed here.
     */
    private String promptEndTime;
    /**
     * Stored as given, with no unit or range applied here.
     */
    private int promptInterval;
    /**
     * An integer code, not interpreted in this class.
     */
    private int promptNetwork;
    private String promptStartTime;
    private String promptTitle;
    /**
     * Integer codes kept as the setter gives them.
     */
    private int promptType;
    private int upgradeType;

    public int getAutoDownload() {
        return autoDownload;
    }

    public void setAutoDownload(int autoDownload) {
        this.autoDownload = autoDownload;
    }

    public String getNewFileMd5() {
        return newFileMd5;
    }

    public void setNewFileMd5(String newFileMd5) {
        this.newFileMd5 = newFileMd5;
    }

    public int getNewFileSize() {
        return newFileSize;
    }

    public void setNewFileSize(int newFileSize) {
        this.newFileSize = newFileSize;
    }

    public String getNewFileUrl() {
        return newFileUrl;
    }

    public void setNewFileUrl(String newFileUrl) {
        this.newFileUrl = newFileUrl;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public String getOldFileMd5() {
        return oldFileMd5;
    }

    public void setOldFileMd5(String oldFileMd5) {
        this.oldFileMd5 = oldFileMd5;
    }

    public int getOldFileSize() {
        return oldFileSize;
    }

    public void setOldFileSize(int oldFileSize) {
        this.oldFileSize = oldFileSize;
    }

    public String getPatchAlgorithm() {
        return patchAlgorithm;
    }

    public void setPatchAlgorithm(String patchAlgorithm) {
        this.patchAlgorithm = patchAlgorithm;
    }

    public String getPatchMd5() {
        return patchMd5;
    }

    public void setPatchMd5(String patchMd5) {
        this.patchMd5 = patchMd5;
    }

    public int getPatchSize() {
        return patchSize;
    }

    public void setPatchSize(int patchSize) {
        this.patchSize = patchSize;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public String getPromptEndTime() {
        return promptEndTime;
    }

    public void setPromptEndTime(String promptEndTime) {
        this.promptEndTime = promptEndTime;
    }

    public int getPromptInterval() {
        return promptInterval;
    }

    public void setPromptInterval(int promptInterval) {
        this.promptInterval = promptInterval;
    }

    public int getPromptNetwork() {
        return promptNetwork;
    }

    public void setPromptNetwork(int promptNetwork) {
        this.promptNetwork = promptNetwork;
    }

    public String getPromptStartTime() {
        return promptStartTime;
    }

    public void setPromptStartTime(String promptStartTime) {
        this.promptStartTime = promptStartTime;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public int getPromptType() {
        return promptType;
    }

    public void setPromptType(int promptType) {
        this.promptType = promptType;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }
}
