package com.lanvotro.instrument.internal;

/**
 * Sets up the bridge of every web view session when run.
 */
public final class InitRunnable implements Runnable {
  @Override
  public final void run() {
    Session.forEachAll(Session::initBridgeOf);
  }
}
