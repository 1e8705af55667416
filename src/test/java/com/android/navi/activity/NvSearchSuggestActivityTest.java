/*
 * Drives the search-suggest screen through its real views. Typing into the field fills the
 * suggestion list. A row tap or the send button starts a search page for that text, and the clear
 * button empties both the field and the list. Each test builds a fresh activity in setUp after
 * HttpStandIn.startAsProxy, so suggestion requests made while typing go out after that call.
 */
package com.android.navi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.launcher2345.R;
import com.android.launcher2345.Until;
import com.android.launcher2345.start.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class NvSearchSuggestActivityTest {

    private Application app;
    private NvSearchSuggestActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.installDefaultApps(app);
        HttpStandIn.startAsProxy();
        activity = Robolectric.buildActivity(NvSearchSuggestActivity.class,
                new Intent("com.android.navi.activity.NV_SEARCH_SUGGEST_ACTIVITY")).setup().get();
        list = activity.findViewById(R.id.nv_search_suggest_listview);
    }

    /**
     * Renders the row through the adapter with no recycled view and reads its text, so it works
     * only while each row view is a TextView.
     */
    private String row(int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void typingShowsSuggestionsForThePrefixAndATapSearchesIt() throws Exception {
        ((EditText) activity.findViewById(R.id.nv_search_suggest_et)).setText("wea");
        // The count is polled because the suggestions arrive after setText returns; with three
        // rows for "wea", row 2 is the last one.
        Until.holds("suggestions", () -> list.getAdapter().getCount() == 3);
        assertEquals("weather radar", row(2));

        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // The tapped suggestion is URL-encoded into the word parameter: the space in "weather
        // radar" becomes %20.
        assertEquals("http://m.baidu.com/s?from=PARTNER_ID&word=weather%20radar",
                shadowOf(app).getNextStartedActivity().getDataString());

        // The send button searches the field's text, still "wea", not the suggestion tapped before
        // it; the earlier intent was already taken, so this is the next one.
        activity.findViewById(R.id.nv_search_suggest_send_tvBtn).performClick();
        assertEquals("http://m.baidu.com/s?from=PARTNER_ID&word=wea", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void clearEmptiesTheFieldAndTheList() throws Exception {
        EditText field = activity.findViewById(R.id.nv_search_suggest_et);
        field.setText("天");
        Until.holds("suggestions", () -> list.getAdapter().getCount() == 3);
        // The clear is clicked only after three rows show, so the zero count below comes from the
        // clear and not from a list that never filled.
        activity.findViewById(R.id.nv_search_suggest_send_clearBtn).performClick();
        assertEquals("", field.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
    }
}
