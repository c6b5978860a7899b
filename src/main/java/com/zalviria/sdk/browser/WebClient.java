package com.zalviria.sdk.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The inner browser's view client: tells the manager when a page has loaded.
 */
public final class WebClient extends WebViewClient {
    public InnerBrowserManager manager;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        manager.onPageFinished();
    }
}
