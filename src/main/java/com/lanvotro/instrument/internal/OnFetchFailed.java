package com.lanvotro.instrument.internal;

/**
 * Run when a retried fetch brings nothing usable: the config loader schedules the next retry.
 */
public final class OnFetchFailed implements Runnable {
  public final ConfigLoader _client;

  public OnFetchFailed(ConfigLoader client) {
    _client = client;
  }

  @Override
  public final void run() {
    ConfigLoader.scheduleRetryOf(_client);
  }
}
