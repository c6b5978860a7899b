/*
 * Dagger factory that builds a QuestionnaireScreen, the coordinator type CoordinatorSelector
 * returns for TaskType.TI. It passes a MembersInjector from its provider to
 * CoordinatorModule.provideTiCoordinator, so each get() creates and injects a new instance.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TiCoordinatorProvider implements Factory {
  private final CoordinatorModule module;

  private final Provider<MembersInjector<QuestionnaireScreen>> provider;

  public TiCoordinatorProvider(
      CoordinatorModule module,
      Provider<MembersInjector<QuestionnaireScreen>> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TiCoordinatorProvider create(
      CoordinatorModule module,
      Provider<MembersInjector<QuestionnaireScreen>> provider) {
    return new TiCoordinatorProvider(module, provider);
  }

  public static QuestionnaireScreen proxyProvideTiCoordinator(
      CoordinatorModule instance,
      MembersInjector<QuestionnaireScreen> injector) {
    // Turns a null result from the module into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideTiCoordinator(injector),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public QuestionnaireScreen getTiCoordinator() {
    // Fetches a new injector from the provider for every call.
    return proxyProvideTiCoordinator(module, provider.get());
  }

  @Override
  public Object get() {
    return getTiCoordinator();
  }

}
