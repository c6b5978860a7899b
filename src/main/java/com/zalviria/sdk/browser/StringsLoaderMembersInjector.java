/*
 * Dagger members injector that gives a strings loader the resource manager its populateModel reads
 * from. injectMembers must run before the loader fills any model.
 */
package com.zalviria.sdk.browser;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.ResourceManager;

public final class StringsLoaderMembersInjector implements MembersInjector<BrowserStringsLoader> {
  private final Provider<ResourceManager> resourcesManagerProvider;

  public StringsLoaderMembersInjector(Provider<ResourceManager> resourcesManagerProvider) {
    this.resourcesManagerProvider = resourcesManagerProvider;
  }

  public static MembersInjector<BrowserStringsLoader> create(
      Provider<ResourceManager> resourcesManagerProvider) {
    return new StringsLoaderMembersInjector(resourcesManagerProvider);
  }

  public static void injectResourcesManager(BrowserStringsLoader instance,
      ResourceManager resourcesManager) {
    instance.resourcesManager = resourcesManager;
  }

  @Override
  public void injectMembers(BrowserStringsLoader instance) {
    // Calls the provider once per injection and assigns the value without a null check.
    injectResourcesManager(instance, resourcesManagerProvider.get());
  }
}
