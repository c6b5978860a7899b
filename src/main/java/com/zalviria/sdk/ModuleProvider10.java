/*
 * Supplies StateProviderRegistry instances by passing a members injector, read from the stored
 * provider on every get, to provideStateProviderRegistry on the module.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider10 implements Factory<StateProviderRegistry> {
  private final InjectorModule module;

  private final Provider<MembersInjector<StateProviderRegistry>> provider;

  public ModuleProvider10(
      InjectorModule module,
      Provider<MembersInjector<StateProviderRegistry>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StateProviderRegistry get() {
    return provide(module, provider.get());
  }

  /**
   * Mirrors the public constructor with the same arguments.
   */
  public static ModuleProvider10 create(
      InjectorModule module,
      Provider<MembersInjector<StateProviderRegistry>> provider) {
    return new ModuleProvider10(module, provider);
  }

  /**
   * Throws NullPointerException carrying the message when the module yields null; otherwise
   * returns the module's object as is.
   */
  public static StateProviderRegistry provide(
      InjectorModule module,
      MembersInjector<StateProviderRegistry> provider) {
    return Preconditions.checkNotNull(
        module.provideStateProviderRegistry(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
