/*
 * Builds a JavascriptBridge for a web view; WebBridge passes its own request-routing method in as
 * the handler.
 */
package com.lanvotro.instrument.internal;

import android.webkit.WebView;

public interface BridgeFactory {

    JavascriptBridge create(WebView webView, MessageFactory messageFactory, WebViewLogger logger, TaskScheduler executor, MessageRequestHandler requestHandler);
}
