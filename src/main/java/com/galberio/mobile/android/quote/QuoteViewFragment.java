/*
 * Shows the quote page in a WebView. When the activity is created, setupWebView wires a progress
 * client that shows and hides the toolbar progress bar and enables JavaScript. It then loads the
 * quote URL, built from the base URL, version token, quote path, locale string and platform
 * string. A broadcast intent reloads that same URL. Back lets the activity clean up when it can
 * navigate back; otherwise it loads AppValues.quoteBackURL when that is set, or removes the last
 * recent item and finishes.
 */
package com.galberio.mobile.android.quote;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.util.Utils;
import unnamed.ProgressWebChromeClient;
import com.galberio.mobile.android.customControls.UPSViewClient;

public class QuoteViewFragment extends UPSFragment {

    private WebView webView = null;
    private AppPreferences cacheStore = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        // Above API level 13 the layout is inflated through a Holo Light themed context, so its
        // views take that theme. Older levels use the inflater as given.
        if (Build.VERSION.SDK_INT > 13) {
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light);
            LayoutInflater i = inflater.cloneInContext(contextWrapper);
            view = i.inflate(R.layout.web_view, container, false);
        } else {
            view = inflater.inflate(R.layout.web_view, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The web view is set up and loaded each time the fragment's view is created.
        setupWebView();

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Registers this fragment as the current one, so the activity's back press reaches
        // onFragmentBack.
        activity.setCurrentFragment(this);
        super.onResume();
    }

    /**
     * Set the properties and configuration for our webView.
     */
    private void setupWebView() {
        webView = (WebView) getView().findViewById(R.id.webview);

        final ProgressWebChromeClient chromeClient = new ProgressWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        chromeClient.setProgressListener(new ProgressWebChromeClient.ProgressListener() {

            @Override
            public void onProgress(int progress) {
                // Any value below 100 keeps the toolbar progress showing; only exactly 100 hides
                // it.
                if (progress < 100) {
                    activity.showToolbarProgress();
                } else if (progress == 100) {
                    activity.hideToolbarProgress();
                }

            }

        });

        webView.setWebViewClient(new UPSViewClient(activity,
                this.applicationData));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Make a valid page request if we have a valid app data object.
        if (this.applicationData != null) {

            // The preferences store is fetched once and reused on later setups.
            if (cacheStore == null)
                cacheStore = AppPreferences.getInstance(activity);

            // Records the current time under time_cache_last_purged each time the page is set up
            // with app data present.
            cacheStore.putLong("time_cache_last_purged",
                    System.currentTimeMillis());

            // The URL takes the form base, token, path, then "?loc=" with the locale string, then
            // "&" followed by the platform string. The platform string is appended without a key
            // of its own.
            loadUrl(getApplicationData().getBaseUrl()
                    + getString(R.string.request_version_token)
                    + getString(R.string.quote_path) + "?loc=" + AppValues.localeString
                    + "&" + AppValues.platformString);
        }
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Any broadcast reloads the starting quote page, replacing whatever page is currently shown.
     */
    @Override
    public void onBroadcastIntent(final Intent intent) {
        loadUrl(getApplicationData().getBaseUrl()
                + getString(R.string.request_version_token)
                + getString(R.string.quote_path) + "?loc=" + AppValues.localeString + "&"
                + AppValues.platformString);
    }

    @Override
    public void onFragmentBack() {
        // When the activity can navigate back, cleanup is left to it. Otherwise the parameters
        // appended to quoteBackURL follow "&", so they join a query already present in that value.
        if (activity.canNavigateBack()) {
            activity.onCleanup();
        } else {
            if (!Utils.isNullOrEmpty(AppValues.quoteBackURL)) {
                loadUrl(getApplicationData().getBaseUrl() + AppValues.quoteBackURL + "&"
                        + AppValues.platformString + "&loc=" + AppValues.localeString);
            } else {
                // With no back URL, the screen closes after removing the last recent item.
                activity.removeLastRecentItem();
                activity.finish();
            }
        }
    }

}
