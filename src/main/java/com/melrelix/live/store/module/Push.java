package com.melrelix.live.store.module;

/**
 * A push message kept for showing: what it advertises, its texts, images and when it may show.
 */
public class Push {
    public String pushId;
    public int type;
    public String resourceId;
    public String title;
    public String subtitle;
    public String iconUrl;
    public String bigIconUrl;
    public boolean useButtons;
    public String unlikeText;
    public String downText;
    public int jumpType;
    public String downUrl;
    public String packageName;
    public int netType;
    public long validTime;
    public long expireTime;
    public String startTime;
    public String endTime;
}
