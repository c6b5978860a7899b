package com.lanvotro.instrument.internal;

import android.webkit.WebView;

/**
 * Builds a plain wrapper with every dependency passed through unchanged.
 */
public final class WebViewFactory implements WebViewWrapperFactory {
  @Override
  public final WebViewWrapper create(WebView webView, MessageFactory messageFactory, WebViewLogger webViewLogger, TaskScheduler scheduler, WebViewOptions options) {
      return new WebViewWrapper(webView, messageFactory, webViewLogger, scheduler, options);
    }
}
