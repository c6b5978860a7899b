package com.lanvotro.instrument.internal;

/**
 * Refreshes each visited web view session.
 */
public final class WebViewHookVisitor implements Session.InstanceVisitor {

  @Override
  public final void accept(Session webViewHook) {
    Session.refreshView(webViewHook);
  }
}
