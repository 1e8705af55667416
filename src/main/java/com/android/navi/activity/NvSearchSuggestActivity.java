/*
 * Shows a search box with live suggestions. Each edit goes through SearchInputWatcher to
 * requestSuggestions; the HTTP response reaches SearchSuggestCallback, is split by
 * parseSuggestions and fills SearchSuggestAdapter. The send button and a tapped suggestion both
 * end in sendKeywordsToSearchEngine, which opens a results page. The listener classes use this
 * activity's package-private fields, so onCreate must set them up before any callback runs.
 */
package com.android.navi.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.navi.suggest.SearchSuggestAdapter;
import com.android.navi.net.HttpMethod;
import com.android.navi.net.HttpRequestTask;
import com.android.navi.net.RequestDispatcher;
import com.android.navi.net.ResponseCallback;
import com.android.navi.util.DateResourceUtils;
import com.android.navi.util.StatisticUtils;

public class NvSearchSuggestActivity extends Activity {
    private TextView sendButton;
    EditText searchInput;
    /**
     * Latest non-empty input or null, as set by SearchInputWatcher; the send button reads this
     * rather than the field.
     */
    CharSequence searchText;
    private ImageView clearButton;

    private ListView suggestList;
    SearchSuggestAdapter suggestAdapter;

    final ResponseCallback suggestCallback = new SearchSuggestCallback(this);

    TextWatcher searchWatcher = new SearchInputWatcher(this);

    AdapterView.OnItemClickListener itemClickListener = new SuggestItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nv2345_search_suggest_layout
        Nv2345Application.setContext(getApplicationContext());
        // Layout and view ids are resolved by name at run time through DateResourceUtils.
        setContentView(DateResourceUtils.getResourceId("nv2345_search_suggest_layout", "layout"));
        searchInput = (EditText) findViewById(DateResourceUtils.getResourceId("nv_search_suggest_et", "id"));
        sendButton = (TextView) findViewById(DateResourceUtils.getResourceId("nv_search_suggest_send_tvBtn", "id"));
        clearButton = (ImageView) findViewById(DateResourceUtils.getResourceId("nv_search_suggest_send_clearBtn", "id"));
        
        clearButton.setOnClickListener(new ClearClickListener(this));
        sendButton.setOnClickListener(new SearchClickListener(this));
        
        searchInput.addTextChangedListener(searchWatcher);
        
        suggestList = (ListView) findViewById(DateResourceUtils.getResourceId("nv_search_suggest_listview", "id"));
        suggestAdapter = new SearchSuggestAdapter(this);
        suggestList.setAdapter(suggestAdapter);
        suggestList.setOnItemClickListener(itemClickListener);

    }

    /**
     * Requests suggestions for the given text, or clears the list when it is empty.
     */
    static void requestSuggestions(NvSearchSuggestActivity activity, CharSequence keywords) {
        // Empty input clears the list with no request. Otherwise each call sends a request with
        // the text percent-encoded by Uri.encode.
        if (TextUtils.isEmpty(keywords)) {
            activity.suggestAdapter.setSuggestions(null);
            activity.suggestAdapter.notifyDataSetChanged();
        } else {
            Bundle param = new Bundle();
            HttpRequestTask task = HttpRequestTask.obtain("http://suggestion.baidu.com/su?wd=" + Uri.encode(keywords.toString())
                    + "&action=opensearch&ie=utf8", HttpMethod.GET, activity.suggestCallback, param);
            RequestDispatcher.dispatch(task);
        }
    }

    static void sendKeywordsToSearchEngine(NvSearchSuggestActivity activity, String keywords) {
        // Empty keywords do nothing; a start failure, such as no app for the view intent, is only
        // logged.
        if (!TextUtils.isEmpty(keywords)) {
            try {
                StatisticUtils.onEvent("nv3_1_m_baidu_com_su");
                String msg = "sendKeywordsToSearchEngine keywords=" + keywords;
                String url = "http://m.baidu.com/s?from=PARTNER_ID&word=" + Uri.encode(keywords);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.e("Launcher_Navi/NvSearchSuggestActivity", "Exception! sendKeywordsToSearchEngine keywords=" + keywords);
                e.printStackTrace();
            }
        }
    }

    /**
     * Strips quotes and square brackets, splits the rest on commas and drops the first part, the
     * query echoed back. Example: ["ab",["abc","abd"]] becomes ab,abc,abd, then {abc, abd}. Fewer
     * than two parts, or a null input whose exception is caught, yields null.
     */
    static String[] parseSuggestions(String data) {

        String content;
        try {
            content = data.replaceAll("\"", "");
            content = content.replaceAll("\\[", "");
            content = content.replaceAll("]", "");
            String[] suggests = content.split(",");
            if (suggests.length >= 2) {
                String[] s = new String[suggests.length - 1];
                System.arraycopy(suggests, 1, s, 0, s.length);
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Launcher_Navi/NvSearchSuggestActivity", "Exception! splitSuggestData suggests:" + data);
        }

        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to StatisticUtils; onPause does the same.
        StatisticUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticUtils.onPause();
    }

}
