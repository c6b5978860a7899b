/*
 * Dagger members injector that sets a chrome client's manager field from a provider. injectMembers
 * fetches one manager per call and assigns it through the static injectManager.
 */
package com.zalviria.sdk.browser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChromeClientMembersInjector implements MembersInjector<BrowserChromeClient> {
  private final Provider<InnerBrowserManager> managerProvider;

  public ChromeClientMembersInjector(Provider<InnerBrowserManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<BrowserChromeClient> create(
      Provider<InnerBrowserManager> managerProvider) {
    return new ChromeClientMembersInjector(managerProvider);
  }

  public static void injectManager(BrowserChromeClient instance, InnerBrowserManager manager) {
    instance.innerBrowserManager = manager;
  }

  @Override
  public void injectMembers(BrowserChromeClient instance) {
    // Whether clients share a manager depends on the provider's binding.
    injectManager(instance, managerProvider.get());
  }
}
