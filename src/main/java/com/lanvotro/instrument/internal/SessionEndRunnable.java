/*
 * When run, calls ConfigLoader.loadCachedConfigOf on the loader given at construction.
 */
package com.lanvotro.instrument.internal;

public final class SessionEndRunnable implements Runnable {
  public final ConfigLoader _client;

  public SessionEndRunnable(ConfigLoader client) {
    _client = client;
  }

  @Override
  public final void run() {
    ConfigLoader.loadCachedConfigOf(_client);
  }
}
