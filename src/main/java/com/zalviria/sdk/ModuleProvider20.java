/*
 * Supplies WelcomeHandler objects built by the module's provideStepHandler, with a null result
 * rejected.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Factory for WelcomeHandler; each get() passes the module a members injector freshly taken
 * from the provider.
 */
public final class ModuleProvider20 implements Factory<WelcomeHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<WelcomeHandler>> provider;

  public ModuleProvider20(
      InjectorModule module,
      Provider<MembersInjector<WelcomeHandler>> provider) {
    // Stored unchanged; the module and provider are used together on each get.
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WelcomeHandler get() {
    return provide(module, provider.get());
  }

  /**
   * Equivalent to the public constructor.
   */
  public static ModuleProvider20 create(
      InjectorModule module,
      Provider<MembersInjector<WelcomeHandler>> provider) {
    return new ModuleProvider20(module, provider);
  }

  /**
   * The module method used is provideStepHandler; checkNotNull throws NullPointerException with
   * the message if it returns null, so get never yields null.
   */
  public static WelcomeHandler provide(InjectorModule module,
      MembersInjector<WelcomeHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideStepHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
