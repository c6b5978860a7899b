/*
 * Builds AppReturnAlertController instances on demand by routing a members injector from the
 * provider into the module's provideAppReturnAlertController.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider04 implements Factory<AppReturnAlertController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<AppReturnAlertController>> provider;

  public ModuleProvider04(
      InjectorModule module,
      Provider<MembersInjector<AppReturnAlertController>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached: two get calls mean two provider lookups and two module calls.
   */
  @Override
  public AppReturnAlertController get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider04 create(
      InjectorModule module,
      Provider<MembersInjector<AppReturnAlertController>> provider) {
    return new ModuleProvider04(module, provider);
  }

  /**
   * A null result from the module raises NullPointerException with the fixed message instead of
   * being returned.
   */
  public static AppReturnAlertController provide(
      InjectorModule module,
      MembersInjector<AppReturnAlertController> provider) {
    return Preconditions.checkNotNull(
        module.provideAppReturnAlertController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
