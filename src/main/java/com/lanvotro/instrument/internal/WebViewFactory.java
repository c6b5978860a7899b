package com.lanvotro.instrument.internal;

import android.webkit.WebView;

/**
 * Builds a plain bridge with every dependency passed through unchanged.
 */
public final class WebViewFactory implements BridgeFactory {
  @Override
  public final JavascriptBridge create(WebView webView, MessageFactory messageFactory, WebViewLogger webViewLogger, TaskScheduler scheduler, MessageRequestHandler options) {
      return new JavascriptBridge(webView, messageFactory, webViewLogger, scheduler, options);
    }
}
