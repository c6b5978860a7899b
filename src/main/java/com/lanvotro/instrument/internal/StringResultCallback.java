/*
 * Passes each completed result, cast to String, to ConfigLoader.reportErrorOf for the loader given
 * at construction.
 */
package com.lanvotro.instrument.internal;

public final class StringResultCallback implements Callback2 {
  public final ConfigLoader _client;

  public StringResultCallback(ConfigLoader client) {
    _client = client;
  }

  @Override
  public final void onComplete(Object o) {
    ConfigLoader.reportErrorOf(_client, (String)o);
  }
}
