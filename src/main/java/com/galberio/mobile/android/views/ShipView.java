/*
 * Shows a page whose path comes from the ship_path resource in a web view, exposing the activity
 * and the web view through static getters. Those getters hold values only between onCreate and
 * onStop. onCreate turns on the indeterminate progress indicator and calls setupShipView.
 * setupShipView configures the action bar, attaches a view client, enables JavaScript, clears the
 * cache and records the purge time under the same preference key the quote screen uses. It then
 * adds a focus-on-touch listener and loads a URL built from the shared domain, version token,
 * path, platform string and locale.
 */
package com.galberio.mobile.android.views;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.customControls.UPSViewClient;

public class ShipView extends AppBase {

	private static WebView shipview;
	private static ShipView instance = null;

	@Override
	protected void onStop() {
		// The statics are cleared on stop rather than on destroy, so getInstance and getWebView
		// return null whenever this screen is in the background, even while the activity still
		// exists.
		instance = null;
		shipview = null;

		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, because Android rejects window
		// feature requests after content is set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.web_view);
		setSupportProgressBarIndeterminate(true);
		setSupportProgressBarIndeterminateVisibility(true);
		// This setup runs on every create, including after a restore, as the quote screen's does.
		setupShipView();
		instance = this;
	}

	public static ShipView getInstance() {
		return instance;
	}

	public static WebView getWebView() {
		return shipview;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void setupShipView() {
		final ActionBar ab = getSupportActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setTitle(R.string.ship_icon_label);
		ab.setDisplayShowTitleEnabled(true);

		shipview = (WebView) findViewById(R.id.webview);
		shipview.setWebViewClient(new UPSViewClient(this, sharedAppData));
		shipview.getSettings().setJavaScriptEnabled(true);
		shipview.clearCache(true);

		if (settings == null) {
			settings = getSharedPreferences("upsmobile_preferences", 0);
		}

		// Recording the purge time straight after clearCache keeps the stored time in step with
		// the actual cache clear.
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("time_cache_last_purged", System.currentTimeMillis());
		editor.commit();

		// Give the web view focus when it is touched
		shipview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Focus is requested on both press and release; returning false leaves the event
				// unconsumed, so the web view still handles scrolling and clicks itself.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});

		final String url = sharedAppData.getDomain() + this.getString(R.string.request_version_token)
				+ this.getString(R.string.ship_path) + "?" + AppValues.platformString + "&" + "loc" + "="
				+ AppValues.localeString;
		// The full URL is written to the debug log under the tag URL.
		Log.d("URL", url);
		shipview.loadUrl(url);
	}

}
