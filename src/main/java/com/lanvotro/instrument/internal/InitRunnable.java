package com.lanvotro.instrument.internal;

/**
 * Bootstraps the web view hook when run.
 */
public final class InitRunnable implements Runnable {
  @Override
  public final void run() {
    WebViewHook.bootstrap();
  }
}
