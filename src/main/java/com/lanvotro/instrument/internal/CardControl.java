package com.lanvotro.instrument.internal;

/**
 * Hands the body of a retried fetch to the config loader, which stops fetching and reports it.
 */
public final class CardControl implements Callback2 {
  public final ConfigLoader _client;

  public CardControl(ConfigLoader client) {
    _client = client;
  }

  @Override
  public final void onComplete(Object o) {
    ConfigLoader.failWithOf(_client, (String)o);
  }
}
