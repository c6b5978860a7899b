/*
 * Dagger members injector that fills the chrome client and web client fields of an already
 * constructed inner browser view from two providers. injectMembers takes one value from each
 * provider per call and sets the chrome client before the web client.
 */
package com.zalviria.sdk.browser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InnerBrowserViewMembersInjector implements MembersInjector<InnerBrowserView> {
  private Provider<BrowserChromeClient> chromeClientProvider;

  private Provider<WebClient> webClientProvider;

  public InnerBrowserViewMembersInjector(Provider<BrowserChromeClient> chromeClientProvider,
      Provider<WebClient> webClientProvider) {
    this.chromeClientProvider = chromeClientProvider;
    this.webClientProvider = webClientProvider;
  }

  /**
   * Assigns the public field directly, with no null check.
   */
  public static void injectChromeClient(InnerBrowserView instance, BrowserChromeClient chromeClient
  ) {
    instance.chromeClient = chromeClient;
  }

  public static void injectWebClient(InnerBrowserView instance, WebClient webClient) {
    instance.webClient = webClient;
  }

  @Override
  public void injectMembers(InnerBrowserView instance) {
    injectChromeClient(instance, chromeClientProvider.get());
    injectWebClient(instance, webClientProvider.get());
  }
}
