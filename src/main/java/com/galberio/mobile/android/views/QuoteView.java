/*
 * Shows a quote page in a single web view and keeps the activity and its web view in static fields
 * that other code reads through getInstance and getWebView. Each create, each status change, and
 * each login while the login flag is set rebuilds the page. The rebuild sets the action bar,
 * attaches a view client, enables JavaScript, clears the cache, stamps the purge time in shared
 * preferences and loads a URL built from the shared domain and app values. No page loads while
 * sharedAppData is null.
 */
package com.galberio.mobile.android.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.customControls.UPSViewClient;

public class QuoteView extends AppBase {
	/**
	 * Set at the end of onCreate and cleared in onDestroy, so it is null before the first create
	 * finishes and after the screen is destroyed.
	 */
	private static QuoteView instance = null;
	protected static WebView quoteView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The feature is requested before super.onCreate and setContentView, because Android
		// rejects window feature requests once content has been set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		setSupportProgressBarIndeterminate(true);

		// The page is loaded on every create, including after a restore.
		setupQuoteView();
		// The static instance is published so getInstance returns this screen.
		instance = this;
	}

	public static QuoteView getInstance() {
		return instance;
	}

	public static WebView getWebView() {
		return quoteView;
	}

	@Override
	protected void onDestroy() {
		// The static references are dropped so they do not keep this activity and its web view alive.
		quoteView = null;
		instance = null;
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void setupQuoteView() {
		final ActionBar ab = getSupportActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setTitle(R.string.quote_icon_label);
		ab.setDisplayShowTitleEnabled(true);

		// With no shared app data only the action bar is set up; the web view field keeps its old
		// value and nothing is loaded.
		if (sharedAppData != null) {
			quoteView = (WebView) findViewById(R.id.webview);
			quoteView.setWebViewClient(new UPSViewClient(this, sharedAppData));
			quoteView.getSettings().setJavaScriptEnabled(true);
			quoteView.clearCache(true);

			if (settings == null) {
				settings = getSharedPreferences("upsmobile_preferences", 0);
			}
			SharedPreferences.Editor editor = settings.edit();
			// The purge time is written in milliseconds since the epoch right after clearCache,
			// under the same key the ship screen writes.
			editor.putLong("time_cache_last_purged", System.currentTimeMillis());
			editor.commit();

			// For example, domain D, version token V and quote path P give D + V + P + "?" +
			// platform string + "&loc=" + locale string, each joined as it stands.
			String quoteUrl = sharedAppData.getDomain()
					+ this.getString(R.string.request_version_token) + this.getString(R.string.quote_path)
					+ "?" + AppValues.platformString + "&" + "loc" + "=" + AppValues.localeString;
			quoteView.loadUrl(quoteUrl);
		}
	}

	public void finishPage() {
		finish();
	}

	@Override
	public void onStatusChange() {
		setupQuoteView();
	}

	@Override
	public void onLoggedIn(Intent intent) {
		// The page is rebuilt only when the login flag is set, and before the base class handles
		// the intent.
		if (AppValues.loggedIn)
			setupQuoteView();
		super.onLoggedIn(intent);
	}
}
