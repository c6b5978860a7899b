/*
 * Dagger factory that builds a ResourceDownloadScreen, the coordinator type CoordinatorSelector
 * returns for TaskType.TBM. It hands a MembersInjector from its provider to
 * CoordinatorModule.provideTbmCoordinator, so every get() yields a newly constructed and injected
 * instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TbmCoordinatorProvider implements Factory {
  private final CoordinatorModule module;

  private final Provider<MembersInjector<ResourceDownloadScreen>> provider;

  public TbmCoordinatorProvider(
      CoordinatorModule module,
      Provider<MembersInjector<ResourceDownloadScreen>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TbmCoordinatorProvider create(
      CoordinatorModule module,
      Provider<MembersInjector<ResourceDownloadScreen>> provider) {
    return new TbmCoordinatorProvider(module, provider);
  }

  public static ResourceDownloadScreen proxyProvideTbmCoordinator(
      CoordinatorModule instance,
      MembersInjector<ResourceDownloadScreen> injector) {
    // A null from the module becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.provideTbmCoordinator(injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public ResourceDownloadScreen getTbmCoordinator() {
    // Asks the provider for a new injector each time.
    return proxyProvideTbmCoordinator(module, provider.get());
  }

  @Override
  public Object get() {
    return getTbmCoordinator();
  }

}
