/*
 * Provides InnerBrowserController instances: get obtains a MembersInjector from the provider and
 * calls provide, which asks the module's provideInnerBrowserController for the object.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider07 implements Factory<InnerBrowserController> {
  private final InjectorModule module;

  private final Provider<MembersInjector<InnerBrowserController>> provider;

  public ModuleProvider07(
      InjectorModule module,
      Provider<MembersInjector<InnerBrowserController>> provider) {
    // Stored unchanged; the module is used on every get.
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InnerBrowserController get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider07 create(
      InjectorModule module,
      Provider<MembersInjector<InnerBrowserController>> provider) {
    return new ModuleProvider07(module, provider);
  }

  /**
   * Usable directly with an existing module and injector; a null from the module ends in a
   * NullPointerException instead of a return.
   */
  public static InnerBrowserController provide(
      InjectorModule module,
      MembersInjector<InnerBrowserController> provider) {
    return Preconditions.checkNotNull(
        module.provideInnerBrowserController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
