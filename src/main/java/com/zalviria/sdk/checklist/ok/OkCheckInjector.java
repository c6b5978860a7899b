/*
 * Dagger members injector for OkCheckStep. It sets the step's single package-private resources
 * field from a provider; create and the constructor build the same injector.
 */
package com.zalviria.sdk.checklist.ok;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.zalviria.sdk.ResourceManager;

public final class OkCheckInjector implements MembersInjector<OkCheckStep> {

  private final Provider<ResourceManager> resourcesSource;

  public OkCheckInjector(Provider<ResourceManager> resourcesSource) {
    this.resourcesSource = resourcesSource;
  }

  public static MembersInjector<OkCheckStep> create(
      Provider<ResourceManager> resourcesSource) {
    return new OkCheckInjector(resourcesSource);
  }

  public static void injectResources(OkCheckStep instance, ResourceManager resources) {
    instance.resources = resources;
  }

  @Override
  public void injectMembers(OkCheckStep instance) {
    // The resource manager is taken from the provider each time a step is injected.
    injectResources(instance, resourcesSource.get());
  }
}
