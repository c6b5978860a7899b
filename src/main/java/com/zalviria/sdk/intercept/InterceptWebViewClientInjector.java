/*
 * Fills InterceptWebViewClient's interceptManager from a provider so that handleCommand has a
 * manager to call. Injection must happen before the client handles any command URL.
 */
package com.zalviria.sdk.intercept;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InterceptWebViewClientInjector implements MembersInjector<InterceptWebViewClient> {
  private final Provider<InterceptManager> interceptManagerProvider;

  public InterceptWebViewClientInjector(Provider<InterceptManager> interceptManagerProvider) {
    this.interceptManagerProvider = interceptManagerProvider;
  }

  public static MembersInjector<InterceptWebViewClient> create(Provider<InterceptManager> interceptManager) {
    return new InterceptWebViewClientInjector(interceptManager);
  }

  @Override
  public void injectMembers(InterceptWebViewClient instance) {
    // The provider is queried once per injection, and its result is stored on the client.
    injectInterceptManager(instance, interceptManagerProvider.get());
  }

  public static void injectInterceptManager(InterceptWebViewClient instance, InterceptManager interceptManager) {
    instance.interceptManager = interceptManager;
  }
}
