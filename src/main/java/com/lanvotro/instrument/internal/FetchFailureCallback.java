/*
 * Hands a fetch result to ConfigLoader.handleResultOf under the label "exception_during_fetch",
 * along with the loader, a StringResultCallback and a SessionEndRunnable fixed at construction.
 * The argument must be a RemoteConfigLoader.FetchResult or the cast throws.
 */
package com.lanvotro.instrument.internal;

public final class FetchFailureCallback implements Callback2 {
  public final ConfigLoader _client;
  public final StringResultCallback _stepHelper;
  public final SessionEndRunnable _fallbackHelper;

  public FetchFailureCallback(ConfigLoader client, StringResultCallback stepHelper, SessionEndRunnable fallbackHelper) {
    _client = client;
    _stepHelper = stepHelper;
    _fallbackHelper = fallbackHelper;
  }

  @Override
  public final void onComplete(Object abstractBiConsumer) {
    ConfigLoader.handleResultOf(_client, _stepHelper, _fallbackHelper, "exception_during_fetch", (RemoteConfigLoader.FetchResult)abstractBiConsumer);
  }
}
