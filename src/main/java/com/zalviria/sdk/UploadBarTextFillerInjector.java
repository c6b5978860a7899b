/*
 * Sets UploadBarTextFiller's two public fields from providers, asking for a ResourceManager and an
 * application Context on every injectMembers call. UploadModule.createTextFiller runs it right
 * after constructing the filler, which is what lets fillModel find both fields set.
 */
package com.zalviria.sdk;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.content.Context;

public final class UploadBarTextFillerInjector implements MembersInjector<UploadBarTextFiller> {
  private final Provider<ResourceManager> resourcesManagerProvider;

  private final Provider<Context> appContextProvider;

  public UploadBarTextFillerInjector(Provider<ResourceManager> resourcesManagerProvider,
      Provider<Context> appContextProvider) {
    this.resourcesManagerProvider = resourcesManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<UploadBarTextFiller> create(
      Provider<ResourceManager> resourcesManagerProvider, Provider<Context> appContextProvider) {
    return new UploadBarTextFillerInjector(resourcesManagerProvider, appContextProvider);
  }

  /**
   * The static setters let callers assign a field without holding an injector instance.
   */
  public static void setAppContext(UploadBarTextFiller instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void setResourcesManager(UploadBarTextFiller instance,
      ResourceManager resourcesManager) {
    instance.resourcesManager = resourcesManager;
  }

  @Override
  public void injectMembers(UploadBarTextFiller instance) {
    // Both fields are reassigned on each call, replacing any earlier values. Neither provider
    // result is checked here, so a null from either surfaces later as an exception inside
    // fillModel.
    setResourcesManager(instance, resourcesManagerProvider.get());
    setAppContext(instance, appContextProvider.get());
  }
}
