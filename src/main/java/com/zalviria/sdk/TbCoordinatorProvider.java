/*
 * Dagger factory that builds an ActivityFinisher, the coordinator type CoordinatorSelector returns
 * for TaskType.TB. It passes a MembersInjector from its provider to
 * CoordinatorModule.provideTbCoordinator, so each get() creates and injects a new instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TbCoordinatorProvider implements Factory {
  private final CoordinatorModule module;

  private final Provider<MembersInjector<ActivityFinisher>> provider;

  public TbCoordinatorProvider(
      CoordinatorModule module,
      Provider<MembersInjector<ActivityFinisher>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TbCoordinatorProvider create(
      CoordinatorModule module,
      Provider<MembersInjector<ActivityFinisher>> provider) {
    return new TbCoordinatorProvider(module, provider);
  }

  public static ActivityFinisher proxyProvideTbCoordinator(
      CoordinatorModule instance,
      MembersInjector<ActivityFinisher> injector) {
    // Turns a null result from the module into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideTbCoordinator(injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public ActivityFinisher getTbCoordinator() {
    // Requests a new injector from the provider on each call.
    return proxyProvideTbCoordinator(module, provider.get());
  }

  @Override
  public Object get() {
    return getTbCoordinator();
  }

}
