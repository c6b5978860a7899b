package com.lanvotro.instrument.internal;

/**
 * Applies process to each visited hook instance.
 */
public final class WebViewHookVisitor implements WebViewHook.InstanceVisitor {

  @Override
  public final void accept(WebViewHook webViewHook) {
    WebViewHook.process(webViewHook);
  }
}
