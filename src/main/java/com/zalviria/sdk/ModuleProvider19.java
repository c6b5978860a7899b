/*
 * Provides WelcomeInterceptHandler instances by passing a members injector, read from the provider
 * on every get, to the module's provideWelcomeInterceptHandler.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModuleProvider19 implements Factory<WelcomeInterceptHandler> {
  private final InjectorModule module;

  private final Provider<MembersInjector<WelcomeInterceptHandler>> provider;

  public ModuleProvider19(
      InjectorModule module,
      Provider<MembersInjector<WelcomeInterceptHandler>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call goes back to both the provider and the module, so no instance is kept here.
   */
  @Override
  public WelcomeInterceptHandler get() {
    return provide(module, provider.get());
  }

  public static ModuleProvider19 create(
      InjectorModule module,
      Provider<MembersInjector<WelcomeInterceptHandler>> provider) {
    return new ModuleProvider19(module, provider);
  }

  /**
   * Guarded by checkNotNull: a null from the module raises NullPointerException carrying the fixed
   * message.
   */
  public static WelcomeInterceptHandler provide(
      InjectorModule module,
      MembersInjector<WelcomeInterceptHandler> provider) {
    return Preconditions.checkNotNull(
        module.provideWelcomeInterceptHandler(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
