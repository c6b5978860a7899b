/*
 * Dagger members injector that sets a web client's manager field. On each injectMembers call it
 * takes one value from the manager provider and assigns it through the static injectManager.
 */
package com.zalviria.sdk.browser;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class WebClientMembersInjector implements MembersInjector<WebClient> {
  private final Provider<InnerBrowserManager> managerProvider;

  public WebClientMembersInjector(Provider<InnerBrowserManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<WebClient> create(Provider<InnerBrowserManager> managerProvider) {
    return new WebClientMembersInjector(managerProvider);
  }

  public static void injectManager(WebClient instance, InnerBrowserManager manager) {
    // A plain field write with no null check.
    instance.manager = manager;
  }

  @Override
  public void injectMembers(WebClient instance) {
    injectManager(instance, managerProvider.get());
  }
}
