/*
 * Builds FinalizedAction objects by handing the module's provideFinalizedAction a members injector
 * taken from the provider on every get.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider15 implements Factory<FinalizedAction> {
  private final InjectorModule module;

  private final Provider<MembersInjector<FinalizedAction>> provider;

  public ModuleProvider15(
      InjectorModule module,
      Provider<MembersInjector<FinalizedAction>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is consulted on each call, not once at construction.
   */
  @Override
  public FinalizedAction get() {
    return provide(module, provider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static ModuleProvider15 create(
      InjectorModule module,
      Provider<MembersInjector<FinalizedAction>> provider) {
    return new ModuleProvider15(module, provider);
  }

  /**
   * If provideFinalizedAction returns null, checkNotNull throws NullPointerException with the
   * message instead.
   */
  public static FinalizedAction provide(
      InjectorModule module,
      MembersInjector<FinalizedAction> provider) {
    return Preconditions.checkNotNull(
        module.provideFinalizedAction(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
