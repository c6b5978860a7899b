/*
 * Produces FloatingBarTaskHandler objects through the module's provideFloatingBarTaskHandler,
 * which receives a members injector obtained from the provider at each get.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider12 implements Factory<FloatingBarTaskHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<FloatingBarTaskHandler>> provider;

  public ModuleProvider12(
      InjectorModule module,
      Provider<MembersInjector<FloatingBarTaskHandler>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Routes through the static provide, so direct callers and get share one null check.
   */
  @Override
  public FloatingBarTaskHandler get() {
    return provide(module, provider.get());
  }

  /**
   * Same as the constructor.
   */
  public static ModuleProvider12 create(
      InjectorModule module,
      Provider<MembersInjector<FloatingBarTaskHandler>> provider) {
    return new ModuleProvider12(module, provider);
  }

  /**
   * checkNotNull raises NullPointerException with the message if the module returns null.
   */
  public static FloatingBarTaskHandler provide(
      InjectorModule module,
      MembersInjector<FloatingBarTaskHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideFloatingBarTaskHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
