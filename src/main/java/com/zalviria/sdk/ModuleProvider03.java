/*
 * Produces AppStateController objects: each get reads a MembersInjector from the provider and
 * passes it to provideAppStateController on the module.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider03 implements Factory<AppStateController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<AppStateController>> provider;

  public ModuleProvider03(
      InjectorModule module,
      Provider<MembersInjector<AppStateController>> provider) {
    // Both references are kept as given; nothing is resolved until get.
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AppStateController get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider03 create(
      InjectorModule module,
      Provider<MembersInjector<AppStateController>> provider) {
    return new ModuleProvider03(module, provider);
  }

  /**
   * checkNotNull rejects a null from provideAppStateController with a NullPointerException, so get
   * either returns a non-null controller or throws.
   */
  public static AppStateController provide(
      InjectorModule module,
      MembersInjector<AppStateController> provider) {
    return Preconditions.checkNotNull(
        module.provideAppStateController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
