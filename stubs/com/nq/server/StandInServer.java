/*
 * Stand-in for the store's and weather's servers, which can't be had: the LauncherService and
 * WeatherService that the SDK calls, served over TLS on this machine (the ports of
 * ServerConstants), on the project's Thrift runtime. Activation assigns a uid; uploads are kept in
 * received; the weather calls answer from cities.tsv beside this file: the cities whose name or
 * province holds the keyword, the city nearest a point, and the forecast of the city asked for (or
 * of the city nearest the point). The store's app lists and details answer from apps.tsv beside it:
 * a column's apps paged by offset and size, and the app of an id. The new-version check answers
 * from versions.tsv beside it: the version held for the package, offered when the client's own
 * file is not that version's APK (by MD5). The regular update is kept apart (it holds no actions).
 * The daily list answers from dailies.tsv (each daily an app of apps.tsv), the associations from
 * associations.tsv (the apps of apps.tsv that go with a package), under a version tag made of the
 * file's rows: a client that sends that tag gets no associations again. Each of these three
 * requests is named on the output, and so is each forecast asked, whose city is kept in weatherAsked. The store's folders answer from folders.tsv (the folders asked
 * for, or all), each with its apps. Other calls send no result.
 */
package com.nq.server;

import com.melrelix.live.common.util.ServerConstants;
import com.nq.interfaces.launcher.AppResource;
import com.nq.interfaces.launcher.AppTypeInfo2;
import com.nq.interfaces.launcher.AppTypeQuery;
import com.nq.interfaces.launcher.AssociateResp;
import com.nq.interfaces.launcher.Bandge;
import com.nq.interfaces.launcher.BannerList;
import com.nq.interfaces.launcher.ConsumeListResp;
import com.nq.interfaces.launcher.ConsumePointsResp;
import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.LockerEnginReq;
import com.nq.interfaces.launcher.LockerEngine;
import com.nq.interfaces.launcher.NewVersionReq;
import com.nq.interfaces.launcher.NewVersionResp;
import com.nq.interfaces.launcher.PackageAction;
import com.nq.interfaces.launcher.PushList;
import com.nq.interfaces.launcher.RegularUpdateRequest;
import com.nq.interfaces.launcher.ResourceAction;
import com.nq.interfaces.launcher.ResourceResp;
import com.nq.interfaces.launcher.ThemeResource;
import com.nq.interfaces.launcher.UpdateAction;
import com.nq.interfaces.launcher.UploadRequest;
import com.nq.interfaces.launcher.VirtualFolder;
import com.nq.interfaces.launcher.VirtualFolderAppResp;
import com.nq.interfaces.launcher.WallpaperResource;
import com.nq.interfaces.launcher.WidgetResource;
import com.nq.interfaces.userinfo.ActiveResult;
import com.nq.interfaces.userinfo.Feedback;
import com.nq.interfaces.userinfo.PointsChangeInfo;
import com.nq.interfaces.userinfo.PointsInfo;
import com.nq.interfaces.userinfo.UserInfo;
import com.nq.interfaces.weather.City;
import com.nq.interfaces.weather.CurrentWeather;
import com.nq.interfaces.weather.DailyForecasts;
import com.nq.interfaces.weather.DayForecast;
import com.nq.interfaces.weather.NightWeather;
import com.nq.interfaces.weather.TWeather;
import com.nq.interfaces.weather.WeatherService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.thrift.TProcessor;
import org.apache.thrift.server.TSimpleServer;

public class StandInServer implements LauncherService.Iface, WeatherService.Iface {
    /** What the uploads brought, in the order they came: UploadRequest, Feedback, PackageAction, ResourceAction. */
    public final List<Object> received = Collections.synchronizedList(new ArrayList<Object>());
    /** The ids of the cities whose forecast was asked, in the order they came. */
    public final List<String> weatherAsked = Collections.synchronizedList(new ArrayList<String>());
    /** The regular updates asked for, in the order they came. */
    public final List<RegularUpdateRequest> updates = Collections.synchronizedList(new ArrayList<RegularUpdateRequest>());

    private final AtomicInteger lastUid = new AtomicInteger();
    private final List<String[]> cities = new ArrayList<String[]>();
    private final List<String[]> apps = new ArrayList<String[]>();
    private final List<String[]> versions = new ArrayList<String[]>();
    private final List<String[]> dailies = new ArrayList<String[]>();
    private final List<String[]> folders = new ArrayList<String[]>();
    private final List<String[]> associations = new ArrayList<String[]>();
    private final List<TSimpleServer> servers = new ArrayList<TSimpleServer>();

    /**
     * Serves both services on this machine until stop(), on the ports of ServerConstants; a port
     * that no setting gives is a free one of this machine, set for the app to find.
     */
    public static StandInServer start() throws Exception {
        freePort("live.server.port");
        freePort("live.weather.port");
        StandInServer server = new StandInServer();
        SSLContext tls = SSLContext.getInstance("TLS");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInServer.class.getResourceAsStream("standin.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "changeit".toCharArray());
        tls.init(managers.getKeyManagers(), null, null);
        server.serve(tls, ServerConstants.APP_PORT, new LauncherService.Processor(server));
        server.serve(tls, ServerConstants.PORT, new WeatherService.Processor(server));
        return server;
    }

    private StandInServer() throws Exception {
        read("cities.tsv", cities);
        read("apps.tsv", apps);
        read("versions.tsv", versions);
        read("dailies.tsv", dailies);
        read("folders.tsv", folders);
        read("associations.tsv", associations);
    }

    private static void read(String file, List<String[]> rows) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream(file), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    rows.add(line.split("\t"));
                }
            }
        }
    }

    private static void freePort(String property) throws Exception {
        if (System.getProperty(property) == null) {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty(property, String.valueOf(socket.getLocalPort()));
            }
        }
    }

    private void serve(SSLContext tls, int port, TProcessor processor) throws Exception {
        TSimpleServer server = new TSimpleServer(
                tls.getServerSocketFactory().createServerSocket(port, 10, InetAddress.getLoopbackAddress()), processor);
        server.serve();
        servers.add(server);
    }

    public void stop() {
        for (TSimpleServer server : servers) {
            server.stop();
        }
    }

    @Override
    public ActiveResult activateUser(UserInfo clientInfo, int activationType) {
        ActiveResult result = new ActiveResult();
        result.pointsInfo = new PointsInfo();
        result.pointsInfo.uid = "u" + lastUid.incrementAndGet();
        result.serverRegion = 0;
        result.setServerRegionIsSet(true);
        return result;
    }

    @Override
    public void uploadAction(UserInfo clientInfo, UploadRequest request) {
        keep(request, "");
    }

    @Override
    public void uploadAction(UserInfo clientInfo, Feedback feedback) {
        keep(feedback, "");
    }

    @Override
    public void uploadPackageAction(UserInfo clientInfo, PackageAction action) {
        keep(action, "");
    }

    @Override
    public void uploadResourceAction(UserInfo clientInfo, ResourceAction action) {
        keep(action, action.resourceId);
    }

    /** Keeps an upload, and tells a start run what came. */
    private void keep(Object upload, String about) {
        received.add(upload);
        System.out.println("stand-in: kept " + upload.getClass().getSimpleName() + " " + about);
    }

    @Override
    public List<City> getCities(UserInfo clientInfo, String keyword) {
        List<City> found = new ArrayList<City>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (String[] row : cities) {
            if (!key.isEmpty() && (row[1].toLowerCase(Locale.ROOT).contains(key) || row[2].toLowerCase(Locale.ROOT).contains(key))) {
                found.add(city(row));
            }
        }
        return found;
    }

    @Override
    public City getCity(UserInfo clientInfo, double lat, double lon) {
        return city(nearest(lat, lon));
    }

    @Override
    public TWeather getWeather(UserInfo clientInfo, String cityId, double lat, double lon, int days, int hours) {
        String[] row = cityId == null ? nearest(lat, lon) : byId(cityId);
        if (row == null) {
            return null;
        }
        System.out.println("stand-in: asked getWeather of " + row[0]);
        weatherAsked.add(row[0]);
        TWeather weather = new TWeather();
        String[] daily = row[8].split(";");
        weather.dateTime = daily[0].split("\\|")[0];
        weather.city = city(row);
        String[] now = row[7].split("\\|");
        weather.currentWeather = new CurrentWeather();
        weather.currentWeather.temperature = now[0];
        weather.currentWeather.temperatureUnit = "C";
        weather.currentWeather.weatherText = now[1];
        weather.currentWeather.weatherIcon = Integer.parseInt(now[2]);
        weather.currentWeather.setWeatherIconIsSet(true);
        weather.dailyForecasts = new ArrayList<DailyForecasts>();
        for (int i = 0; i < daily.length && i < days; i++) {
            String[] day = daily[i].split("\\|");
            DailyForecasts forecast = new DailyForecasts();
            forecast.date = day[0];
            forecast.minTemp = day[1];
            forecast.maxTemp = day[2];
            forecast.tempUnit = "C";
            forecast.day = new DayForecast();
            forecast.day.weatherText = day[3];
            forecast.day.weatherIcon = Integer.parseInt(day[4]);
            forecast.day.setWeatherIconIsSet(true);
            forecast.night = new NightWeather();
            forecast.night.weatherText = day[5];
            forecast.night.weatherIcon = Integer.parseInt(day[6]);
            weather.dailyForecasts.add(forecast);
        }
        return weather;
    }

    private String[] byId(String cityId) {
        for (String[] row : cities) {
            if (row[0].equals(cityId)) {
                return row;
            }
        }
        return null;
    }

    private String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] row : cities) {
            double dLat = Double.parseDouble(row[5]) - lat;
            double dLon = (Double.parseDouble(row[6]) - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = row;
            }
        }
        return best;
    }

    private static City city(String[] row) {
        City city = new City();
        city.cityId = row[0];
        city.cityName = row[1];
        city.adminareas = row[2];
        city.country = row[3];
        city.timeZone = row[4];
        return city;
    }

    @Override
    public List<AppResource> getAppList(UserInfo clientInfo, int column, int offset, int size) {
        List<AppResource> found = new ArrayList<AppResource>();
        for (String[] row : apps) {
            if (Integer.parseInt(row[1]) == column) {
                found.add(app(row));
            }
        }
        return found.subList(Math.min(offset, found.size()), Math.min(offset + size, found.size()));
    }

    @Override
    public AppResource getAppDetail(UserInfo clientInfo, String id) {
        for (String[] row : apps) {
            if (row[0].equals(id)) {
                return app(row);
            }
        }
        return null;
    }

    private static AppResource app(String[] row) {
        AppResource app = new AppResource();
        app.resourceId = row[0];
        app.packageName = row[2];
        app.name = row[3];
        app.size = Integer.parseInt(row[4]);
        app.score = Double.parseDouble(row[5]);
        app.downloadNum = Integer.parseInt(row[6]);
        app.icon = row[7];
        app.linkUrl = row[8];
        app.description = row[9];
        app.introduction = row[10];
        if (row.length > 11) {
            app.image = row[11];
        }
        return app;
    }

    /** The apps of a comma-separated list of ids. */
    private List<AppResource> appsOf(String ids) {
        List<AppResource> found = new ArrayList<AppResource>();
        for (String id : ids.split(",")) {
            AppResource app = getAppDetail(null, id);
            if (app != null) {
                found.add(app);
            }
        }
        return found;
    }

    // The store's theme and wallpaper lists and details, points, pushes and resources are not
    // served here: they send no result.

    @Override
    public List<ThemeResource> getThemeList(UserInfo clientInfo, int column, int offset, int size) {
        return null;
    }

    @Override
    public ThemeResource getThemeDetail(UserInfo clientInfo, String id) {
        return null;
    }

    @Override
    public List<WallpaperResource> getWallpaperList(UserInfo clientInfo, int type, int column, int offset, int size) {
        return null;
    }

    @Override
    public WallpaperResource getWallpaperDetail(UserInfo clientInfo, String id) {
        return null;
    }

    @Override
    public BannerList getBannerList_New2(UserInfo clientInfo, int plate) {
        return null;
    }

    @Override
    public Bandge getBandge(UserInfo clientInfo) {
        return null;
    }

    @Override
    public LockerEngine getNewLockerEngine(UserInfo clientInfo, LockerEnginReq request) {
        return null;
    }

    @Override
    public PointsInfo getPoints(UserInfo clientInfo) {
        return null;
    }

    @Override
    public PushList getPushList(UserInfo clientInfo) {
        return null;
    }

    @Override
    public ConsumePointsResp consumePointsNew(UserInfo clientInfo, PointsChangeInfo change) {
        return null;
    }

    @Override
    public ConsumeListResp getConsumeListNew(UserInfo clientInfo) {
        System.out.println("stand-in: asked getConsumeListNew");
        ConsumeListResp resp = new ConsumeListResp();
        resp.widgetRes = new ArrayList<WidgetResource>();
        for (String[] row : dailies) {
            WidgetResource daily = new WidgetResource();
            daily.resourceId = row[0];
            daily.type = 0;
            daily.appResource = getAppDetail(clientInfo, row[1]);
            resp.widgetRes.add(daily);
        }
        return resp;
    }

    @Override
    public AssociateResp getAssociationApps(UserInfo clientInfo, String versionTag) {
        System.out.println("stand-in: asked getAssociationApps since " + versionTag);
        StringBuilder rows = new StringBuilder();
        for (String[] row : associations) {
            rows.append(String.join("\t", row)).append('\n');
        }
        AssociateResp resp = new AssociateResp();
        resp.versionTag = md5(rows.toString().getBytes(StandardCharsets.UTF_8));
        resp.relatedApps = new HashMap<String, List<AppResource>>();
        if (!resp.versionTag.equals(versionTag)) {
            for (String[] row : associations) {
                resp.relatedApps.put(row[0], appsOf(row[1]));
            }
        }
        return resp;
    }

    @Override
    public AppTypeInfo2 getAppTypeInfo(UserInfo clientInfo, AppTypeQuery query) {
        return null;
    }

    @Override
    public NewVersionResp getNewVersion(UserInfo clientInfo, NewVersionReq request) {
        System.out.println("stand-in: asked getNewVersion of " + request.pkgName);
        NewVersionResp resp = new NewVersionResp();
        resp.setHasNewVersionIsSet(true);
        for (String[] row : versions) {
            if (row[0].equals(request.pkgName)) {
                byte[] apk = held(row[2]);
                String md5 = md5(apk);
                if (!md5.equalsIgnoreCase(request.md5)) {
                    resp.hasNewVersion = 1;
                    resp.newVersionName = row[1];
                    resp.promptTitle = row[3];
                    resp.promptContent = row[4];
                    resp.newFileMd5 = md5;
                    resp.newFileSize = apk.length;
                    resp.setNewFileSizeIsSet(true);
                    resp.newFileUrl = "http://apps.store.example/files/" + row[2];
                }
            }
        }
        return resp;
    }

    /** A file held beside this one. */
    private static byte[] held(String file) {
        try (InputStream in = StandInServer.class.getResourceAsStream(file)) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public List<UpdateAction> regularUpdate(UserInfo clientInfo, RegularUpdateRequest request) {
        updates.add(request);
        System.out.println("stand-in: kept RegularUpdateRequest type " + request.reqType);
        return new ArrayList<UpdateAction>();
    }

    @Override
    public ResourceResp getResource(UserInfo clientInfo, String trackId) {
        return null;
    }

    @Override
    public VirtualFolderAppResp getVirtualFolders(UserInfo clientInfo, int scene, List<String> folderIds) {
        VirtualFolderAppResp resp = new VirtualFolderAppResp();
        resp.virtualFolderResources = new ArrayList<VirtualFolder>();
        for (String[] row : folders) {
            if (folderIds == null || folderIds.isEmpty() || folderIds.contains(row[0])) {
                VirtualFolder folder = new VirtualFolder();
                folder.folderId = row[0];
                folder.folderName = row[1];
                folder.virtualType = Integer.parseInt(row[2]);
                folder.setVirtualTypeIsSet(true);
                folder.virtualApps = row.length > 3 ? appsOf(row[3]) : new ArrayList<AppResource>();
                resp.virtualFolderResources.add(folder);
            }
        }
        return resp;
    }
}
