/*
 * Resolves a drawable resource id for a site tile. It picks a per-site icon when the display title
 * is mapped and that drawable exists, and the generic default icon otherwise. The static table
 * maps the titles used in the built-in site list to drawable names, which are resolved through
 * DateResourceUtils.getResourceId.
 */
package com.android.navi.data;

import android.text.TextUtils;

import com.android.navi.util.DateResourceUtils;

import java.util.HashMap;

public class SiteIcons {
    /**
     * Keyed by the exact title string; any title not listed here gets the default icon.
     */
    static HashMap<String, String> iconNames = new HashMap<String, String>();
    static {
        iconNames.put("新浪", "nv2345_hot_icon_sina");
        iconNames.put("凤凰", "nv2345_hot_icon_ipeng");
        iconNames.put("腾讯", "nv2345_hot_icon_tencent");
        iconNames.put("搜狐", "nv2345_hot_icon_souhu");
        iconNames.put("百度", "nv2345_hot_icon_baidu");
        iconNames.put("爱淘宝", "nv2345_hot_icon_atb");
        iconNames.put("优酷", "nv2345_hot_icon_youku");
        iconNames.put("58同城", "nv2345_hot_icon_58");
        iconNames.put("小说", "nv2345_hot_icon_book");
        iconNames.put("京东", "nv2345_hot_icon_jd");
        iconNames.put("影视大全", "nv2345_hot_icon_movie");
        iconNames.put("淘宝网", "nv2345_hot_icon_tb");
        iconNames.put("双色球", "nv2345_hot_icon_ssq");
        iconNames.put("世纪佳缘", "nv2345_hot_icon_sjjy");
        iconNames.put("去哪儿", "nv2345_hot_icon_quna");
        iconNames.put("赶集网", "nv2345_hot_icon_ganji");
        iconNames.put("小游戏", "nv2345_hot_icon_youxi");
        iconNames.put("苏宁易购", "nv2345_hot_icon_suning");
        iconNames.put("汽车之家", "nv2345_hot_icon_car");
        iconNames.put("安居客", "nv2345_hot_icon_ajk");
    }

    /**
     * Only type 1 consults the table. Any other type, an empty name, an unmapped title or a lookup
     * returning 0 leaves the default id. For example, type 1 with a mapped title whose drawable
     * exists returns that drawable's id, while type 0 with the same title returns the default. On
     * an exception, the trace is printed and the id chosen so far is returned.
     */
    public static int getIconResource(int type, String hotSitename) {
        // 0 marks a resource that could not be found
        int maxIconResid = 0;
        int iconResid = DateResourceUtils.getResourceId("website_default_icon", "drawable");
        try {
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(hotSitename)) {
                        String iconName = iconNames.get(hotSitename);
                        if (iconName != null) {
                            int hotIconResid = DateResourceUtils.getResourceId(iconName, "drawable");
                            if (hotIconResid != maxIconResid) {
                                iconResid = hotIconResid;
                            }
                        }
                    }
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return iconResid;
    }
}
