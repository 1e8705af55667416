/*
 * Acts as a process-wide entry point that the rest of the SDK calls for network requests, local
 * library files and a few system actions. Most public methods pack their arguments into a
 * ContentValues and pass an integer request code plus the caller's callback to the
 * AppRequestManager singleton, so results come back through that callback rather than a return
 * value. The other methods work directly: library and update downloads keyed by folder type, with
 * URLs, versions and MD5s read from SettingsPrefs, time-throttled regular updates, toasts,
 * shortcut and broadcast intents, and package lookups. getInstance must be called before anything
 * else; the single instance keeps the first Context it is given and shares the in-progress
 * download flags and SettingsPrefs state across all callers.
 */
package com.melrelix.live.common.net;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrelix.live.LiveLauncherSdk;
import com.melrelix.live.common.AdStatCallback;
import com.melrelix.live.common.FeedbackCallback;
import com.melrelix.live.common.LogUploadCallback;
import com.melrelix.live.common.StatEvent;
import com.melrelix.live.common.StatManager;
import com.melrelix.live.common.db.DataProvider;
import com.melrelix.live.common.image.ImageLoadListener;
import com.melrelix.live.common.image.ImageLoader;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.Md5Checker;
import com.melrelix.live.common.util.NetworkUtil;
import com.melrelix.live.common.util.ResourceUtil;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.listener.AppListCallback;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.store.StoreCallbacks;
import com.melrelix.live.store.StoreListeners;
import com.melrelix.live.store.logic.BadgeManager;
import com.melrelix.live.store.logic.GameManager;
import com.melrelix.live.store.logic.ThemeManager;
import com.melrelix.live.store.module.AppStub;
import com.melrelix.live.store.module.Badge;
import com.melrelix.live.store.module.Engine;
import com.melrelix.live.weather.CityListCallback;
import com.melrelix.live.weather.WeatherCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class Utility {
    /**
     * Created lazily by getInstance and never replaced, so every caller shares the same Context,
     * helpers and download flags.
     */
    private static Utility instance = null;

    /**
     * Used for files, preferences, system services and broadcasts for the life of the process.
     */
    private Context context;
    private AppRequestManager requestManager;
    private ImageLoader imageLoader;
    private StatManager statManager;

    /**
     * Gathers the request, image and stat singletons up front, then makes sure the keystore asset
     * named by ActivationTask exists in internal storage before any request runs.
     */
    private Utility(Context context) {
        this.context = context;
        requestManager = AppRequestManager.getInstance(context);
        imageLoader = ImageLoader.getInstance(context);
        statManager = StatManager.getInstance(context);

        copyAssetIfMissing(context,ActivationTask.keystoreFileName);
    }

    /**
     * Synchronized so that two threads racing on first use cannot build two instances; a Context
     * passed after the first call is ignored.
     */
    public synchronized static Utility getInstance(Context context) {
        if (instance == null) {
            instance = new Utility(context);
        }

        return instance;
    }

    /**
     * Copies an asset into getFilesDir() only when no file of that name exists there yet, so an
     * existing file is never overwritten even if the asset changes. IOException from creating the
     * file or opening the asset is printed and swallowed.
     */
    private void copyAssetIfMissing(Context context, String filename){
        try {
            String destFileName = context.getFilesDir() +"/" +filename;
            File dest = new File(destFileName);
            if (!dest.exists()){
                // The empty destination is created before copying; the finally block below deletes
                // it again if the copy does not finish.
                dest.createNewFile();
                InputStream myInput = null;
                OutputStream myOutput = null;
                boolean copied = false;
                try {
                    myInput = context.getAssets().open(filename);
                    myOutput = new FileOutputStream(dest);
                    // Copies in 1 KB chunks until read returns 0 or -1.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = myInput.read(buffer))>0){
                        myOutput.write(buffer, 0, length);
                    }
                    myOutput.flush();
                    myOutput.close();
                    myOutput = null;
                    // Set only after flush and close succeed; any exception in between leaves it
                    // false.
                    copied = true;
                } finally {
                    if (myOutput != null) {
                        try { myOutput.close(); } catch (IOException ignored) { }
                    }
                    if (myInput != null) {
                        try { myInput.close(); } catch (IOException ignored) { }
                    }
                    // Removing a partial or empty file lets the next construction, which checks
                    // exists(), try the copy again.
                    if (!copied) {
                        dest.delete();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends request code 18 with no parameters and no callback.
     */
    public void activate() {
        DebugLog.info("Utility active!");
        requestManager.sendRequest(18, null, null);
    }

    /**
     * cityId is left out when null or empty, while days and hours are always sent.
     */
    public void requestWeather(String cityId, String language, int days, int hours, WeatherCallback callback) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(cityId)) {
            values.put("cityId", cityId);
        }
        values.put("days", days);
        values.put("hours", hours);
        requestManager.sendRequest(1, values, callback);
    }

    /**
     * The keyword is put as given, even when null or empty.
     */
    public void searchCity(String keyword, String language, CityListCallback callback) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        requestManager.sendRequest(11, values, callback);
    }

    public void loadImage(String url, ImageLoadListener callback) {
        imageLoader.load(url, callback);
    }

    /**
     * Sends request code 9 with an empty value set and the caller's callback.
     */
    public void requestBundle(BundleCallback callback) {
        requestManager.sendRequest(9, new ContentValues(), callback);
    }

    /**
     * A null or empty text sends nothing and never calls the callback. Otherwise request 10 is
     * queued and reportFeedbackSent follows straight after, not from the callback, so code 23 goes
     * out whatever the feedback request returns.
     */
    public void sendFeedback(String userinfo, String text, FeedbackCallback callback) {
        if(!TextUtils.isEmpty(text)){
            ContentValues values = new ContentValues();
            values.put("content", text);
            values.put("contract_info",userinfo);
            requestManager.sendRequest(10, values, callback);
            reportFeedbackSent();
        }

    }
    /**
     * Shares request code 2 with getAdvertisementList, updateGameAdNow and updateGameAd; this
     * variant sends an offset where getAdvertisementList sends a size.
     */
    public void getAppList(int column, int offset, StoreListeners.OnPagedModuleListener callback) {
        ContentValues values = new ContentValues();
        DebugLog.debug("Utility.getAppList() column="+column);
        values.put("column", column);
        values.put("offset", offset);
        requestManager.sendRequest(2, values, callback);
    }
    /**
     * Same request code 2 as getAppList, but with a size key instead of offset.
     */
    public void getAdvertisementList(int column, int size, StoreListeners.OnPagedModuleListener callback) {
        ContentValues values = new ContentValues();
        DebugLog.debug("Utility.getAdvertisementList() column="+column);
        values.put("column", column);
        values.put("size", size);
        requestManager.sendRequest(2, values, callback);
    }

    public void getGroupedNoticeList(int column, int offset, StoreListeners.OnGroupedNoticeListener callback) {
        ContentValues values = new ContentValues();
        values.put("column", column);
        values.put("offset", offset);
        requestManager.sendRequest(3, values, callback);
    }
    /**
     * Sends the plate number under request code 13.
     */
    public void getModuleEntryList(int plate, StoreListeners.OnModuleEntryListListener callback) {
        ContentValues values = new ContentValues();
        values.put("plate", plate);
        requestManager.sendRequest(13, values, callback);
    }

    /**
     * Makes no request: the callback is run at once on the caller's thread with ThemeManager's
     * current themes.
     */
    public void getNotices(final NetCallbacks.NoticeListCallback callback) {
        callback.onNoticesLoaded(ThemeManager.getInstance(context).getThemes());
    }

    public void getGroupedPrompts(int column, int offset, StoreListeners.OnGroupedPromptListener callback) {
        ContentValues values = new ContentValues();
        values.put("column", column);
        values.put("offset", offset);
        requestManager.sendRequest(4, values, callback);
    }

    /**
     * The column argument is sent under the key type and offset under the key version.
     */
    public void getHeader(int column, int offset, StoreListeners.OnHeaderListener callback) {
        ContentValues values = new ContentValues();
        values.put("type", column);
        values.put("version", offset);
        requestManager.sendRequest(29, values, callback);
    }

    /**
     * getModule, getNotice, getPrompt and getComplete each send only an id, under request codes 5,
     * 6, 7 and 26 in that order.
     */
    public void getModule(String moduleId, StoreListeners.OnModuleListener callback) {
        ContentValues values = new ContentValues();
        values.put("id", moduleId);
        requestManager.sendRequest(5, values, callback);
    }

    public void getNotice(String moduleId, String language, StoreListeners.OnNoticeListener callback) {
        ContentValues values = new ContentValues();
        values.put("id", moduleId);
        requestManager.sendRequest(6, values, callback);
    }

    public void getPrompt(String promptId, String language, StoreListeners.OnPromptListener callback) {
        ContentValues values = new ContentValues();
        values.put("id", promptId);
        requestManager.sendRequest(7, values, callback);
    }

    public void getComplete(String completeId, String language, StoreListeners.OnCompleteListener callback) {
        ContentValues values = new ContentValues();
        values.put("id", completeId);
        requestManager.sendRequest(26, values, callback);
    }

    /**
     * Sends the log type under request code 15; the upload result comes back through the callback.
     */
    public void uploadLog(int logType, LogUploadCallback callback) {
        ContentValues values = new ContentValues();
        values.put("log_type", logType);
        requestManager.sendRequest(15, values, callback);
    }

    /**
     * Copies three fields of the event into the request; its type and desc are not sent.
     */
    public void reportAdStat(AdStatCallback callback, StatEvent event) {
        ContentValues values = new ContentValues();
        values.put("resourceId", event.resourceId);
        values.put("actionType", event.actionType);
        values.put("scene", event.scene);
        requestManager.sendRequest(16, values, callback);
    }

    /**
     * Uses the system DownloadManager to fetch the update package from the download_url preference
     * into the public Downloads folder, named by update_file_name. A background download is
     * limited to Wi-Fi with no running notification, and its id goes under back_download_refer; a
     * foreground download shows progress and its id goes under download_refer. Both reset
     * download_finish to false.
     */
    public void downloadUpdate(boolean isBackDownload) {

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(context);

        //清除上一个后台下载
        long backRefer = settingsPrefs.getLong("back_download_refer");
        DebugLog.info("backRefer="+backRefer);
        // A stored id of 0 means there is no earlier background download. Otherwise it is removed
        // and its file deleted, so the exists check below fails and a fresh download is queued.
        if (backRefer!=0){
            dm.remove(backRefer);
            String updateFileName = settingsPrefs.getString("update_file_name");
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), updateFileName);
            if (file.exists()){
                file.delete();
            }
        }

        DebugLog.info("downloadUrl="+settingsPrefs.getString("download_url"));
        // The Request constructor throws IllegalArgumentException for a URI that is not http or
        // https; the catch below prints it and nothing is queued.
        Uri uri = Uri.parse(settingsPrefs.getString("download_url"));
        try {

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // 下载文件的MIME类型
            request.setMimeType("application/vnd.android.package-archive");

            String updateFileName = settingsPrefs.getString("update_file_name");
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), updateFileName);
            // A file already at the destination is taken as a finished download: the flag is set
            // and nothing is queued.
            if (file.exists()){
                DebugLog.info("file exists!");
                settingsPrefs.putBoolean("download_finish", true);
            }else{

                request.setDestinationUri(Uri.fromFile(file));

                if (isBackDownload){
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                }

                // 通知栏显示下载进度
                request.setShowRunningNotification(!isBackDownload);

                // enqueue returns the id that is stored below so a later call can remove this
                // download.
                long reference = dm.enqueue(request);

                DebugLog.info("reference="+reference);
                if (isBackDownload){
                    settingsPrefs.putBoolean("download_finish", false);
                    settingsPrefs.putLong("back_download_refer", reference);
                }else{
                    settingsPrefs.putBoolean("download_finish", false);
                    settingsPrefs.putLong("download_refer", reference);
                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a StatEvent from the arguments and hands it to StatManager; nothing is sent from
     * here.
     */
    public void recordEvent(int type, String desc, String productId, int actionId, String scene) {
        StatEvent event = new StatEvent();
        event.type = type;
        event.desc = desc;
        event.resourceId = productId;
        // A resource id with the AD_ prefix overrides the caller's type. For example, type 1 with
        // productId AD_42 is logged as type 3.
        if(event.resourceId != null && event.resourceId.startsWith("AD_")){
            event.type = 3;
        }
        event.actionType = actionId;
        event.scene = scene;
        statManager.logEvent(event);
    }

    /**
     * refresh and syncPackages each send a bare request code, 17 and 20, with no values and no
     * callback.
     */
    public void refresh() {
        requestManager.sendRequest(17, null, null);
    }

    public void syncPackages() {
        requestManager.sendRequest(20, null, null);
    }

    /**
     * Runs on a new thread so the ContentResolver insert stays off the caller's thread. The sync
     * request is sent only after the insert returns, so the provider already holds the new name.
     */
    public void addNewPackage(final String packageName) {
        new Thread(){
            @Override
            public void run() {
                DebugLog.info("Utility addNewPackage packageName="+packageName);
                ContentValues values = new ContentValues();
                values.put("packageName", packageName);

                context.getContentResolver().insert(DataProvider.newPackageUri, values);
                syncPackages();
            }
        }.start();
    }

    /**
     * Static, so one toast record is shared by all callers; it starts empty with no toast.
     */
    private static String lastToastText = "";
    private static Toast lastToast = null;

    /**
     * The text is a resource name that ResourceUtil turns into the displayed string.
     */
    public void showToast(String text) {
        // Repeating the same name, ignoring case, cancels the toast still on screen before showing
        // the new one, so repeats do not queue up; a different name leaves the earlier toast
        // showing.
        if (lastToastText.equalsIgnoreCase(text) && lastToast != null) {
            lastToast.cancel();
        }
        lastToastText = text;
        lastToast = Toast.makeText(context, ResourceUtil.getString(context, text),
                Toast.LENGTH_SHORT);
        lastToast.show();

    }

    /**
     * Sends request code 2 for column 2 at once when the GameManager folder is not busy and a
     * network is active; otherwise it only logs both states.
     */
    public void updateGameAdNow() {
        DebugLog.info("Utility, start processUpdateGameAdNow");
        if (!GameManager.getInstance(context).isFolderBusy() && NetworkUtil.hasActiveNetwork(context)) {
            ContentValues values = new ContentValues();
            values.put("column", 2);
            requestManager.sendRequest(2, values, null);
        } else {
            DebugLog.info("folder status:" + GameManager.getInstance(context).getFolderStatus() + ",hasActiveNetwork is:" + NetworkUtil.hasActiveNetwork(context));
        }
    }

    /**
     * Differs from updateGameAdNow by asking GameManager whether an update is due and not already
     * running, and by not checking the network.
     */
    public void updateGameAd() {
        DebugLog.info("Utility, start processUpdateGameAd");
        if (!GameManager.getInstance(context).isUpdating() && GameManager.getInstance(context).isUpdateDue()) {
            ContentValues values = new ContentValues();
            values.put("column", 2);
            requestManager.sendRequest(2, values, null);
        }
    }

    /**
     * Type -1 is passed to updateByType; what the value selects is decided by the request handler.
     */
    public void updateAll() {
        updateByType(-1);
    }

    /**
     * Calls closer than one minute apart are dropped without any callback, because
     * shouldRegularUpdate gates request 21.
     */
    public void updateByType(int updateType) {
    	if (!shouldRegularUpdate()) {
			return;
		}
    	ContentValues values = new ContentValues();
        values.put("type", updateType);
    	requestManager.sendRequest(21, values, null);
    }

	/**
	 * Returns true at most once per minute and records the time whenever it does, so an allowed
	 * call starts a new window even if its request later fails.
	 */
	private boolean shouldRegularUpdate() {
		long now = System.currentTimeMillis();
		SettingsPrefs prefs = SettingsPrefs.getInstance(context);
		long lastRegularUpdateTime = prefs.getLong("last_regular_update_time");
		// 1*60*1000 is 60000 ms. Example: last at 100000 and now 130000 gives 30000, so false; now
		// 170000 gives 70000, so true. Math.abs also lets a clock moved back by a minute or more
		// through.
		if (Math.abs(now-lastRegularUpdateTime) >= 1*60*1000) {
			prefs.putLong("last_regular_update_time", System.currentTimeMillis());
			DebugLog.info("regularUpdate start now:"+now+" lastRegularUpdateTime="+lastRegularUpdateTime+" minus="+(now-lastRegularUpdateTime));
			return true;
		}
		DebugLog.info("regularUpdate CAN'T start now:"+now+" lastRegularUpdateTime="+lastRegularUpdateTime+" minus="+(now-lastRegularUpdateTime));
		return false;
	}

    /**
     * Sends request code 22 with an empty value set and no callback.
     */
    public void syncSettings() {
        ContentValues values = new ContentValues();
        requestManager.sendRequest(22, values, null);
    }

    /**
     * Joins the names with a trailing comma: a and b become "a,b,", and an empty list gives an
     * empty string. A null list throws NullPointerException in the loop.
     */
    public void getAppListByPackages(List<String> lstPackages, AppListCallback callback) {
        ContentValues values = new ContentValues();
        StringBuilder sbPackage = new StringBuilder();
        DebugLog.debug("Utility.getAppListType() start");
        for (String packageName : lstPackages) {
            DebugLog.debug("Utility.getAppListType() packages="+packageName);
            sbPackage.append(packageName).append(",");
        }
        values.put("packge_list", sbPackage.toString());
        requestManager.sendRequest(24, values, callback);
    }




    /**
     * Also called from sendFeedback after each non-empty feedback.
     */
    public void reportFeedbackSent(){
        requestManager.sendRequest(23, null, null);
    }

    /**
     * One in-progress flag per folder type; downloadLib refuses to start a type whose flag is set
     * and clears it in its finally block.
     */
    private boolean ldEngineDownloading = false;
    private boolean lfEngineDownloading = false;
    private boolean appLibDownloading = false;
    /**
     * get latest libFileUrl,libMD5,download to local,and check md5,then save ver in preferences
     * @param folderType 0: LD engine, 1: LF engine, 20: game
     */
    public boolean upgradeLib(final int folderType) {
        // Returns true only when needsLibUpdate reports a newer server version and downloadLib
        // stores a file whose MD5 matches. Folder types other than 0, 1 and 20 pass the version
        // check, because their local version is null, and then fail in downloadLib for lack of a
        // URL, so they return false.
        SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(context);
        boolean updateResult = false;
        // The local version key is rewritten only after a good download, so a failure leaves the
        // old version and the next call tries again.
        if (!needsLibUpdate(folderType)) {
            DebugLog.error("upgradeLibFile NO latest engine lib ,lockerEngineType="+folderType);
        } else {
            if (!downloadLib(folderType)) {
                DebugLog.error("upgradeLibFile download failed");
            } else {
                // For the game library the game data is reloaded before the version is stored; for
                // the two engines an Engine with the new path and version is added to
                // LiveLauncherSdk.
                if (20==folderType) {
                    GameManager.getInstance(context).reloadGameAd();
                    settingsPrefs.putString("app_lib_ver", settingsPrefs.getString("app_lib_ser_ver"));
                } else if (folderType == 0) {
                    settingsPrefs.putString("engine_lib_ld_ver", settingsPrefs.getString("engine_lib_ld_ser_ver"));
                    //修改LiveLauncherSdk
                    Engine engine = new Engine();
                    engine.setType(0);
                    // Parses the whole server version as one int, unlike the split compare in
                    // needsLibUpdate, so it must fit an int or a NumberFormatException escapes
                    // this method.
                    engine.setVersion(Integer.parseInt(settingsPrefs.getString("engine_lib_ld_ser_ver")));
                    engine.setPath(getLibPath(0));
                    LiveLauncherSdk.getInstance(context).addEngine(engine);

                } else if (1==folderType) {
                    settingsPrefs.putString("engine_lib_lf_ver", settingsPrefs.getString("engine_lib_lf_ser_ver"));
                    //修改LiveLauncherSdk
                    Engine engine = new Engine();
                    engine.setType(1);
                    engine.setVersion(Integer.parseInt(settingsPrefs.getString("engine_lib_lf_ser_ver")));
                    engine.setPath(getLibPath(1));
                    LiveLauncherSdk.getInstance(context).addEngine(engine);
                }
                // Set for every successful download, including folder types with no branch above.
                updateResult = true;
            }
        }

        return updateResult;
    }

    /**
     * Compares the server and local version strings saved under this folder type's keys. An
     * unknown type leaves both null, which counts as needing an update.
     */
    private boolean needsLibUpdate(int folderType){
        SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(context);
        boolean needsUpdate = false;
        String serVer = null;
        String localVer = null;
        if (20==folderType) {
            serVer = settingsPrefs.getString("app_lib_ser_ver");
            localVer = settingsPrefs.getString("app_lib_ver");
            DebugLog.info("LIB APP local ver is: "+localVer+" ,serVer is: "+serVer);
        } else if (folderType == 0) {
            serVer = settingsPrefs.getString("engine_lib_ld_ser_ver");
            localVer = settingsPrefs.getString("engine_lib_ld_ver");
            DebugLog.info("LIB ENGINE LD local ver is: "+localVer+" ,serVer is: "+serVer);
        } else if (1==folderType) {
            serVer = settingsPrefs.getString("engine_lib_lf_ser_ver");
            localVer = settingsPrefs.getString("engine_lib_lf_ver");
            DebugLog.info("LIB ENGINE LF local ver is: "+localVer+" ,serVer is: "+serVer);
        }

        // A missing local version always means update, even when the server has no version.
        if (localVer == null || localVer.isEmpty()) {//本地没有版本或为空就更新
            needsUpdate = true;
        } else {
            // With a local version but no server version, nothing is updated.
            if (serVer == null || serVer.isEmpty()){//服务器没版本就不更新
                needsUpdate = false;
            } else {//比较服务器和本地的版本
                // Each version is split into its first 8 characters and any rest, both parsed as
                // ints; non-digit text throws NumberFormatException. Example: local 123456781 and
                // server 123456783 have equal heads 12345678, then suffix 1 < 3, so an update is
                // needed.
                int lDate = Integer.parseInt(localVer.substring(0,Math.min(localVer.length(), 8)));
                int sDate = Integer.parseInt(serVer.substring(0,Math.min(serVer.length(), 8)));
                int lNum = 0;
                // A version of 8 characters or fewer has suffix 0, so 12345678 is older than
                // 123456781.
                if (localVer.length()>8) {
                    lNum = Integer.parseInt(localVer.substring(8));
                }
                int sNum = 0;
                if (serVer.length()>8) {
                    sNum = Integer.parseInt(serVer.substring(8));
                }
                // The head decides first; the suffix only breaks ties, and an equal suffix means
                // no update.
                if (lDate > sDate) {
                    needsUpdate = false;
                } else {
                    if (lDate < sDate) {
                        needsUpdate = true;
                    } else {
                        if (lNum < sNum) {
                            needsUpdate = true;
                        } else {
                            needsUpdate = false;
                        }
                    }
                }
            }
        }
        return needsUpdate;
    }

    /**
     * Maps folder type 20 to gamebin, 0 to LdLockerEngine.apk and 1 to LfLockerEngine.apk inside
     * getFilesDir().
     */
    public String getLibPath(int folderType){
        SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(context);
        String strLibName = null;
        if (folderType == 20) {
        	strLibName = "gamebin";
        } else if (folderType == 0) {
        	strLibName = "LdLockerEngine.apk";
        } else if (folderType == 1) {
        	strLibName = "LfLockerEngine.apk";
        }
        String strLibParentPath = context.getFilesDir().getAbsolutePath() +"/";
        String strLibPath = strLibParentPath+strLibName;
        return strLibPath;
    }

    /**
     * Downloads one folder type's library to a .tmp file beside its final path and moves it into
     * place only when Md5Checker accepts it. Returns false without network I/O when Wi-Fi is
     * required but absent, when the same type is already downloading, or when the URL or MD5
     * preference is empty.
     */
    private boolean downloadLib(int folderType){
        DebugLog.info("downloadFile："+folderType);
        boolean result = false;
        SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(context);
        String strLibFileUrl = null;
        String strLibMD5 = null;
        if (folderType == 0) {
            // The engines require Wi-Fi only when the server flag for that engine says so.
            if (settingsPrefs.getBoolean("engine_lib_ld_ser_need_wifi") && !DeviceInfo.isWifiConnected(context)) {
                DebugLog.info("download LD EngineLib can't start cause no wifi");
                return false;
            }
            if (ldEngineDownloading){
                DebugLog.info("download LD EngineLib in progress,no need to start twice");
                return false;
            }
            strLibFileUrl = settingsPrefs.getString("engine_lib_ld_ser_url");
            strLibMD5 = settingsPrefs.getString("engine_lib_ld_ser_md5");
        } else if (folderType == 1) {
            if (settingsPrefs.getBoolean("engine_lib_lf_ser_need_wifi") && !DeviceInfo.isWifiConnected(context)) {
                DebugLog.info("download LF EngineLib can't start cause no wifi");
                return false;
            }
            if (lfEngineDownloading){
                DebugLog.info("download LF EngineLib in progress,no need to start twice");
                return false;
            }
            strLibFileUrl = settingsPrefs.getString("engine_lib_lf_ser_url");
            strLibMD5 = settingsPrefs.getString("engine_lib_lf_ser_md5");
        } else if (folderType == 20) {
            // The game library is always fetched over Wi-Fi only.
            if (!DeviceInfo.isWifiConnected(context)) {
                DebugLog.info("download AppLib can't start cause no wifi");
                return false;
            }
            if (appLibDownloading){
                DebugLog.info("download AppLib in progress,no need to start twice");
                return false;
            }
            strLibFileUrl = settingsPrefs.getString("app_lib_ser_url");
            strLibMD5 = settingsPrefs.getString("app_lib_ser_md5");
        }

        // This return comes before the in-progress flag is set, so nothing needs to be cleared.
        if(TextUtils.isEmpty(strLibFileUrl) || TextUtils.isEmpty(strLibMD5)){
            return false;
        }
        DebugLog.info("LibFileUrl="+strLibFileUrl);

        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection hconn = null;
        try {

            // Set inside the try so the finally block clears it on every exit, including
            // exceptions.
            if (folderType == 20) {
                appLibDownloading = true;
            } else if (folderType == 0) {
                ldEngineDownloading = true;
            } else if (folderType == 1) {
                lfEngineDownloading = true;
            }

            String strLibPath = getLibPath(folderType);
            // Writing to a side file keeps the current library untouched until the new one passes
            // its MD5 check.
            String strLibTmpPath = strLibPath+".tmp";
            File file = new File(strLibTmpPath);
            if (!file.exists()) {
                file.createNewFile();
            }

            URL url = new URL(strLibFileUrl);
            hconn = (HttpURLConnection)url.openConnection();  
            // Connect and read each time out after 10 seconds; a timeout lands in the outer catch
            // and returns false.
            hconn.setConnectTimeout(10000);
            hconn.setReadTimeout(10000);
            hconn.setInstanceFollowRedirects(true);
            // Only a 200 response is copied. With any other code nothing is written, and the .tmp
            // file, empty if it was just created, still goes to the MD5 check below.
            if(hconn.getResponseCode() == 200) {  
                 is = hconn.getInputStream();//获取输入流  
                 // Errors while copying are printed here without rethrowing, so a partial file
                 // still reaches the MD5 check, which rejects it unless the hash matches.
                 try {  
                    os = new FileOutputStream(strLibTmpPath);  
                    byte[] buffer = new byte[1024];  
                    int len = 0;  
                    while((len=is.read(buffer)) != -1) {  
                     os.write(buffer, 0, len);  
                    }  
                } catch(Exception e) {  
                    e.printStackTrace();  
                }finally {  
                	if (os != null){
                		os.close();
                	}
                	if (is != null) {
                		is.close();
                	}
                	if (hconn != null) {
                		hconn.disconnect();
                	}
                }
            }
            //check md5
            if (Md5Checker.check(strLibMD5,file)) {
                // The old library is deleted before the rename puts the checked .tmp file under
                // the library name.
                file = new File(strLibPath); 
                if (file.exists()) {
                    file.delete();
                }
                //rename
                File fileLib = new File(strLibTmpPath);
                // The return value of renameTo is not checked; the size log and result follow
                // regardless.
                fileLib.renameTo(file);
                DebugLog.info("new applib file size:"+file.length());
                result = true;
            } else {
                DebugLog.info("checkMD5 failed");
                // A failed check deletes the .tmp file, so the next attempt starts from an empty
                // file.
                file.delete();
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            // Clears only the flag for this folder type, so downloads of other types are
            // unaffected.
            if (folderType == 20) {
                appLibDownloading = false;
            } else if (folderType == 0) {
                ldEngineDownloading = false;
            } else if (folderType == 1) {
                lfEngineDownloading = false;
            }
            if (hconn != null) {
                hconn.disconnect();
            }
        }
        
        return result;
    }


    /**
     * getResource, getUserInfo and getLauncherKey send request codes 27, 28 and 31, with the track
     * id, nothing and the resource id in that order.
     */
    public void getResource(String trackId, StoreListeners.OnResourceListener callback) {
        ContentValues values = new ContentValues();
        values.put("trackid", trackId);
        requestManager.sendRequest(27, values, callback);
    }

    public void getUserInfo(StoreListeners.OnUserInfoListener callback) {
    	requestManager.sendRequest(28, null, callback);
    };

    public void getLauncherKey(String resId, StoreListeners.OnLauncherKeyListener callback) {
        ContentValues values = new ContentValues();
        values.put("resid", resId);
        requestManager.sendRequest(31, values, callback);
    }

    /**
     * Sends request code 30 with an empty value set.
     */
    public void getBadge(StoreListeners.OnModuleDetailListener callback) {
        DebugLog.info("handy", "utility getBandge");
        requestManager.sendRequest(30, new ContentValues(), callback);
    }

    /**
     * Fetches the badge and passes it to BadgeManager with the fixed argument 1; errors are
     * ignored.
     */
    public void loadBadge() {
        getBadge(new StoreListeners.OnModuleDetailListener() {

            @Override
            public void onLoaded(Badge detail) {
                BadgeManager.getInstance(context).updateBadge(detail, 1);
            }

            @Override
            public void onErr() {

            }
        });
    }

    /**
     * Checks the network on the given Context, not the stored one. Without a network onNoNetwork
     * runs at once on the caller's thread and no request is sent.
     */
    public void getLauncherItem(Context ctx, StoreListeners.OnLauncherItemListener callback) {
        if (!NetworkUtil.hasActiveNetwork(ctx)) {
            callback.onNoNetwork();
            return;
        }
        requestManager.sendRequest(32, null, callback);
    }

    /**
     * Sends request code 33 with no values.
     */
    public void getModuleList(StoreListeners.OnModuleListListener callback) {
        requestManager.sendRequest(33, null, callback);
    }

    /**
     * Loads the module list and sends one appstub_add broadcast per non-null AppStub, carried in
     * the stub_app extra.
     */
    public void broadcastAppStubs() {
        getModuleList(new StoreListeners.OnModuleListListener() {

            @Override
            public void onLoaded(List<AppStub> modules) {
                // A null or empty list, or an error, sends no broadcast at all.
                if (modules == null || modules.size() == 0) {
                    return;
                }
                for (AppStub module : modules) {
                    if (module == null) {
                        continue;
                    }
                    DebugLog.debug("get AppStub="+module.toString());
                    Intent intent = new Intent();
                    intent.setAction("appstub_add");
                    intent.putExtra("stub_app", module);
                    context.sendBroadcast(intent);
                }

            }

            @Override
            public void onErr() {

            }
        });
    }

    /**
     * Works out the install case from three preferences. Returns 1 when a last version is stored
     * and differs from the current one; 0 when no last version is stored but the legacy settings
     * file exists; 2 when neither holds and sdk_first_install is false; otherwise -1.
     */
    public int getSdkUpgradeType() {
    	int ret = -1;
    	SettingsPrefs prefs = SettingsPrefs.getInstance(context);
    	int verCurrent = prefs.getInt("sdk_current_version");
    	int verLast = prefs.getInt("sdk_last_version");
    	boolean isFirstInstalled = prefs.getBoolean("sdk_first_install");
    	// Example: current 5 and last 4 gives 1. Current 5 and last 5 falls through, and since
    	// last is not 0 the result rests on the first-install flag: 2 if false, -1 if true.
    	if (verLast != 0 && verCurrent != verLast) {
    		ret =  1;
    	} else {
    		if (verLast== 0 && hasLegacyPrefs()) {
                // need upgrade
	        	ret = 0;
	        } else {
	        	if (!isFirstInstalled) {
	        		ret = 2;
	        	}
	        }
    	}
    	return ret;
    }

    /**
     * Tests only whether LiteSDKSettings.xml exists in the shared_prefs folder beside
     * getFilesDir(); its contents are not read.
     */
    private boolean hasLegacyPrefs() {
		boolean result = false;
		String strXmlParentPath = context.getFilesDir().getParent() +File.separator+"shared_prefs"+File.separator;
		String strXmlPath = strXmlParentPath+"LiteSDKSettings.xml";
		File file = new File(strXmlPath);
		if (file.exists()) {
			result = true;
		}
		return result;
	}

    /**
     * Runs on its own thread because it first sleeps 15 seconds before asking the launcher to add
     * a store shortcut.
     */
    public void createStoreShortcut() {
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                //延迟15秒
                try {
                    // 5*1000*3 is 15000 ms. An interrupt is logged and the shortcut is still sent
                    // right away.
                    Thread.sleep(5*1000*3);
                } catch (InterruptedException e) {
                    DebugLog.logException(e);
                }

                // Uses the launcher's INSTALL_SHORTCUT broadcast; duplicate false asks the
                // launcher not to add a second copy.
                Intent shortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                shortCutIntent.putExtra(android.content.Intent.EXTRA_SHORTCUT_NAME, ResourceUtil.getString(context, "nq_label_store"));
                shortCutIntent.putExtra("duplicate", false);
                    
                Intent intent = new Intent(); 
                intent.setAction("android.intent.action.MAIN");
                intent.setClassName(context.getPackageName(), "com.melrelix.live.store.ui.StoreMainActivity");
                // Opens StoreMainActivity with fragment_index_to_show set to 1.
                intent.putExtra("fragment_index_to_show", 1);
                shortCutIntent.putExtra(android.content.Intent.EXTRA_SHORTCUT_INTENT, intent);  
                    
                // The icon is looked up by the drawable name ic_launcher_localtheme through
                // ResourceUtil.
                Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, ResourceUtil.getResourceId(context, "drawable", "ic_launcher_localtheme")); 
                shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                    
                context.sendBroadcast(shortCutIntent); 

                DebugLog.info("cymtest", "createStoreEntry");
            }
        }).start();
    }

    /**
     * getLaunchIntentForPackage returns null for a package with no launcher entry; whatever
     * startActivity then throws is caught and printed, so this method never throws.
     */
    public void launchApp(String packageName) {  
		try {  
			PackageManager packageManager = context.getPackageManager();  
			Intent intent = packageManager.getLaunchIntentForPackage(packageName);  
			context.startActivity(intent);  
		} catch (Exception e) {  
			e.printStackTrace();  
		}  
	}
    /**
     * Scans the full installed-package list on each call, so each check costs a PackageManager
     * query.
     */
    public boolean isPackageInstalled(String packname) {
    	List<PackageInfo> pInfo=context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS); 
    	return containsPackage(packname, pInfo);
    }
    /**
     * packName must be non-null, because equals is called on it; the loop stops at the first
     * match.
     */
    private boolean containsPackage(String packName, List<PackageInfo> packageInfos) {
    	boolean ret = false;
    	for (int i=0; i<packageInfos.size(); i++) {
    		if (packName.equals(packageInfos.get(i).packageName)) {
    			ret = true;
    			break;
    		}
    	}
    	return ret;
    }

    /**
     * getDetail and getLauncherConfig send request codes 34 and 35 with empty value sets.
     */
    public void getDetail(StoreCallbacks.OnDetailListener callback) {
    	requestManager.sendRequest(34, new ContentValues(), callback);
    }

    public void getLauncherConfig(StoreCallbacks.OnLauncherListener callback) {
        requestManager.sendRequest(35, new ContentValues(), callback);
    }

    /**
     * Sends the scene and the module ids joined with trailing commas under request code 36.
     */
    public void getFolders(int scene, List<String> modules, StoreListeners.OnFinishListener listener) {
    	ContentValues values = new ContentValues();
    	values.put("scene", scene);
    	StringBuffer sb = new StringBuffer();
    	// A null or empty module list sends an empty string under list rather than leaving the key
    	// out.
    	if(modules != null && !modules.isEmpty()) {
            for(String id : modules) {
            	sb.append(id).append(",");
            }
    	}
    	values.put("list", sb.toString());
    	
    	requestManager.sendRequest(36, values, listener);
    }

}
