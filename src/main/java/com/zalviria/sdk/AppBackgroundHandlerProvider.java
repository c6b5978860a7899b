/*
 * Supplies AppBackgroundHandler instances by pairing an InjectorModule with a provider of members
 * injectors; get fetches the injector and delegates to the static provide method.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppBackgroundHandlerProvider implements Factory {
  private final InjectorModule module;

  private final Provider<MembersInjector<AppBackgroundHandler>> injectorProvider;

  public AppBackgroundHandlerProvider(InjectorModule module,
      Provider<MembersInjector<AppBackgroundHandler>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static AppBackgroundHandlerProvider create(InjectorModule module,
      Provider<MembersInjector<AppBackgroundHandler>> injectorProvider) {
    return new AppBackgroundHandlerProvider(module, injectorProvider);
  }

  /**
   * Callers that already hold an injector can call this directly; it has the module construct and
   * inject a new handler, and rejects a null result with NullPointerException.
   */
  public static AppBackgroundHandler provideAppBackgroundHandler(InjectorModule module,
      MembersInjector<AppBackgroundHandler> injector) {
    return Preconditions.checkNotNull(module.provideAppBackgroundHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppBackgroundHandler get() {
    return provideAppBackgroundHandler(module, injectorProvider.get());
  }
}
