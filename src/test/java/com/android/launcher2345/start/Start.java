/*
 * Starts one of this app's components the way Android would and reports what it does. `start`
 * reads the `start.args` system property, builds an intent from its extras, action and file
 * copies, then passes the component to `launch`, which starts it as an activity, a service or a
 * receiver. Each named step follows in order. Every start and step ends in `run`, which ticks the
 * main looper in 100 ms steps and prints anything new: broadcasts, notifications, service states,
 * toasts, downloads and started activities. It then prints the top window's view tree or the
 * engine scene and saves a PNG. The fields `activity`, `gl`, `root` and `name` describe the screen
 * being shown; `callers` saves them when that screen starts another one for a result.
 */
package com.android.launcher2345.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.milarix.uiengine.backends.android.UIAndroidApplication;
import com.milarix.uiengine.nodes.Node;
import com.milarix.uiengine.nodes.Stage;
import com.milarix.uiengine.widgets.textlabels.TextLabel;
import com.android.launcher2345.KilledProcess;
import com.nq.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

import standin.HttpStandIn;

/**
 * The host's part of {@code bash start.sh [Component] [extra=value ...] [steps]}: starts one
 * component as Android would, runs the main looper, prints what is on screen and writes a PNG to
 * target/start/. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp", shadows = {WidgetHost.class, WidgetHost.Host.class, WidgetHost.HostView.class,
        KilledProcess.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    // The Robolectric application, set first in start; every package-manager lookup and
    // system-service shadow goes through it.
    private Application app;
    // Stays null when the component is a service or a receiver, so key steps then do nothing.
    private Activity activity;
    // The view that is printed and searched when no dialog is showing: an activity's decor view,
    // or the frame that hosts a widget.
    private View root;
    // The shown component's simple class name, used in the output and as the PNG file name.
    private String name;
    // Counts every picture written so far, across all screens: the first is name.png, then shots++
    // reads 1, so the next is name-2.png, then name-3.png.
    private int shots;
    // Counters of items already printed, so each run prints only the ones added since the last
    // run.
    private int broadcastsShown;
    private int toastsShown;
    private int downloadsShown;
    // A notification is printed only the first time this set accepts it.
    private final java.util.Set<android.app.Notification> notificationsShown = new java.util.HashSet<>();
    // The last state printed for each service class; a line is printed only when the state
    // changes.
    private final java.util.Map<String, String> serviceStates = new java.util.HashMap<>();
    // One controller per service class, created the first time the app starts that service and
    // reused for later starts.
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends Service>> services =
            new java.util.HashMap<>();
    // Non-null only while the shown activity is an engine activity; it draws the frames and
    // delivers touches for scene steps.
    private GlScreen gl;
    /** The screens under the one shown that started it for a result, with their request codes. */
    private final java.util.ArrayDeque<Object[]> callers = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // Must be set before anything else, because the device setup, the launch and every step
        // use it.
        app = RuntimeEnvironment.getApplication();
        // graphics load on the main thread first, as Android's zygote preloads them; the app decodes on workers
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // The device's other apps and widgets are installed before launch, so the component can
        // see them when it starts.
        Device.installDefaultApps(app);
        Device.installWidgets(app);
        // the device plays the app's sounds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // Started before the component launches, so its HTTP traffic from the first frame onward
        // goes through this proxy.
        HttpStandIn.startAsProxy();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Splitting an empty property gives one empty string, which removeIf drops, so no
        // arguments means launching LiveLauncher with a bare intent.
        List<String> args = new ArrayList<>(Arrays.asList(System.getProperty("start.args", "").trim().split("\\s+")));
        args.removeIf(String::isEmpty);
        String component = "LiveLauncher";
        // The first word names the component only if it is not an extra, a file or a step; for
        // example, "WeatherService action=x click:OK" starts WeatherService.
        if (!args.isEmpty() && !args.get(0).contains("=") && !args.get(0).contains(":") && !isStep(args.get(0))) {
            component = args.remove(0);
        }
        Intent intent = new Intent();
        List<String> steps = new ArrayList<>();
        // Steps keep their order; the other arguments shape the intent or the device's storage
        // before launch.
        for (String arg : args) {
            if (isStep(arg)) {
                steps.add(arg);
            } else if (arg.startsWith("action=")) {
                // Drops the 7 characters of "action=".
                intent.setAction(arg.substring(7));
            } else if (arg.startsWith("file:")) {
                // a file on the device's storage, copied from this machine's
                int eq = arg.indexOf('=');
                // "file:a/b.png=/tmp/x.png" puts /tmp/x.png at a/b.png under external storage;
                // Files.copy throws if that target already exists.
                File to = new File(android.os.Environment.getExternalStorageDirectory(), arg.substring(5, eq));
                to.getParentFile().mkdirs();
                java.nio.file.Files.copy(new File(arg.substring(eq + 1)).toPath(), to.toPath());
            } else {
                // Anything else is key=value; every extra is put as a String, whatever type the
                // component reads it as.
                int eq = arg.indexOf('=');
                intent.putExtra(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        // the phone's clock reads this machine's time, and the store and weather servers answer
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The server is stopped in the finally block even when the launch or a step throws.
        StandInServer server = StandInServer.start();
        try {
            launch(component, intent);
            for (String step : steps) {
                // Each step's output is headed by "== " and the step as written.
                System.out.println("== " + step);
                step(step);
            }
        } finally {
            server.stop();
        }
    }

    // "back" and "menu" must match exactly; every other step is recognised by its prefix alone.
    private static boolean isStep(String arg) {
        return arg.equals("back") || arg.equals("menu") || arg.startsWith("click:") || arg.startsWith("text:") || arg.startsWith("wait:")
                || arg.startsWith("service:") || arg.startsWith("later:")
                || arg.startsWith("longpress:") || arg.startsWith("drag:") || arg.startsWith("install:")
                || arg.startsWith("update:") || arg.startsWith("remove:");
    }

    // Searches activities, then services, then receivers, and the first match wins, so an activity
    // shadows a service with the same name.
    private void launch(String component, Intent intent) throws Exception {
        // Without these flags the matching arrays in the returned info would be null.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS
                        | PackageManager.GET_META_DATA);
        ComponentInfo found = find(info.activities, component);
        if (found != null) {
            intent.setClassName(app, found.name);
            startActivity(intent);
            return;
        }
        found = find(info.services, component);
        if (found != null) {
            intent.setClassName(app, found.name);
            name = simpleName(found.name);
            Class<? extends Service> type = Class.forName(found.name).asSubclass(Service.class);
            // Marks where this service's log lines begin, so only those are printed afterwards.
            int logged = ShadowLog.getLogs().size();
            // This controller is not kept in services, so run never reports this instance's
            // foreground state.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            System.out.println("started service " + found.name);
            // 3000 ms is 30 ticks, which gives the service time to do its work.
            run(3000);
            // a service shows nothing: its log tells what it did
            for (ShadowLog.LogItem log : ShadowLog.getLogs().subList(logged, ShadowLog.getLogs().size())) {
                // Only INFO and more severe lines are printed.
                if (log.type >= Log.INFO) {
                    System.out.println("log " + log.tag + ": " + log.msg);
                }
            }
            return;
        }
        found = find(info.receivers, component);
        if (found != null) {
            name = simpleName(found.name);
            broadcast((ActivityInfo) found, intent);
            return;
        }
        throw new IllegalArgumentException(component + " is not a component of this build's manifest");
    }

    // Matches either the full class name or the simple name; a null array, which a package without
    // that kind of component gives, matches nothing.
    private static ComponentInfo find(ComponentInfo[] infos, String component) {
        if (infos == null) {
            return null;
        }
        for (ComponentInfo info : infos) {
            if (info.name.equals(component) || simpleName(info.name).equals(component)) {
                return info;
            }
        }
        return null;
    }

    // With no dot, lastIndexOf gives -1, so the whole name is returned.
    private static String simpleName(String className) {
        return className.substring(className.lastIndexOf('.') + 1);
    }

    private void startActivity(Intent intent) throws Exception {
        // name is set first, so the output and the picture are labelled even when the activity
        // finishes during onCreate.
        name = simpleName(intent.getComponent().getClassName());
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            // one that finishes in onCreate is not started or resumed
            if (!controller.get().isFinishing()) {
                // The rest of the lifecycle up to top-resumed, which an activity that finished
                // during create skips.
                controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
            activity = controller.get();
            // Only an engine activity gets a GlScreen, and that makes each tick draw a frame for
            // it.
            gl = activity instanceof UIAndroidApplication ? new GlScreen((UIAndroidApplication) activity) : null;
            root = activity.getWindow().getDecorView();
        } catch (ClassNotFoundException e) {
            // The class came from the manifest, so a missing class means the build and the
            // manifest disagree.
            throw new IllegalStateException(e);
        }
        System.out.println("started activity " + intent.getComponent().getClassName());
        // run prints the first screen, or moves on to whatever screen this one started.
        run(3000);
    }

    /** An app widget gets APPWIDGET_UPDATE and its views on a host; another receiver its first action. */
    private void broadcast(ActivityInfo receiver, Intent intent) throws Exception {
        // metaData is filled in only when GET_META_DATA is asked for, so the receiver is looked up
        // again here.
        ActivityInfo withMeta = app.getPackageManager().getReceiverInfo(new ComponentName(app, receiver.name),
                PackageManager.GET_META_DATA);
        ComponentName component = new ComponentName(app, receiver.name);
        if (withMeta.metaData != null && withMeta.metaData.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
            // 0 when the provider xml names no initialLayout.
            int layout = initialLayout(withMeta.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            // This frame has no parent window, so print measures and lays it out itself.
            FrameLayout host = new FrameLayout(app);
            root = host;
            Class<?> type = Class.forName(receiver.name);
            // For an AppWidgetProvider, the shadow creates the widget, which sends it
            // APPWIDGET_UPDATE, and it returns the host view.
            if (AppWidgetProvider.class.isAssignableFrom(type)) {
                // placing the widget sends it APPWIDGET_UPDATE with its id
                ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
                host.addView(widgets.getViewFor(widgets.createWidget(type.asSubclass(AppWidgetProvider.class), layout)));
                run(3000);
            } else {
                // Any other provider gets its initial layout inflated here, then the update
                // broadcast is sent to it directly.
                View view = new RemoteViews(app.getPackageName(), layout).apply(app, host);
                host.addView(view);
                app.sendBroadcast(intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component));
                // The broadcast must be delivered before asking WidgetHost what views the receiver
                // sent back.
                shadowOf(Looper.getMainLooper()).idle();
                if (WidgetHost.sentFor(component) != null) {
                    // The receiver's views are applied onto the inflated layout, as a launcher's
                    // host would apply them.
                    WidgetHost.sentFor(component).reapply(app, view);
                }
                run(3000);
            }
        } else {
            // With no action given, the first action of the receiver's first intent filter is
            // used, or null when it has no filters.
            if (intent.getAction() == null) {
                List<IntentFilter> filters = shadowOf(app.getPackageManager()).getIntentFiltersForReceiver(component);
                intent.setAction(filters.isEmpty() ? null : filters.get(0).getAction(0));
            }
            intent.setComponent(component);
            app.sendBroadcast(intent);
            // Counts the broadcast sent here as already shown, so run prints only the ones the
            // receiver sends.
            broadcastsShown = shadowOf(app).getBroadcastIntents().size();
            System.out.println("sent " + Device.describe(intent));
            run(3000);
            // Each scheduled alarm is printed with whole minutes to go; an alarm 150000 ms ahead
            // reads "alarm in 2 min".
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                    .getScheduledAlarms()) {
                System.out.println("alarm in " + (alarm.triggerAtTime - System.currentTimeMillis()) / 60000 + " min: "
                        + Device.describe(shadowOf(alarm.operation).getSavedIntent()));
            }
        }
    }

    /** The initial layout named by an appwidget-provider xml. */
    private int initialLayout(int xml) throws Exception {
        // Reads the appwidget-provider element from the xml resource named in the receiver's
        // metadata.
        android.content.res.XmlResourceParser parser = app.getResources().getXml(xml);
        while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            if ("appwidget-provider".equals(parser.getName())) {
                // The android:initialLayout resource id, or 0 if the attribute is absent.
                return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
            }
        }
        return 0;
    }

    // Every step except wait ends with a 1500 ms run that prints the result.
    private void step(String step) throws Exception {
        // a name with spaces is written with + for each
        step = step.startsWith("text:") ? step : step.replace('+', ' ');
        // Key events go to the activity as a down and an up; when no activity is shown, only the
        // run that follows happens.
        if (step.equals("back") || step.equals("menu")) {
            int key = step.equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU;
            if (activity != null) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            }
        } else if (step.startsWith("wait:")) {
            // wait:500 runs 5 ticks and returns, without the usual extra 1500 ms.
            run(Long.parseLong(step.substring(5)));
            return;
        } else if (step.startsWith("later:")) {
            // the phone is left alone that long: its clock, this machine's time, moves on at once
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(Long.parseLong(step.substring(6))));
        } else if (step.startsWith("install:")) {
            // the phone installs, updates or removes an app, with the broadcasts it sends
            String rest = step.substring(8);
            // "install:pkg=value" splits at the first '='.
            Device.install(app, rest.substring(0, rest.indexOf('=')), rest.substring(rest.indexOf('=') + 1));
        } else if (step.startsWith("update:")) {
            // The updated app is given this fixed blue colour.
            Device.update(app, step.substring(7), Color.rgb(0x20, 0x90, 0xe0));
        } else if (step.startsWith("remove:")) {
            Device.remove(app, step.substring(7));
        } else if (step.startsWith("text:")) {
            String rest = step.substring(5);
            int eq = rest.indexOf('=');
            // Android views are searched first; the name keeps any '+', and only the words after
            // '=' have '+' turned into spaces.
            View view = findView(screen(), rest.substring(0, eq));
            String words = rest.substring(eq + 1).replace('+', ' ');
            // When no view has that name but a scene node does, the text goes into the engine's
            // field by way of a tap.
            if (view == null && sceneNode(rest.substring(0, eq)) != null) {
                // an engine text field: the finger taps it and the keyboard types on into the view it focused
                gl.tap(rest.substring(0, eq));
                run(500);
                // Focus is looked up from root, so a field shown in a dialog is not found this
                // way.
                view = root.findFocus();
                String typed = ((TextView) view).getText().toString();
                // Only the part not yet typed is added: a field holding "ab" given "abc" gets "c"
                // appended; words not starting with the field's text are appended whole.
                words = words.startsWith(typed) ? words.substring(typed.length()) : words;
                if (!words.isEmpty()) {
                    ((TextView) view).append(words);
                }
            } else {
                ((TextView) view).setText(words);
            }
        } else if (step.startsWith("service:")) {
            // the system starts one of the app's services with that action, as its alarm does
            String rest = step.substring(8);
            // "service:Name=action" starts service Name with that action.
            int eq = rest.indexOf('=');
            ComponentInfo service = find(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_SERVICES).services, rest.substring(0, eq));
            // Only recorded here; the next tick's startServices creates or reuses the service and
            // runs its start command.
            app.startService(new Intent(rest.substring(eq + 1)).setClassName(app, service.name));
        } else if (step.startsWith("click:")) {
            try {
                // A scene node of that name takes priority over Android views; click is used only
                // when there is none.
                if (sceneNode(step.substring(6)) == null) {
                    click(step.substring(6));
                } else {
                    gl.tap(step.substring(6));
                }
            } catch (KilledProcess.Ended e) {
                System.out.println("the app's process ended");
            }
        } else if (step.startsWith("longpress:")) {
            sceneNode(step.substring(10));
            // Holds at least 10 ticks and one real second, then lifts.
            gl.longPress(step.substring(10), this::tick);
        } else if (step.startsWith("drag:")) {
            String rest = step.substring(5);
            // The target is taken after the last '=', as in "drag:Icon=300,900", which moves the
            // icon to window point 300,900.
            int eq = rest.lastIndexOf('=');
            String[] to = rest.substring(eq + 1).split(",");
            sceneNode(rest.substring(0, eq));
            // The drag passes the main looper and GL ticks in, so the engine sees the long press
            // and each move.
            gl.drag(rest.substring(0, eq), Float.parseFloat(to[0]), Float.parseFloat(to[1]), this::tick);
        }
        // The closing run lets the step's effects play out, then prints them.
        run(1500);
    }

    /** The scene node of that name or label, if a scene is up and no dialog lies over it. */
    private Node sceneNode(String what) {
        // Scene nodes count only when the surface exists and no dialog is on top, so a dialog's
        // buttons are looked up as views.
        return gl != null && gl.hasSurface() && screen() == root ? GlScreen.find(what) : null;
    }

    /** Clicks the first visible view with that id name (or, failing that, that text); "what#n" the n-th one. */
    private void click(String what) {
        // "OK#2" sets skip to 1 and searches for "OK", so the second match is clicked.
        int[] skip = new int[] {0};
        if (what.matches(".+#\\d+")) {
            skip[0] = Integer.parseInt(what.substring(what.lastIndexOf('#') + 1)) - 1;
            what = what.substring(0, what.lastIndexOf('#'));
        }
        // Searches the top window, which is a showing dialog if there is one.
        View view = findView(screen(), what, skip);
        if (view == null) {
            throw new IllegalArgumentException("nothing on screen named " + what);
        }
        View row = view;
        // Climbs to the direct child of the nearest AdapterView, or to the top of the tree if
        // there is none.
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        // A row in a list gets an item click unless the matched view has its own click listener.
        if (row.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    // Returns the first match.
    private View findView(View view, String what) {
        return findView(view, what, new int[] {0});
    }

    /** The visible view with that id name or text after skip[0] others so named. */
    private View findView(View view, String what, int[] skip) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Each match decrements skip, and the view is returned only when skip was 0 before that;
        // with skip 1, the first match is passed over and the second is returned.
        if ((what.equals(idName(view)) || view instanceof TextView && what.equals(((TextView) view).getText().toString()))
                && skip[0]-- == 0) {
            return view;
        }
        // The search is depth-first, parent before children, in child order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), what, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper for about ms, letting worker threads go on meanwhile, then prints. */
    private void run(long ms) throws Exception {
        // Rounds up to whole 100 ms ticks: 1500 ms gives 15 ticks and 250 ms gives 3; 0 gives
        // none.
        for (long t = 0; t < ms; t += 100) {
            tick();
        }
        // Prints only broadcasts added since the last run, using broadcastsShown as the index.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        for (; broadcastsShown < broadcasts.size(); broadcastsShown++) {
            System.out.println("broadcast " + Device.describe(broadcasts.get(broadcastsShown)));
        }
        for (android.app.Notification note : shadowOf((android.app.NotificationManager) app
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notificationsShown.add(note)) {
                android.os.Bundle extras = note.extras;
                // The info text is shown when set, else the main text.
                CharSequence text = extras.getCharSequence(android.app.Notification.EXTRA_INFO_TEXT);
                System.out.println("notification \"" + extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" \""
                        + (text != null ? text : extras.getCharSequence(android.app.Notification.EXTRA_TEXT)) + "\"");
            }
        }
        for (java.util.Map.Entry<String, org.robolectric.android.controller.ServiceController<? extends Service>> service
                : services.entrySet()) {
            org.robolectric.shadows.ShadowService shadow = shadowOf(service.getValue().get());
            // A service counts as in the background if it stopped the foreground or never used a
            // notification id.
            String state = shadow.isForegroundStopped() || shadow.getLastForegroundNotificationId() == 0 ? "background"
                    : "foreground, notification " + shadow.getLastForegroundNotificationId();
            // put returns the previous state, which is null the first time, so each service's
            // first state is always printed.
            if (!state.equals(serviceStates.put(service.getKey(), state))) {
                System.out.println("service " + service.getKey() + " in the " + state);
            }
        }
        // Shows the latest toast for each newly counted one, so two toasts in one run both print
        // the last text.
        for (; toastsShown < org.robolectric.shadows.ShadowToast.shownToastCount(); toastsShown++) {
            System.out.println("toast \"" + Device.toastText(org.robolectric.shadows.ShadowToast.getLatestToast()) + "\"");
        }
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Prints each new download request's uri and destination.
        for (; downloadsShown < downloads.getRequestCount(); downloadsShown++) {
            org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(downloadsShown));
            System.out.println("download " + request.getUri() + " to " + request.getDestination());
        }
        // Drains the activities started since the last run; an implicit intent is resolved and
        // pinned to this package's activity when one handles it.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null;
                started = shadowOf(app).getNextStartedActivity()) {
            ComponentName target = started.getComponent();
            android.content.pm.ResolveInfo resolved = target != null ? null : app.getPackageManager().resolveActivity(started, 0);
            if (resolved != null && resolved.activityInfo.packageName.equals(app.getPackageName())) {
                target = new ComponentName(app, resolved.activityInfo.name);
                started.setComponent(target);
            }
            // A screen of this app becomes the shown screen; startActivity runs and prints it, so
            // this run stops here.
            if (target != null && target.getPackageName().equals(app.getPackageName())) {
                org.robolectric.shadows.ShadowActivity.IntentForResult forResult = activity == null ? null
                        : shadowOf(activity).getNextStartedActivityForResult();
                // The caller is saved only when the current activity's next for-result start is
                // this same intent.
                if (forResult != null && forResult.intent.filterEquals(started)) {
                    callers.push(new Object[] {activity, gl, root, name, forResult.requestCode});
                }
                startActivity(started);
                return;
            }
            // Starts outside the app are only printed.
            System.out.println("started " + Device.describe(started));
        }
        // A finished screen is not printed; if it was started for a result, its caller is
        // restored.
        if (activity != null && activity.isFinishing()) {
            System.out.println(name + " finished");
            if (!callers.isEmpty()) {
                returnResult();
            }
            return;
        }
        print();
    }

    /** Android's part when a screen started for a result has finished: its caller shows again and gets the result. */
    private void returnResult() throws Exception {
        // Restores the caller's screen state in the order it was pushed, then hands it the
        // finished screen's result code and intent with the saved request code.
        Activity finished = activity;
        Object[] caller = callers.pop();
        activity = (Activity) caller[0];
        gl = (GlScreen) caller[1];
        root = (View) caller[2];
        name = (String) caller[3];
        shadowOf(activity).callOnActivityResult((Integer) caller[4], shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        System.out.println("back to " + name);
        // Prints the caller again, or follows whatever its onActivityResult started.
        run(1500);
    }

    /** One 100 ms tick of the main looper, with worker threads going on meanwhile, and a GL frame. */
    private void tick() throws Exception {
        // 20 ms of real time lets worker threads progress, so a 3000 ms run sleeps at least 600 ms
        // in all.
        Thread.sleep(20);
        // Advances the main looper's clock 100 ms and runs what came due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Services started during this tick run within the same tick.
        startServices();
        glFrame();
    }

    /** The system's part: services that the app started in its own package run, one instance each. */
    private void startServices() throws Exception {
        // Every start needs an explicit component, since the class name is read from it.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null;
                started = shadowOf(app).getNextStartedService()) {
            String type = started.getComponent().getClassName();
            // One instance per class: later starts reuse it with the new intent, and startCommand
            // always gets start id 1.
            if (!services.containsKey(type)) {
                services.put(type, Robolectric.buildService(Class.forName(type).asSubclass(Service.class), started).create());
            }
            System.out.println("started service " + type);
            services.get(type).withIntent(started).startCommand(0, 1);
        }
    }

    /** Android's GL thread for an engine activity. */
    private void glFrame() {
        // Only an engine activity draws; other screens skip this.
        if (gl != null) {
            gl.frame();
        }
    }

    /** The engine's scene, since no GL draws here: each visible node's class, name, position and text. */
    private void print(Node node, String indent) {
        // An invisible node hides its whole subtree.
        if (!node.isVisible()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(node.getClass().getSimpleName());
        if (node.getName() != null) {
            line.append(" #").append(node.getName());
        }
        // The node's origin in world space, printed with its size.
        float[] at = node.convertToWorldSpace(0, 0);
        line.append(String.format(" at %.0f,%.0f size %.0fx%.0f", at[0], at[1], node.getWidth(), node.getHeight()));
        if (node instanceof TextLabel) {
            line.append(" \"").append(((TextLabel) node).getText()).append('"');
        }
        // Opacity is printed only below 1.
        if (node.getOpacity() < 1) {
            line.append(String.format(" opacity %.1f", node.getOpacity()));
        }
        System.out.println(line);
        for (Node child : node.getChildren()) {
            print(child, indent + "  ");
        }
    }

    /** The window on top: a dialog that the app shows, else the component's own view. */
    private View screen() {
        // Only the most recent dialog is checked, and only while it is showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : root;
    }

    private void print() throws Exception {
        // This local root is the top window, a dialog's decor when one shows, and it hides the
        // field.
        View root = screen();
        System.out.println("-- on screen: " + name);
        // The engine's scene is printed before the Android views, once the surface exists.
        if (gl != null && gl.hasSurface() && Stage.getInstance().getScene() != null) {
            System.out.println("-- scene (frame " + ((UIAndroidApplication) activity).getGraphics().getFrameId() + ")");
            print(Stage.getInstance().getScene(), "");
        }
        if (root == null) {
            return;
        }
        // A view with no parent, such as a widget's host frame, is measured at 720 wide and at
        // most 360 high before drawing.
        if (root.getParent() == null) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        print(root, "");
        // A zero-size window writes no picture.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Dark grey shows through wherever the views draw nothing.
            bitmap.eraseColor(Color.DKGRAY);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/start");
            dir.mkdirs();
            // Picture names follow shots, so name.png, then name-2.png and so on.
            File png = new File(dir, name + (shots++ == 0 ? "" : "-" + shots) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("-- picture: " + png.getPath());
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            // An empty field also shows its hint.
            if (text.getText().length() == 0 && text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof ImageView) {
            // An image is named by its resource entry when it came from a resource.
            String image = drawableName(((ImageView) view).getDrawable());
            if (image != null) {
                line.append(" [").append(image).append(']');
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private String idName(View view) {
        // Views with no id print no name and match only by text.
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            // An id with no resource entry, such as a generated one, throws a RuntimeException and
            // yields null.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String drawableName(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A non-positive id means the drawable did not come from a resource.
        int res = shadowOf(drawable).getCreatedFromResId();
        if (res <= 0) {
            return null;
        }
        try {
            return app.getResources().getResourceEntryName(res);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
