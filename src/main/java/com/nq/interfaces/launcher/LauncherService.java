/*
 * Binds the store and launcher calls to the shared wire code. Client turns each Iface call into
 * one ServiceClient.call with a wire name, a result kind and the arguments in order. Processor
 * registers one handler per wire name, which casts the decoded arguments back and calls the Iface
 * implementation. Both sides must agree on wire name, argument order and each argument's kind,
 * because ServiceFields matches fields by id and wire type only: a mismatch leaves the argument
 * null rather than failing the decode.
 */
package com.nq.interfaces.launcher;

import java.util.List;

import com.nq.interfaces.ServiceClient;
import com.nq.interfaces.ServiceProcessor;
import com.nq.interfaces.userinfo.ActiveResult;
import com.nq.interfaces.userinfo.Feedback;
import com.nq.interfaces.userinfo.PointsChangeInfo;
import com.nq.interfaces.userinfo.PointsInfo;
import com.nq.interfaces.userinfo.UserInfo;

import org.apache.thrift.protocol.TProtocol;

/**
 * The store and launcher service: activation, store lists and details, points, pushes, uploads,
 * version checks, regular updates, resources and app folders.
 * Every call names the asking device first. The two uploadAction calls are two calls on the wire,
 * uploadAction (log batches) and uploadFeedback (feedback).
 */
public class LauncherService {

    /**
     * Implemented by Client for callers and by the object handed to Processor on the serving side;
     * each call's parameters go on the wire as fields 1, 2, ... in declaration order.
     */
    public interface Iface {
        /**
         * activationType travels as an I32; its values are not checked here.
         */
        ActiveResult activateUser(UserInfo clientInfo, int activationType);

        List<AppResource> getAppList(UserInfo clientInfo, int column, int offset, int size);

        AppResource getAppDetail(UserInfo clientInfo, String id);

        List<ThemeResource> getThemeList(UserInfo clientInfo, int column, int offset, int size);

        ThemeResource getThemeDetail(UserInfo clientInfo, String id);

        List<WallpaperResource> getWallpaperList(UserInfo clientInfo, int type, int column, int offset, int size);

        WallpaperResource getWallpaperDetail(UserInfo clientInfo, String id);

        BannerList getBannerList_New2(UserInfo clientInfo, int plate);

        Bandge getBandge(UserInfo clientInfo);

        LockerEngine getNewLockerEngine(UserInfo clientInfo, LockerEnginReq request);

        PointsInfo getPoints(UserInfo clientInfo);

        PushList getPushList(UserInfo clientInfo);

        ConsumePointsResp consumePointsNew(UserInfo clientInfo, PointsChangeInfo change);

        ConsumeListResp getConsumeListNew(UserInfo clientInfo);

        AssociateResp getAssociationApps(UserInfo clientInfo, String versionTag);

        AppTypeInfo2 getAppTypeInfo(UserInfo clientInfo, AppTypeQuery query);

        /**
         * Void calls: the client sends a null result kind and the processor's handler returns
         * null, so the reply carries an empty result struct.
         */
        void uploadAction(UserInfo clientInfo, UploadRequest request);

        void uploadAction(UserInfo clientInfo, Feedback feedback);

        void uploadPackageAction(UserInfo clientInfo, PackageAction action);

        void uploadResourceAction(UserInfo clientInfo, ResourceAction action);

        NewVersionResp getNewVersion(UserInfo clientInfo, NewVersionReq request);

        List<UpdateAction> regularUpdate(UserInfo clientInfo, RegularUpdateRequest request);

        ResourceResp getResource(UserInfo clientInfo, String trackId);

        VirtualFolderAppResp getVirtualFolders(UserInfo clientInfo, int scene, List<String> folderIds);
    }

    /**
     * Needed because call returns Object and list results are cast to parameterized List types.
     */
    @SuppressWarnings("unchecked")
    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            super(prot);
        }

        /**
         * The int argument is boxed to Integer, which ServiceFields writes as I32, matching the
         * Integer.class kind the processor expects.
         */
        public ActiveResult activateUser(UserInfo clientInfo, int activationType) {
            return (ActiveResult) call("activateUser", ActiveResult.class, clientInfo, activationType);
        }

        public List<AppResource> getAppList(UserInfo clientInfo, int column, int offset, int size) {
            // A list result is asked for with a one-element Class array naming the element class,
            // and the reply is decoded into an ArrayList of that class.
            return (List<AppResource>) call("getAppList", new Class[] {AppResource.class}, clientInfo, column, offset, size);
        }

        public AppResource getAppDetail(UserInfo clientInfo, String id) {
            // If the server's handler returns null, the reply has no field 0 and call throws
            // MISSING_RESULT, so a null detail never reaches the caller.
            return (AppResource) call("getAppDetail", AppResource.class, clientInfo, id);
        }

        public List<ThemeResource> getThemeList(UserInfo clientInfo, int column, int offset, int size) {
            return (List<ThemeResource>) call("getThemeList", new Class[] {ThemeResource.class}, clientInfo, column, offset, size);
        }

        public ThemeResource getThemeDetail(UserInfo clientInfo, String id) {
            return (ThemeResource) call("getThemeDetail", ThemeResource.class, clientInfo, id);
        }

        public List<WallpaperResource> getWallpaperList(UserInfo clientInfo, int type, int column, int offset, int size) {
            return (List<WallpaperResource>) call("getWallpaperList", new Class[] {WallpaperResource.class}, clientInfo, type, column,
                    offset, size);
        }

        public WallpaperResource getWallpaperDetail(UserInfo clientInfo, String id) {
            return (WallpaperResource) call("getWallpaperDetail", WallpaperResource.class, clientInfo, id);
        }

        public BannerList getBannerList_New2(UserInfo clientInfo, int plate) {
            return (BannerList) call("getBannerList_New2", BannerList.class, clientInfo, plate);
        }

        public Bandge getBandge(UserInfo clientInfo) {
            return (Bandge) call("getBandge", Bandge.class, clientInfo);
        }

        public LockerEngine getNewLockerEngine(UserInfo clientInfo, LockerEnginReq request) {
            return (LockerEngine) call("getNewLockerEngine", LockerEngine.class, clientInfo, request);
        }

        public PointsInfo getPoints(UserInfo clientInfo) {
            return (PointsInfo) call("getPoints", PointsInfo.class, clientInfo);
        }

        public PushList getPushList(UserInfo clientInfo) {
            return (PushList) call("getPushList", PushList.class, clientInfo);
        }

        public ConsumePointsResp consumePointsNew(UserInfo clientInfo, PointsChangeInfo change) {
            return (ConsumePointsResp) call("consumePointsNew", ConsumePointsResp.class, clientInfo, change);
        }

        public ConsumeListResp getConsumeListNew(UserInfo clientInfo) {
            return (ConsumeListResp) call("getConsumeListNew", ConsumeListResp.class, clientInfo);
        }

        public AssociateResp getAssociationApps(UserInfo clientInfo, String versionTag) {
            return (AssociateResp) call("getAssociationApps", AssociateResp.class, clientInfo, versionTag);
        }

        public AppTypeInfo2 getAppTypeInfo(UserInfo clientInfo, AppTypeQuery query) {
            return (AppTypeInfo2) call("getAppTypeInfo", AppTypeInfo2.class, clientInfo, query);
        }

        public void uploadAction(UserInfo clientInfo, UploadRequest request) {
            // With a null result kind, call reads the reply into an empty struct and returns null;
            // any fields the server sends are skipped.
            call("uploadAction", null, clientInfo, request);
        }

        public void uploadAction(UserInfo clientInfo, Feedback feedback) {
            // Processor looks up the wire name, not the Java name, so this overload stays apart
            // from the UploadRequest one.
            call("uploadFeedback", null, clientInfo, feedback);
        }

        public void uploadPackageAction(UserInfo clientInfo, PackageAction action) {
            call("uploadPackageAction", null, clientInfo, action);
        }

        public void uploadResourceAction(UserInfo clientInfo, ResourceAction action) {
            call("uploadResourceAction", null, clientInfo, action);
        }

        public NewVersionResp getNewVersion(UserInfo clientInfo, NewVersionReq request) {
            return (NewVersionResp) call("getNewVersion", NewVersionResp.class, clientInfo, request);
        }

        public List<UpdateAction> regularUpdate(UserInfo clientInfo, RegularUpdateRequest request) {
            return (List<UpdateAction>) call("regularUpdate", new Class[] {UpdateAction.class}, clientInfo, request);
        }

        public ResourceResp getResource(UserInfo clientInfo, String trackId) {
            return (ResourceResp) call("getResource", ResourceResp.class, clientInfo, trackId);
        }

        public VirtualFolderAppResp getVirtualFolders(UserInfo clientInfo, int scene, List<String> folderIds) {
            // folderIds goes out as a list typed by its first element, STRING for strings. An
            // empty list declares STRUCT with size 0, which the processor still reads as an empty
            // list.
            return (VirtualFolderAppResp) call("getVirtualFolders", VirtualFolderAppResp.class, clientInfo, scene, folderIds);
        }
    }

    /**
     * Each wire name is registered once; a second add under the same name would replace the first,
     * because handlers are kept in a map.
     */
    public static class Processor extends ServiceProcessor {
        /**
         * Each lambda captures iface, and every call received is dispatched to it by wire name.
         */
        public Processor(final Iface iface) {
            // The kinds after the handler list each argument's expected class in wire order. A
            // missing or mistyped argument arrives as null, and unboxing a null Integer throws
            // NullPointerException, which ServiceProcessor turns into an INTERNAL_ERROR reply.
            add("activateUser", a -> iface.activateUser((UserInfo) a[0], (Integer) a[1]), UserInfo.class, Integer.class);
            add("getAppList", a -> iface.getAppList((UserInfo) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]),
                    UserInfo.class, Integer.class, Integer.class, Integer.class);
            add("getAppDetail", a -> iface.getAppDetail((UserInfo) a[0], (String) a[1]), UserInfo.class, String.class);
            add("getThemeList", a -> iface.getThemeList((UserInfo) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]),
                    UserInfo.class, Integer.class, Integer.class, Integer.class);
            add("getThemeDetail", a -> iface.getThemeDetail((UserInfo) a[0], (String) a[1]), UserInfo.class, String.class);
            add("getWallpaperList", a -> iface.getWallpaperList((UserInfo) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3],
                    (Integer) a[4]), UserInfo.class, Integer.class, Integer.class, Integer.class, Integer.class);
            add("getWallpaperDetail", a -> iface.getWallpaperDetail((UserInfo) a[0], (String) a[1]), UserInfo.class, String.class);
            add("getBannerList_New2", a -> iface.getBannerList_New2((UserInfo) a[0], (Integer) a[1]), UserInfo.class, Integer.class);
            // Single-argument calls still take a one-element kinds list, so the device info is
            // field 1, as in every other call.
            add("getBandge", a -> iface.getBandge((UserInfo) a[0]), UserInfo.class);
            add("getNewLockerEngine", a -> iface.getNewLockerEngine((UserInfo) a[0], (LockerEnginReq) a[1]),
                    UserInfo.class, LockerEnginReq.class);
            add("getPoints", a -> iface.getPoints((UserInfo) a[0]), UserInfo.class);
            add("getPushList", a -> iface.getPushList((UserInfo) a[0]), UserInfo.class);
            add("consumePointsNew", a -> iface.consumePointsNew((UserInfo) a[0], (PointsChangeInfo) a[1]),
                    UserInfo.class, PointsChangeInfo.class);
            add("getConsumeListNew", a -> iface.getConsumeListNew((UserInfo) a[0]), UserInfo.class);
            add("getAssociationApps", a -> iface.getAssociationApps((UserInfo) a[0], (String) a[1]), UserInfo.class, String.class);
            add("getAppTypeInfo", a -> iface.getAppTypeInfo((UserInfo) a[0], (AppTypeQuery) a[1]), UserInfo.class, AppTypeQuery.class);
            // Void handlers return null; ServiceProcessor then writes a result struct with no
            // fields, which the client reads and discards.
            add("uploadAction", a -> {
                iface.uploadAction((UserInfo) a[0], (UploadRequest) a[1]);
                return null;
            }, UserInfo.class, UploadRequest.class);
            // Registered under uploadFeedback, the wire name Client uses for the Feedback
            // overload; the Feedback cast selects that overload on iface.
            add("uploadFeedback", a -> {
                iface.uploadAction((UserInfo) a[0], (Feedback) a[1]);
                return null;
            }, UserInfo.class, Feedback.class);
            add("uploadPackageAction", a -> {
                iface.uploadPackageAction((UserInfo) a[0], (PackageAction) a[1]);
                return null;
            }, UserInfo.class, PackageAction.class);
            add("uploadResourceAction", a -> {
                iface.uploadResourceAction((UserInfo) a[0], (ResourceAction) a[1]);
                return null;
            }, UserInfo.class, ResourceAction.class);
            add("getNewVersion", a -> iface.getNewVersion((UserInfo) a[0], (NewVersionReq) a[1]), UserInfo.class, NewVersionReq.class);
            add("regularUpdate", a -> iface.regularUpdate((UserInfo) a[0], (RegularUpdateRequest) a[1]),
                    UserInfo.class, RegularUpdateRequest.class);
            add("getResource", a -> iface.getResource((UserInfo) a[0], (String) a[1]), UserInfo.class, String.class);
            // A list argument's kind is a one-element Class array. The decoded list is an
            // ArrayList of strings, cast unchecked to List<String>.
            add("getVirtualFolders", a -> iface.getVirtualFolders((UserInfo) a[0], (Integer) a[1], (List<String>) a[2]),
                    UserInfo.class, Integer.class, new Class[] {String.class});
        }
    }
}
