/*
 * Fetches the banner list for one plate from the launcher service over a Thrift SSL socket. Each
 * BannerResource becomes a BannerItem through BannerManager. The list goes to a BannerListListener
 * first and is then saved for that plate. The delivered flag links the try, catch and finally
 * blocks, so a request that yields no banners still ends with onLoaded(null) from the finally
 * block.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;

import com.nq.interfaces.launcher.BannerList;
import com.nq.interfaces.launcher.BannerResource;
import com.nq.interfaces.launcher.LauncherService;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.BannerManager;
import com.melrelix.live.store.module.BannerItem;

import org.apache.thrift.transport.TSSLTransportFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯协议
 *
 */
public class BannerListProtocol extends ActivationTask {
    /**
     * Boolean setting keys counted by activateIfNeeded; here the count only shows up in the debug
     * log.
     */
    public static final String[] ENABLE_KEYS = {
            "app_enable", "theme_enable",
            "wallpaper_enable", "locker_enable"
    };
    private Context mContext;
    private StoreListeners.BannerListListener mListener;
    /**
     * Set whenever the try or catch blocks have already called the listener; the finally block
     * checks it before sending onLoaded(null).
     */
    private boolean delivered;
    private ContentValues values;
    private int plate;

    public BannerListProtocol(Context context, ContentValues values, RequestCallback callback) {
        super(context, values, callback);
        mContext = context;
        this.values = values;
        mListener = (StoreListeners.BannerListListener) callback;
    }

    @Override
    public void onActivated() {
        // A missing plate key means plate 0, which is then both sent to the server and stamped on
        // each banner.
        if (values.containsKey("plate")) {
            plate = values.getAsInteger("plate");
        } else {
            plate = 0;
        }
        DebugLog.debug("BannerUI", "BannerListProtocol process() plate=" + plate + ", url:"
                + DeviceInfo.getServerHost(mContext) + ", PORT:" + appPort);

        org.apache.thrift.transport.TTransport transport = null;
        try {
            TSSLTransportFactory.TSSLTransportParameters factory = new TSSLTransportFactory.TSSLTransportParameters();
            factory.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
            transport = TSSLTransportFactory
                    .getClientSocket(DeviceInfo.getServerHost(mContext), appPort, connectTimeout, factory);
            DebugLog.debug("BannerUI", "BannerListProtocol process() transport:" + transport);
            TrafficStatsHelper.applyTrafficTags(61459, (org.apache.thrift.transport.TSocket) transport);
            org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            LauncherService.Client client = new LauncherService.Client(protocol);

            DebugLog.debug("BannerUI", "BannerListProtocol getEnableTabs():" + activateIfNeeded()
                    + " plate:" + plate);
            // A null response fails on the next line with a NullPointerException, which the
            // generic catch turns into onErr.
            BannerList resBannerLists = client.getBannerList_New2(clientInfo, plate);
            List<BannerResource> bannerList = resBannerLists.bannerList;
            DebugLog.debug("BannerUI", "BannerListProtocol bannerList2:" + bannerList);
            // A null or empty list skips delivery and leaves delivered false. For example, a
            // response with an empty bannerList ends with a single onLoaded(null) from the finally
            // block.
            if (bannerList != null && bannerList.size() > 0) {
                ArrayList<BannerItem> banners = new ArrayList<BannerItem>();
                BannerManager bManager = BannerManager.getInstance(mContext);
                for (BannerResource br : bannerList) {
                    BannerItem banner = bManager.buildBanner(br);
                    // Every built banner gets status 1 and the requested plate before it is
                    // delivered and saved.
                    banner.setStatus(1);
                    banner.setPlate(plate);
                    banners.add(banner);
                }

                if (banners != null && banners.size() > 0) {
                    delivered = true;
                    // The listener receives the list before BannerManager stores it under this
                    // plate.
                    mListener.onLoaded(banners);
                    BannerManager.getInstance(mContext).saveBanners(banners, plate);
                }
            }
        } catch (org.apache.thrift.TApplicationException e) {
            // A Thrift application error is reported as onLoaded(null), not onErr. Setting
            // delivered first stops the finally block, which still runs after the return, from
            // sending a second callback.
            DebugLog.error("BannerUI", "BannerListProtocol server is empty err:" + e);
            e.printStackTrace();
            delivered = true;
            mListener.onLoaded(null);
            return;
        } catch (Exception e) {
            DebugLog.error("BannerUI", "BannerListProtocol process() err:" + e);
            e.printStackTrace();
            delivered = true;
            mListener.onErr();
            return;
        } finally {
            // Runs on every path, including after the returns in both catch blocks.
            TrafficStatsHelper.clearTrafficTags((org.apache.thrift.transport.TSocket) transport);
            if (transport != null) {
                try {
                    transport.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 没有返回任何结果时回调空列表
            if (!delivered) {
                mListener.onLoaded(null);
            }
        }

    }

    // 统计已开启的标签数
    private int activateIfNeeded() {
        // Counts the ENABLE_KEYS that SettingsPrefs reports as true; with app_enable and
        // locker_enable on and the other two off, the result is 2.
        int enableTabs = 0;
        SettingsPrefs helper = SettingsPrefs.getInstance(mContext);
        for (int i = 0; i < ENABLE_KEYS.length; i++) {
            if (helper.getBoolean(ENABLE_KEYS[i])) {
                enableTabs++;
            }
        }
        return enableTabs;
    }
}
