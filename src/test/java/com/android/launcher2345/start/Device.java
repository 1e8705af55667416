package com.android.launcher2345.start;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launcher2345.DeviceMemory;

import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

/**
 * The device's part: apps that a phone has installed beside this one, the app widgets it offers, its memory
 * and where it is.
 */
public class Device {

    /** Installs a package whose one activity is in the launcher, labelled {@code label}. */
    public static ComponentName installApp(Context context, String packageName, String label) {
        return installApp(context, new ComponentName(packageName, packageName + ".Main"), label);
    }

    public static ComponentName installApp(Context context, ComponentName component, String label) {
        ActivityInfo activity = shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    /** Installs the app as a phone does while apps run, with the broadcast it sends. */
    public static void install(Context context, String packageName, String label) {
        installApp(context, packageName, label);
        context.sendBroadcast(packageBroadcast(Intent.ACTION_PACKAGE_ADDED, packageName, false));
    }

    /**
     * Updates the package to a version whose activities have a new icon of one colour, with the two
     * broadcasts a phone sends: the old version removed and the new one added, each replacing.
     */
    public static void update(Context context, String packageName, int color) throws Exception {
        PackageManager packages = context.getPackageManager();
        int icon = 0x7f020000 | (color & 0xffff);
        shadowOf(packages).addDrawableResolution(packageName, icon, new ColorDrawable(color));
        for (ActivityInfo activity : packages.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
            shadowOf(packages).addActivityIfNotPresent(new ComponentName(packageName, activity.name)).icon = icon;
        }
        context.sendBroadcast(packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, packageName, true));
        context.sendBroadcast(packageBroadcast(Intent.ACTION_PACKAGE_ADDED, packageName, true));
    }

    /** Removes the package as a phone does, with the broadcast it sends. */
    public static void remove(Context context, String packageName) throws Exception {
        PackageManager packages = context.getPackageManager();
        for (ActivityInfo activity : packages.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
            shadowOf(packages).removeActivity(new ComponentName(packageName, activity.name));
        }
        shadowOf(packages).removePackage(packageName);
        context.sendBroadcast(packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, packageName, false));
    }

    private static Intent packageBroadcast(String action, String packageName, boolean replacing) {
        return new Intent(action, Uri.fromParts("package", packageName, null)).putExtra(Intent.EXTRA_REPLACING, replacing);
    }

    /**
     * A phone's usual apps: a browser for web pages, settings for the date, a calculator, a calendar
     * and a clock, a camera and a gallery, a phone and messages; the browser and the calculator run in
     * the background, in a phone of 2 GB with 600 MB free. The phone is in Nanjing.
     */
    public static void installDefaultApps(Context context) {
        ComponentName browser = installApp(context, "com.android.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
        ComponentName settings = installApp(context, "com.android.settings", "Settings");
        IntentFilter date = new IntentFilter("android.settings.DATE_SETTINGS");
        date.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(settings, date);
        installApp(context, "com.android.calculator2", "Calculator");
        installApp(context, new ComponentName("com.android.calendar", "com.android.calendar.AllInOneActivity"), "Calendar");
        installApp(context, new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock"), "Clock");
        installApp(context, "com.android.camera", "Camera");
        installApp(context, "com.android.gallery3d", "Gallery");
        installApp(context, "com.android.dialer", "Phone");
        installApp(context, "com.android.mms", "Messages");
        DeviceMemory.setMemory(context, 2048L << 20, 900L << 20);
        DeviceMemory.run(context, "com.android.browser", 180L << 20);
        DeviceMemory.run(context, "com.android.calculator2", 120L << 20);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(32.0);
        here.setLongitude(118.8);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** A toast's text, or, for a toast of its own layout, that of the layout's first text view. */
    public static String toastText(Toast toast) {
        String text = ShadowToast.getTextOfLatestToast();
        for (View view = toast.getView(); text == null && view != null; ) {
            if (view instanceof TextView) {
                text = ((TextView) view).getText().toString();
            }
            view = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0) : null;
        }
        return text;
    }

    /**
     * The app widgets of the package's manifest, as Android's widget service lists them: each
     * receiver with provider meta-data, at the size and layout its provider xml gives; the
     * launcher may bind them, as a phone's own home screen may.
     */
    public static void installWidgets(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_RECEIVERS | PackageManager.GET_META_DATA);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        for (ActivityInfo receiver : info.receivers) {
            if (receiver.metaData == null || !receiver.metaData.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
                continue;
            }
            XmlResourceParser parser = context.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            TypedArray a = context.getResources().obtainAttributes(Xml.asAttributeSet(parser),
                    new int[] {android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.initialLayout});
            AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
            provider.provider = new ComponentName(context, receiver.name);
            provider.providerInfo = receiver;
            provider.label = receiver.loadLabel(context.getPackageManager()).toString();
            provider.minWidth = a.getDimensionPixelSize(0, 0);
            provider.minHeight = a.getDimensionPixelSize(1, 0);
            provider.initialLayout = a.getResourceId(2, 0);
            a.recycle();
            widgets.addInstalledProvider(provider);
        }
        widgets.setAllowedToBindAppWidgets(true);
    }

    static String describe(Intent intent) {
        Uri data = intent.getData();
        return intent.getAction() + (data != null ? " " + data : "")
                + (intent.getComponent() != null ? " " + intent.getComponent().flattenToShortString() : "");
    }
}
