/*
 * Sets InterceptView's web view client from a provider. setInterceptWebViewClientProvider must be
 * called before injectMembers, because injectMembers calls get on that provider.
 */
package com.zalviria.sdk.intercept;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InterceptViewInjector implements MembersInjector<InterceptView> {
  private Provider<InterceptWebViewClient> interceptWebViewClientProvider;

  public void setInterceptWebViewClientProvider(Provider<InterceptWebViewClient> interceptWebViewClientProvider) {
    this.interceptWebViewClientProvider = interceptWebViewClientProvider;
  }

  @Override
  public void injectMembers(InterceptView instance) {
    injectInterceptWebViewClient(instance, interceptWebViewClientProvider.get());
  }

  /**
   * Writes the field directly and skips the null check that the view's own setter performs.
   */
  public static void injectInterceptWebViewClient(InterceptView instance, InterceptWebViewClient interceptWebViewClient) {
    instance.interceptWebViewClient = interceptWebViewClient;
  }
}
