/*
 * Wraps one app-private SharedPreferences file that holds the downloaded site list, its version
 * and a daily push-notification flag. Every access goes through getPreferences, which opens the
 * file from the application context on first use and caches it in a static field. saveSiteData
 * writes new site JSON only when its version is newer than the stored one. Until something has
 * been saved, getSiteData falls back to a built-in JSON document. The push helpers compare the
 * stored flag string with today's date or with the literal default.
 */
package com.android.navi.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.navi.activity.Nv2345Application;
import com.android.navi.util.DateResourceUtils;

public class PrefData {
    /**
     * Cached handle shared by every static method; it stays null until the application context is
     * available.
     */
    private static SharedPreferences prefs = null;

    /**
     * Set only by getInstance; every other member is static, so the instance carries no state of
     * its own.
     */
    private static PrefData instance = null;

    /**
     * If the context is missing, this logs and returns null without caching, so a later call tries
     * again. Callers that dereference the result directly need the context to exist first.
     */
    private static SharedPreferences getPreferences() {
        if (prefs == null) {
            Context context = Nv2345Application.getContext();
            if (context == null) {
                Log.e("Launcher_Navi/SharePrefData", "getSharePreference Exception! context == null!");
                return null;
            }
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            prefs = context.getSharedPreferences("com.android.navi.preferences", 0);
        }
        return prefs;
    }

    public static synchronized PrefData getInstance() {
        if (instance == null) {
            instance = new PrefData();
        }
        return instance;
    }

    /**
     * Returns the stored site JSON, or the embedded default when the key has never been written,
     * with the sentinel isEmpty standing for absent. The default holds a recommend array of
     * entries with id, t, u and icon fields, a searchSites array with id, t and u, and a version
     * field v of 0.
     */
    public static String getSiteData() {
        String value = getPreferences().getString("nv_site_data", "isEmpty");
        return value.equals("isEmpty")
                ? "{\"recommend\":[{\"id\":\"1\",\"t\":\"新浪\",\"u\":\"http:\\/\\/sina.cn\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141106105147.png\"},{\"id\":\"2\",\"t\":\"凤凰\",\"u\":\"http:\\/\\/i.ifeng.com\\/news\\/newsi?&vt=2\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141112145156.png\"},{\"id\":\"3\",\"t\":\"腾讯\",\"u\":\"http:\\/\\/xw.qq.com\\/?from=navhub\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141112145203.png\"},{\"id\":\"4\",\"t\":\"搜狐\",\"u\":\"http:\\/\\/m.sohu.com\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141225161359.png\"},{\"id\":\"5\",\"t\":\"百度\",\"u\":\"http:\\/\\/m.baidu.com\\/?from=YOUR_CHANNEL_ID\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141114144530.png\"},{\"id\":\"6\",\"t\":\"爱淘宝\",\"u\":\"http:\\/\\/ai.m.taobao.com\\/?pid=YOUR_AFFILIATE_PID\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141111200743.png\"},{\"id\":\"7\",\"t\":\"优酷\",\"u\":\"http:\\/\\/www.youku.com\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125145025.png\"},{\"id\":\"8\",\"t\":\"58同城\",\"u\":\"http:\\/\\/m.58.com\\/?utm_source=navhub_mz\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20150104102334.png\"},{\"id\":\"9\",\"t\":\"小说\",\"u\":\"http:\\/\\/book.navhub.example\\/m\\/?yd\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125115545.png\"},{\"id\":\"10\",\"t\":\"京东\",\"u\":\"http:\\/\\/m.jd.com\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20150104102354.png\"},{\"id\":\"11\",\"t\":\"影视大全\",\"u\":\"http:\\/\\/v.navhub.example\\/m\\/?from=daohang\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125115144.png\"},{\"id\":\"12\",\"t\":\"淘宝网\",\"u\":\"http:\\/\\/m.taobao.com\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125115238.png\"},{\"id\":\"13\",\"t\":\"双色球\",\"u\":\"http:\\/\\/c8.cn\\/index.php?id=9&lid=84\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125162127.png\"},{\"id\":\"14\",\"t\":\"世纪佳缘\",\"u\":\"http:\\/\\/m.jiayuan.com\\/index.php\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125142113.png\"},{\"id\":\"15\",\"t\":\"去哪儿\",\"u\":\"http:\\/\\/touch.qunar.com\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141120111507.png\"},{\"id\":\"16\",\"t\":\"赶集网\",\"u\":\"http:\\/\\/3g.ganji.com\\/?ca_name=qitamianfei_navhub_shouye1&ca_s=tg_navhub&ca_n=sy002&ca_i=ad\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125115417.png\"},{\"id\":\"17\",\"t\":\"小游戏\",\"u\":\"http:\\/\\/shouyou.navhub.example\\/m\\/online\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125162136.png\"},{\"id\":\"18\",\"t\":\"苏宁易购\",\"u\":\"http:\\/\\/m.suning.com\\/?utm_source=yd-daohang-m&utm_medium=navhub&utm_campaign=1\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125115335.png\"},{\"id\":\"19\",\"t\":\"汽车之家\",\"u\":\"http:\\/\\/m.autohome.com.cn\\/\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141125115604.png\"},{\"id\":\"20\",\"t\":\"安居客\",\"u\":\"http:\\/\\/m.anjuke.com\\/?utm_source=navi-navhub-mz&pi=navi-navhub-mz\",\"icon\":\"http:\\/\\/m.navhub.example\\/api\\/img\\/icon\\/20141120111451.png\"}],\"searchSites\":[{\"id\":1,\"t\":\"网址\",\"u\":\"http:\\/\\/m.navhub.example\\/?zm\"},{\"id\":2,\"t\":\"小说\",\"u\":\"http:\\/\\/m.qidian.com\"},{\"id\":3,\"t\":\"贴吧\",\"u\":\"http:\\/\\/tieba.baidu.com\"},{\"id\":4,\"t\":\"新闻\",\"u\":\"http:\\/\\/wap.baidu.com\"},{\"id\":5,\"t\":\"视频\",\"u\":\"http:\\/\\/www.youku.com\"},{\"id\":6,\"t\":\"应用\",\"u\":\"http:\\/\\/app.navhub.example\\/baoku\\/?zm\"}],\"v\":0}"
                : value;
    }

    /**
     * The data is committed only when siteNeedSave accepts the version, so resending the same or
     * an older version leaves the stored JSON unchanged.
     */
    public static void saveSiteData(int version, String data) {
        if (siteNeedSave(version)) {
            getPreferences().edit().putString("nv_site_data", data).commit();
        }
    }

    private static boolean siteNeedSave(int version) {
        // The new version must be strictly greater: with 3 stored, version 5 stores 5 and returns
        // true, while version 3 returns false. A missing key reads as 0, so the first save needs a
        // version of at least 1. The version is committed here, before the caller writes the data.
        if (getPreferences().getInt("nv_site_verison", 0) < version) {
            getPreferences().edit().putInt("nv_site_verison", version).commit();
            return true;
        }
        return false;
    }

    /**
     * A null value removes the key; any other value ends up stored as a string. Every path
     * finishes with a synchronous commit.
     */
    public static void putValue(String key, String value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        if (value == null) {
            edit.remove(key);
        } else if ((Object) value instanceof Integer) {
            edit.putInt(key, (Integer) (Object) value);
        } else if ((Object) value instanceof Long) {
            edit.putLong(key, (Long) (Object) value);
        } else if ((Object) value instanceof Float) {
            edit.putFloat(key, (Float) (Object) value);
        } else if ((Object) value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) (Object) value);
        } else if (value instanceof String) {
            edit.putString(key, value);
        }
        edit.commit();
    }

    /**
     * Unlike the other readers, this one checks for a missing preferences file. In that case it
     * logs the key and returns null instead of the default.
     */
    private static String getString(String key, String defValue) {
        String value = null;
        SharedPreferences sharePreference = getPreferences();
        if (sharePreference == null) {
            Log.e("Launcher_Navi/SharePrefData", "getString Exception! sharePreference == null! key=" + key);
        } else {
            // 如果本次操作用的是key就赋新值，否则取默认值。
            value = sharePreference.getString(key, defValue);
        }
        return value;
    }

    /**
     * True only when the stored flag equals today's date string from
     * DateResourceUtils.getCurrentDate. An unset key yields flag_no, so the result is false.
     */
    public static boolean isTodayPushFlagSet() {
        String PremiseDate = DateResourceUtils.getCurrentDate();
        String pushInfo = getString("Today_Push_Notify", "flag_no");
        return PremiseDate.equals(pushInfo);
    }

    /**
     * True when the flag key is unset or holds flag_no, so a stored date counts as on. Returns
     * false when the preferences are unavailable, because getString then yields null.
     */
    public static boolean isTodayPushNotifyOff() {
        return "flag_no".equals(getString("Today_Push_Notify", "flag_no"));
    }

}
