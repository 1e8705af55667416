/*
 * Abstract full-screen search screen that rebuilds its results on every edit of the search field.
 * Each search appends matching contacts, matching launcher apps and one entry per configured web
 * search engine to a shared results list, then posts that list to a Handler that feeds the list
 * view. Tapping an entry opens the contact, launches the app, starts a market search or opens the
 * engine URL with the current query, and then finishes the activity. Subclasses supply
 * onSearchOpened, which runs after a web search is started.
 */
package com.common.v5search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.common.android.utils.android.PackageUtils;
import com.common.android.utils.manifest.ManifestMetaData;
import com.common.v5search.constants.ResourceIds;
import com.milarix.launcher.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LQV5SearchActivity extends Activity implements
		OnItemClickListener {

	private EditText searchEdit;
	private ImageView clearButton;
	private ListView resultList;
	protected String hintText = null;
	/**
	 * Text of the latest search, used to build the web and market search requests when an entry is
	 * tapped.
	 */
	private String query = null;
	/**
	 * Filled in order: contacts, then apps, then engines; the same list object travels in every
	 * handler message.
	 */
	private ArrayList<SearchItem> results = new ArrayList<SearchItem>();
	/**
	 * Parsed from the search_engine array in loadSearchEngines; each search appends one entry per
	 * engine, even when the query is empty.
	 */
	private ArrayList<SearchEngine> browsers = new ArrayList<SearchEngine>();
	private SearchAdapter adapter = null;
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
				int paramInt2, int paramInt3) {
			// Results are cleared before searching because performSearch only appends, so earlier
			// matches would otherwise pile up.
			String str = searchEdit.getText().toString().trim();
			if (results != null) {
				results.clear();
			}
			performSearch(LQV5SearchActivity.this, str);
		}

		@Override
		public void beforeTextChanged(CharSequence paramCharSequence,
				int paramInt1, int paramInt2, int paramInt3) {
		}

		@Override
		public void afterTextChanged(Editable paramEditable) {
		}
	};

	/**
	 * The clear button blanks the hint, so this restores the default hint when the empty field
	 * gains focus.
	 */
	private void updateHint() {
		if(searchEdit.getText().toString().trim().equals("")) {
			searchEdit.setHint(ResourceIds.getStringId(this, R.string.search_default_keywords, "search_default_keywords"));
		}
	}
	
	/**
	 * Created during construction on the main thread, so the adapter is only touched there;
	 * message 0 carries the results list.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ArrayList<SearchItem> data = (ArrayList<SearchItem>) msg.obj;
				// The first delivery creates and attaches the adapter, and later deliveries hand
				// the list to setItems.
				if (adapter == null) {
					adapter = new SearchAdapter(LQV5SearchActivity.this, data);
					resultList.setAdapter(adapter);

				} else {
					adapter.setItems(data);
				}
				break;

			default:
				break;
			}
		}

	};

	@Override
	public void finish() {
		super.finish();
		// The exit animation is set right after super.finish so it applies to this activity's
		// closing transition.
		overridePendingTransition(0,
				ResourceIds.getColorId(this, R.anim.lq_v5search_push_up_out, "lq_v5search_push_up_out"));
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResourceIds.getLayoutId(this, R.layout.lq_v5search_main, "lq_v5search_main"));
		overridePendingTransition(
				ResourceIds.getColorId(this, R.anim.lq_v5search_push_up_in, "lq_v5search_push_up_in"), 0);
		// Starts as the default keyword text; the performSearch call at the end of onCreate
		// replaces it with the hint text.
		query = getString(ResourceIds.getStringId(this, R.string.search_default_keywords, "search_default_keywords"));
		searchEdit = (EditText) findViewById(ResourceIds.getViewId(this, R.id.lq_v5search_edittext,
				"lq_v5search_edittext"));
	    searchEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
              @Override
              public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                         updateHint();
                    }
              }
        });
	    searchEdit.setHint(ResourceIds.getStringId(this, R.string.search_default_keywords, "search_default_keywords"));
		searchEdit.addTextChangedListener(textWatcher);
		clearButton = (ImageView) findViewById(
				ResourceIds.getViewId(this, R.id.lq_v5search_clear, "lq_v5search_clear"));
		clearButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				searchEdit.setText("");
				searchEdit.setHint("");
			}
		});
		// The hint was set from the default keywords string, so the first search runs on that
		// text.
		hintText = searchEdit.getHint().toString();
		// Engines are loaded before the first search so that its results include their entries.
		loadSearchEngines();
		resultList = (ListView) findViewById(ResourceIds.getViewId(this, R.id.lq_v5search_listview,
				"lq_v5search_listview"));
		resultList.setOnItemClickListener(this);
		resultList.setDivider(null);
		performSearch(this, hintText);
	}

	/**
	 * Each entry has the form label|url and is split at the first '|'; entries with no '|', or
	 * with '|' as the first character, are skipped. For example, "Web|x" gives label "Web" and url
	 * "x". A second call appends the engines again.
	 */
	public void loadSearchEngines() {
		String[] searchBrower = getResources().getStringArray(
				ResourceIds.getArrayId(this, R.array.search_engine, "search_engine"));
		for (int i = 0; i < searchBrower.length; i++) {
			String Msg = searchBrower[i];
			if (Msg != null && Msg.indexOf('|') > 0
					&& Msg.indexOf('|') < Msg.length()) {
				SearchEngine browserMsg = new SearchEngine();
				browserMsg.label = Msg.substring(0, Msg.indexOf('|'));
				browserMsg.url = Msg.substring(Msg.indexOf('|') + 1, Msg
						.length());
				browsers.add(browserMsg);
			}
		}

	}

	/**
	 * Appends contacts, then apps, then engine entries to results and posts the list to the
	 * handler. A null or empty query skips contacts and apps, which leaves only engine entries.
	 */
	public void performSearch(Context context, String matchString) {
		query = matchString;
		searchContacts(matchString);
		searchApps(context, matchString);
		addBrowserResults();
		Message message = handler.obtainMessage(0, results);
		handler.sendMessage(message);
	}

	/**
	 * The provider's filter URI also matches other fields, so only rows whose name contains the
	 * text, or whose number is longer than two characters and contains it, are kept. This check is
	 * case-sensitive.
	 */
	public void searchContacts(String filterString) {
		if (filterString == null || filterString.equals("")) {
			return;
		}

		// 1. 设置查询的字段
		String[] PHONES_PROJECTION = new String[] { Phone.NUMBER,
				Phone.DISPLAY_NAME, Phone.CONTACT_ID };

		// 2. 设置过滤条件，返回的结果是根据此条件过滤查询的结果
		Uri uri = Uri.withAppendedPath(Phone.CONTENT_FILTER_URI,
				Uri.encode(filterString));
		Cursor cur = getContentResolver().query(uri, PHONES_PROJECTION, null,
				null, null);
		if (cur != null) {
			try {
				if (cur.moveToFirst()) {
					// 得到手机通讯录联系人信息
					int idColumn = cur.getColumnIndex(Phone.CONTACT_ID);
					int displayNameColumn = cur
							.getColumnIndex(Phone.DISPLAY_NAME);

					int numberColumn = cur.getColumnIndex(Phone.NUMBER);
					// 3. 遍历搜索的结果
					do {
						// 当查询全文搜索的时候，会把邮件等其他字段中含有 key 字符串的联系人也搜索出来
						// 这里我们只显示名字或者电话中含有key字符串的联系人
						String contactId = cur.getString(idColumn);
						String disPlayName = cur.getString(displayNameColumn);
						String number = cur.getString(numberColumn);
						if ((disPlayName != null && disPlayName.contains(filterString))
								|| (number != null && number.length() > 2 && number
										.contains(filterString))) {
							SearchItem item = new SearchItem();
							item.setNumber(number);
							item.setName(disPlayName);
							// The contact id is stored in title, and onItemClick builds the
							// contact URI from it.
							item.title = contactId;
							// Type 1 is a contact, 2 an app, 3 a market search and 4 a web engine,
							// matching the cases in onItemClick.
							item.setType(1);
							// 增加到集合
							results.add(item);
						}
					} while (cur.moveToNext());

				}
			} catch (Exception e) {
				// Any failure while reading rows is printed and ends the scan; rows already added
				// stay in results.
				e.printStackTrace();
			} finally {

				if (cur != null) {
					try {
						cur.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		try {
			super.onConfigurationChanged(newConfig);
			// Neither orientation branch does anything, and any exception from the super call is
			// caught and dropped.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			}
		} catch (Exception ex) {

		}

	}

	/**
	 * Lists every launcher activity and keeps those whose label contains the trimmed query,
	 * ignoring case; for example, "cam" matches "Camera". An app with several launcher activities
	 * can therefore appear more than once.
	 */
	private void searchApps(Context context, String matchString) {
		if(matchString==null || matchString.length()==0){
			return;
		}
		List<SearchItem> reValue = new ArrayList<SearchItem>();
		PackageManager pManager = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = pManager.queryIntentActivities(mainIntent,
				0);
		for (int i = 0; i < apps.size(); i++) {
			ResolveInfo pak = apps.get(i);
			// 获得应用程序的Label
			String appName = pak.loadLabel(pManager).toString();
			String filter = matchString.toLowerCase().trim();
			if (appName.toLowerCase().contains(filter)) {
				// 应用程序的包名
				String packageName = pak.activityInfo.packageName;
				// 应用程序的图标
				Drawable appIcon = pak.loadIcon(pManager);
				SearchItem item = new SearchItem();
				item.setType(2);
				item.setIcon(appIcon);
				item.setAppName(appName);
				item.setPackageName(packageName);
				results.add(item);
			}
		}
	}

	/**
	 * Each engine gets an entry whatever the query is, and all engine entries share the same
	 * browser icon.
	 */
	private void addBrowserResults() {
		for (int i = 0; i < browsers.size(); i++) {
			SearchEngine bMsg = browsers.get(i);
			SearchItem item = new SearchItem();
			item.setType(4);
			item.setIconResId(ResourceIds.getDrawableId(this, R.drawable.lq_v5search_brower, "lq_v5search_brower"));
			item.setName(bMsg.label);
			item.setUrl(bMsg.url);
			this.results.add(item);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int postion,
			long arg3) {
		// Takes the item at the tapped position from the adapter and switches on the type code set
		// when the results were built.
		SearchItem item = (SearchItem) parent.getItemAtPosition(postion);
		switch (item.type) {
		case 1:
			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("content://com.android.contacts/contacts/"+item.title));
			startActivity(intent);
			break;
		case 2:
			PackageUtils.launchApp(this, item.getPackageName());
			break;
		case 3:
			openMarketSearch();
			break;
		case 4:
			String base = item.getUrl();
			Uri uri;
			if (base.contains("http://")) {
				uri = Uri.parse(base + Uri.encode(query));
			} else {
				uri = Uri.parse("http://" + base + Uri.encode(query));
			}
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			// This key is the value of Browser.EXTRA_APPLICATION_ID and names this app as the
			// caller.
			it.putExtra("com.android.browser.application_id", getPackageName());
			// Passing false keeps a failed start silent, and onSearchOpened runs whether or not
			// the start worked.
			startIntentSafely(LQV5SearchActivity.this, it, false);
			onSearchOpened(LQV5SearchActivity.this, query);
			break;
		default:
			break;
		}
		// Every tap closes the search screen, whatever the item type.
		finish();
	}

	
	
	public void openMarketSearch() {
		// The market package name comes from the market_pkgname manifest meta-data; when that
		// package isn't installed, the download dialog is shown instead.
		String marketName = ManifestMetaData.getMetaString(this, "market_pkgname");
		if (PackageUtils.isPackageInstalled(this, marketName)) {
			searchInMarket(query, marketName);
		} else {
			showMarketDownload();
		}
	}

	protected void showMarketDownload() {
		Intent intent = new Intent(this, MarketDownloadDialog.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Tries the market search action with the query first. If starting it throws, it tries the
	 * market action with tab_position 2, and if that fails too it launches the market's main
	 * activity.
	 */
	private void searchInMarket(String searchString, String marketName) {
		try {
			Intent ix = new Intent("com.lqcun.android.action_search");
			ix.setData(Uri.parse("market://search?q=pname:" + Uri.encode(searchString)));
			startActivity(ix);
		} catch (Exception e) {
			e.printStackTrace();
			Intent ix = new Intent("action_aide_market");
			ix.putExtra("tab_position", 2);
			if (!startIntentSafely(this, ix, false)) {
				launchApp(this, marketName);
			}
		}
	};
	
	/**
	 * Starts the first launcher activity found for the package in a new task; a package with no
	 * launcher activity does nothing, and a failed start shows the not-found toast.
	 */
	private void launchApp(Activity context, String packageName) {
		if (context == null) {
			return;
		}
		final PackageManager packageManager = context.getPackageManager();
		Intent queryIntent = new Intent("android.intent.action.MAIN");
		queryIntent.addCategory("android.intent.category.LAUNCHER");
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(queryIntent, 0);
		String mainActivityClass = "";
		for (ResolveInfo resolveInfo : resolveInfos) {
			ActivityInfo activityInfo = resolveInfo.activityInfo;
			if (activityInfo.packageName.equals(packageName)) {
				mainActivityClass = activityInfo.name;
				break;
			}
		}
		if (!"".equals(mainActivityClass)) {
			try {
				Intent opentIntent = new Intent("android.intent.action.MAIN");
				opentIntent.addCategory("android.intent.category.LAUNCHER");
				opentIntent.setComponent(new ComponentName(packageName, mainActivityClass));
				opentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(opentIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context,
						ResourceIds.getStringId(context, R.string.lq_v5search_activity_not_found, "lq_v5search_activity_not_found"), Toast.LENGTH_SHORT)
						.show();
			} catch (SecurityException e) {
				Toast.makeText(context,
						ResourceIds.getStringId(context, R.string.lq_v5search_activity_not_found, "lq_v5search_activity_not_found"), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Adds FLAG_ACTIVITY_NEW_TASK, tries to start the intent and returns whether that worked. The
	 * not-found toast appears only when isLast is true, so callers that have a fallback pass
	 * false.
	 */
	private boolean startIntentSafely(Context context, Intent intent, boolean isLast) {
		boolean startSucceed = false;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			startSucceed = true;
		} catch (ActivityNotFoundException ex) {
			if (isLast) {
				Toast.makeText(context,
						ResourceIds.getStringId(context, R.string.lq_v5search_activity_not_found, "lq_v5search_activity_not_found"), Toast.LENGTH_SHORT)
						.show();
			}
		} catch (SecurityException ex) {
			if (isLast) {
				Toast.makeText(context,
						ResourceIds.getStringId(context, R.string.lq_v5search_activity_not_found, "lq_v5search_activity_not_found"), Toast.LENGTH_SHORT)
						.show();
			}
		}
		return startSucceed;
	}

	/**
	 * Called after a web engine search is started, with the query that was sent.
	 */
	protected abstract void onSearchOpened(Context context, String query);

	/**
	 * One parsed search_engine entry: the label to display and the URL prefix that the encoded
	 * query is appended to.
	 */
	public class SearchEngine {
		public String label;
		public String url;

	}
}
