package com.lanvotro.instrument.internal;

import android.webkit.WebView;

/**
 * A handler for when web views are created. Registers web views with the session.
 */
public final class WebViewCreatedHandler implements WebViewProviderHook.WebViewCreatedListener {

    @Override
    public void onWebViewCreated(final WebView webView) {
        Session.register(webView);
    }
}
