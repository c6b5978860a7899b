/*
 * Hands a fetch result to ConfigLoader.handleResultOf under the label "exception_during_retry",
 * together with the loader, a CardControl and an OnFetchFailed fixed at construction. The argument
 * must be a RemoteConfigLoader.FetchResult or the cast throws.
 */
package com.lanvotro.instrument.internal;

public final class RetryExceptionCallback implements Callback2 {
  public final ConfigLoader _client;
  public final CardControl _stepHelper;
  public final OnFetchFailed _fallbackHelper;

  public RetryExceptionCallback(ConfigLoader client, CardControl stepHelper, OnFetchFailed fallbackHelper) {
    _client = client;
    _stepHelper = stepHelper;
    _fallbackHelper = fallbackHelper;
  }

  @Override
  public final void onComplete(Object abstractBiConsumer) {
    ConfigLoader.handleResultOf(_client, _stepHelper, _fallbackHelper, "exception_during_retry", (RemoteConfigLoader.FetchResult)abstractBiConsumer);
  }
}
