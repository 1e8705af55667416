/*
 * Turns the site-list JSON from the server, or the cached copy when none arrives, into the
 * in-memory SitesHolder and then tells widgets to refresh. parseResultData and parseCachedData
 * both feed parseNvJsonData, which clears SitesHolder, runs four section parsers over one
 * JSONObject, and on success saves the text with its version to PrefData so it becomes the next
 * fallback. Each section parser catches its own JSONException and its boolean is ignored, so a
 * missing section leaves that section empty without failing the whole parse. fillItemInfo maps the
 * per-item keys that all sections share onto GridItemInfo.
 */
package com.android.navi.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.navi.activity.Nv2345Application;
import com.android.navi.data.PrefData;
import com.android.navi.data.SitesHolder;
import com.android.navi.model.GridItemHolder;
import com.android.navi.model.GridItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It handles the final steps of each API call, including the entity/JSONObject to data conversion,
 * result notification, etc.
 */
public final class ApiResponseFactory {

    /**
     * Delegates reading the body to ResponseReader; HttpRequestTask treats a null return as a
     * failed read and reports code 610.
     */
    public static Object parseResponse(HttpResponse response) {
        return ResponseReader.getResponseBody(response);
    }

    static StringBuffer statisticsLog = new StringBuffer("statistics Key Out:\n");

    public static boolean parseResultData(Object result) {
        boolean ret = false;
        try {
            String jsonData = null;
            // Any non-String result leaves jsonData null, which makes parseNvJsonData fall back to
            // the cached site data rather than fail.
            if (result instanceof String) {
                jsonData = (String) result;
            }
            ret = parseNvJsonData(jsonData);
            // The update broadcast goes out whether the parse returned true or false, so widgets
            // redraw from whatever SitesHolder now holds; it is skipped only when parsing throws a
            // non-JSON exception, which the catch below turns into false.
            Intent intent = new Intent();
            intent.setAction("com.android.navi2345.widget.APPWIDGET_UPDATE");
            if (Nv2345Application.hasContext()) {
                Nv2345Application.getContext().sendBroadcast(intent);
            } else {
                Log.e("Launcher_Navi/ApiResponseFactory", "parseResultData Exception! context is null!");                
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Launcher_Navi/ApiResponseFactory", "parseResultData Exception! result=" + result);
            ret = false;
        }
        return ret;
    }

    /**
     * 加载缓存本地数据
     */
    public static boolean parseCachedData() {
        // When this is empty, parseNvJsonData rereads the same cache, so there is no other
        // fallback.
        String jsonData = PrefData.getInstance().getSiteData();
        return parseNvJsonData(jsonData);
    }

    /**
     * Synchronized because every caller fills the same SitesHolder singleton: without it, two
     * parses could interleave clearAll and the adds and mix both data sets.
     */
    private static synchronized boolean parseNvJsonData(String jsonData) {
        String data = jsonData;
        boolean ret = true;
        PrefData prefData = PrefData.getInstance();
        // Empty input, e.g. a null body, is replaced by the cached copy; on success that same copy
        // is written back with its version.
        if (TextUtils.isEmpty(data)) {
            data = prefData.getSiteData();
            Log.e("Launcher_Navi/ApiResponseFactory", "parseNvJsonData() Exception: json data is null! use cache data! jsonData=" + data);
        }
        try {
            // If the text is not a JSON object the constructor throws before clearAll, so
            // SitesHolder keeps its previous contents.
            JSONObject json = new JSONObject(data);
            /**
             * 每次更新数据先清除
             */
            SitesHolder.getInstance().clearAll();

            // heat sites parser
            parseHotSites(json);

            // heat news parser
            parseHeadNews(json);

            // collection sites parser
            parseCollectionSites(json);

            // sites of search
            parseSearchSites(json);

            // 版本号
            int version = Integer.parseInt(json.getString("v"));
            // Reached only after all four sections ran and "v" was read; a missing "v" throws
            // JSONException after SitesHolder was already refilled, so the new data stays in
            // memory but is neither saved nor reported as success. A non-numeric "v" throws
            // NumberFormatException, which this method does not catch.
            PrefData.saveSiteData(version, data);
            Log.w("Launcher_Navi/ApiResponseFactory", "parseNvJsonData() success return true.");
        } catch (JSONException e) {
            ret = false;
            Log.e("Launcher_Navi/ApiResponseFactory", "parseNvJsonData() JSONException:json data:" + PrefData.getInstance().getSiteData());
            SitesHolder.getInstance().logSizes("NvWidgetProvider.updateWidgets", true);
            e.printStackTrace();
        }
        return ret;
    }

    // 预装热点
    private static boolean parseHotSites(JSONObject json) {
        boolean ret = false;
        if (json == null) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseHotSites() Exception: json data is null!");
            return ret;
        }
        try {
            // getJSONArray throws when "recommend" is missing or not an array, so the catch
            // returns false with no hot sites added.
            JSONArray recommendArray = json.getJSONArray("recommend");
            if (recommendArray != null) {
                int size = recommendArray.length();
                SitesHolder sitesHolder = SitesHolder.getInstance();
                for (int i = 0; i < size; i++) {
                    GridItemInfo item = new GridItemInfo();
                    JSONObject childJson = recommendArray.optJSONObject(i);
                    // Non-object entries are skipped, so the hot-site count can be smaller than
                    // the array length.
                    if (childJson == null) {
                        Log.e("Launcher_Navi/ApiResponseFactory", "parseHotSites() Exception: recommendArray[" + i + "] is null!!");
                        continue;
                    }
                    fillItemInfo(item, childJson, 1);
                    // Only hot sites carry an icon URL; optString gives an empty string when
                    // "icon" is absent.
                    item.setIconUrl(childJson.optString("icon"));
                    sitesHolder.addHotSite(item);
                    logItem("parseHotSites", item);
                }
                sitesHolder.logSizes("parseHotSites", false);
                ret = true;
            } else {
                Log.e("Launcher_Navi/ApiResponseFactory", "parseHotSites() Exception: HotSites json data is null!");
            }
        } catch (JSONException e) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseHotSites() parse Exception!");
            e.printStackTrace();
        }
        return ret;
    }

    // 头条新闻
    private static boolean parseHeadNews(JSONObject json) {
        boolean ret = false;
        if (json == null) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseHeadNews() Exception: json data is null!");
            return ret;
        }
        try {
            JSONArray headNewsArray = json.getJSONArray("headNews");
            if (headNewsArray != null) {
                int size = headNewsArray.length();
                SitesHolder sitesHolder = SitesHolder.getInstance();
                for (int i = 0; i < size; i++) {
                    GridItemInfo item = new GridItemInfo();
                    // optJSONObject returns null for a non-object entry; fillItemInfo then sets
                    // nothing and a blank item is still added, so here the item count equals the
                    // array length.
                    fillItemInfo(item, headNewsArray.optJSONObject(i), 203);
                    sitesHolder.addHeadNews(item);
                    logItem("parseHeadNews", item);
                }
                sitesHolder.logSizes("parseHeadNews", false);
                ret = true;
            } else {
                Log.e("Launcher_Navi/ApiResponseFactory", "parseHeadNews() Exception: HeadNews json data is null!");
            }
        } catch (JSONException e) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseHeadNews() parse Exception!");
            e.printStackTrace();
        }
        return ret;
    }

    // 集合类别
    private static boolean parseCollectionSites(JSONObject json) {
        boolean ret = false;
        if (json == null) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseCollectionSites() Exception: json data is null!");
            return ret;
        }
        try {
            JSONArray collectionSitesArray = json.getJSONArray("sites");
            if (collectionSitesArray != null) {
                int size = collectionSitesArray.length();
                SitesHolder sitesHolder = SitesHolder.getInstance();
                for (int i = 0; i < size; i++) {
                    // Each category becomes one GridItemHolder: a header item of type 302 named
                    // from "cname", plus its child sites of type 303.
                    GridItemHolder parentContainer = new GridItemHolder();
                    List<GridItemInfo> childList = new ArrayList<GridItemInfo>();
                    GridItemInfo selectedItem = new GridItemInfo();

                    JSONObject itemObj = collectionSitesArray.optJSONObject(i);
                    if (itemObj == null) {
                        Log.e("Launcher_Navi/ApiResponseFactory", "parseCollectionSites() Exception: collectionSitesArray[" + i + "] is null!!");
                        continue;
                    }
                    String categoryName = itemObj.optString("cname");
                    selectedItem.setName(categoryName);
                    selectedItem.setType(302);

                    parentContainer.setSelectedItem(selectedItem);
                    logItem("parseCollectionSites", selectedItem);

                    // Unlike a non-object category, which is skipped, a category without a "sites"
                    // array throws here; the catch below then ends the whole loop, keeping
                    // categories already added, dropping the rest, and returning false.
                    JSONArray childJsonArray = itemObj.getJSONArray("sites");// 每个分类对应的子项数据
                    if (childJsonArray == null) {
                        Log.e("Launcher_Navi/ApiResponseFactory", "parseCollectionSites() Exception: collectionSitesArray[" + i + "]  childs is null!!");
                        continue;
                    }
                    int childSize = childJsonArray.length();// 该分类的实际大小
                    for (int j = 0; j < childSize; j++) {
                        GridItemInfo item = new GridItemInfo();
                        // As with head news, a non-object child still adds a blank item to
                        // childList.
                        fillItemInfo(item, childJsonArray.optJSONObject(j), 303);

                        // add current child data into childList
                        childList.add(item);
                        logItem("parseCollectionSites", item);
                    }
                    parentContainer.setItems(childList);
                    sitesHolder.addCollectionSite(parentContainer);
                }
                sitesHolder.logSizes("parseCollectionSites", false);
                ret = true;
            } else {
                Log.e("Launcher_Navi/ApiResponseFactory", "parseCollectionSites() Exception: CollectionSites json data is null!");
            }
        } catch (JSONException e) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseCollectionSites() parse Exception!");
            e.printStackTrace();
        }
        return ret;
    }

    // 搜索引擎 sites
    private static boolean parseSearchSites(JSONObject json) {
        boolean ret = false;
        if (json == null) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseSearchSites() Exception: json data is null!");
            return ret;
        }
        try {
            JSONArray searchSitesArray = json.getJSONArray("searchSites");
            if (searchSitesArray != null) {
                int size = searchSitesArray.length();
                SitesHolder sitesHolder = SitesHolder.getInstance();
                for (int i = 0; i < size; i++) {
                    GridItemInfo item = new GridItemInfo();
                    // Search sites use the same shared keys with type 4; non-object entries add
                    // blank items.
                    fillItemInfo(item, searchSitesArray.optJSONObject(i), 4);
                    sitesHolder.addSearchSite(item);
                    logItem("parseSearchSites", item);
                }
                sitesHolder.logSizes("parseSearchSites", false);
                ret = true;
            } else {
                Log.e("Launcher_Navi/ApiResponseFactory", "parseSearchSites() Exception: SearchSites json data is null!");
            }
        } catch (JSONException e) {
            Log.e("Launcher_Navi/ApiResponseFactory", "parseSearchSites() parse Exception!");
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reads the shared keys with opt getters, so a missing key yields an empty string, or 0 for
     * "color", instead of an exception; the type comes from the caller, not the JSON.
     */
    private static void fillItemInfo(GridItemInfo item, JSONObject json, int type) {
        if (json == null || item == null) {
            return;
        }
        item.setId(json.optString("id"));
        item.setName(json.optString("t"));
        item.setNameColor(json.optInt("color"));
        item.setUrl(json.optString("u"));
        item.setType(type);
    }

    private static void logItem(String head, GridItemInfo item) {
        // the log line is built but not written anywhere
        String logLine = head + "_" + item.toString();
    }
}
