/*
 * Drives the quick-search screen. Typed text lists a matching app ahead of search-engine rows. A
 * row click launches the app or opens a browser on the engine's URL with the query encoded. A
 * nameless contact does not hide later contact matches, clear empties the field, and the search
 * widget opens the screen. WidgetHost shadows AppWidgetManager so the views the widget provider
 * sends can be read back through sentFor. The type helper idles the main looper after each edit,
 * so the assertions see the list after the edit's work has run.
 */
package com.common.v5search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.ListView;

import com.android.launcher2345.start.Device;
import com.android.launcher2345.start.WidgetHost;
import com.milarix.launcher.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class LQV5SearchActivityTest {

    private Application app;
    private LQV5SearchActivityIml activity;
    private ListView list;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Device.installDefaultApps(app);
        activity = Robolectric.buildActivity(LQV5SearchActivityIml.class).setup().get();
        list = activity.findViewById(R.id.lq_v5search_listview);
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.lq_v5search_edittext)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SearchItem row(int position) {
        // Rows are SearchItem objects taken from the adapter, not rendered views, so fields such
        // as type are read directly.
        return (SearchItem) list.getAdapter().getItem(position);
    }

    @Test
    public void typingListsMatchingAppThenEnginesAndClickLaunchesTheApp() {
        type("CALC");
        // An app match gives three rows: the app first, then two rows of type 4. "weather" gives
        // the same two rows with no app ahead of them.
        assertEquals(3, list.getAdapter().getCount());
        // CALC in capitals still matches Calculator, so the match ignores case.
        assertEquals("Calculator", row(0).getAppName());
        assertEquals(4, row(1).type);
        assertEquals(4, row(2).type);

        // A null view is enough, since the click is handled by position 0 alone.
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.calculator2", started.getComponent().getPackageName());
        // Launching an app also finishes the search screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void engineClickOpensTheBrowserWithTheQuery() {
        type("weather");
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        String engine = app.getResources().getStringArray(R.array.search_engine)[0];
        assertEquals("http://" + engine.substring(engine.indexOf('|') + 1) + "weather", started.getDataString());
    }

    @Test
    public void engineClickEncodesSpacesAndAmpersandsInTheQuery() {
        // The ampersand must become %26, or it would end the query parameter, and the space must
        // become %20, so c&a b turns into c%26a%20b.
        type("c&a b");
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        String engine = app.getResources().getStringArray(R.array.search_engine)[0];
        assertEquals("http://" + engine.substring(engine.indexOf('|') + 1) + "c%26a%20b", started.getDataString());
    }

    @Test
    public void contactWithoutANameDoesNotHideALaterMatchingContact() {
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.NUMBER, Phone.DISPLAY_NAME, Phone.CONTACT_ID));
        contacts.setResults(new Object[][] {{"123", null, "1"}, {"555", "Anna", "2"}});
        // The cursor answers only the filter URI ending in An, the text typed next; its first row
        // has a null display name.
        shadowOf(app.getContentResolver()).setCursor(Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, "An"), contacts);
        type("An");
        // Anna is row 0 with type 1, so the nameless row ahead of her in the cursor neither adds a
        // row nor stops the matching.
        assertEquals("Anna", row(0).getName());
        assertEquals(1, row(0).type);
    }

    @Test
    public void clearEmptiesTheField() {
        type("calc");
        activity.findViewById(R.id.lq_v5search_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) activity.findViewById(R.id.lq_v5search_edittext)).getText().toString());
        // Clearing leaves two rows in the list rather than none.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void widgetClickOpensTheSearchScreen() {
        // Only the widget's provider class gets the update, and WidgetHost records what it sends
        // for that component.
        app.sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClassName(app, "com.common.v5search.widget.LQV5Searchwidget"));
        shadowOf(Looper.getMainLooper()).idle();
        // sentFor gives the views last sent for the provider, or null if none were sent. apply
        // inflates them into a real view in the app's context, so the clickable part can be found
        // and clicked.
        android.view.View widget = WidgetHost.sentFor(new android.content.ComponentName(app,
                com.common.v5search.widget.LQV5Searchwidget.class)).apply(app, null);
        widget.findViewById(R.id.lq_v5search_widget).performClick();
        // The click sends the widget's pending intent, whose started activity must be the search
        // screen.
        assertEquals(LQV5SearchActivityIml.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
