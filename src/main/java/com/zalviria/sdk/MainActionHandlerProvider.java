/*
 * Supplies MainActionHandler instances: get takes an injector from injectorProvider and passes it
 * with the module to provideMainActionHandler, which returns the module's newly built and injected
 * handler.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActionHandlerProvider implements Factory {
  private final InjectorModule module;

  private final Provider<MembersInjector<MainActionHandler>> injectorProvider;

  public MainActionHandlerProvider(InjectorModule module,
      Provider<MembersInjector<MainActionHandler>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static MainActionHandlerProvider create(InjectorModule module,
      Provider<MembersInjector<MainActionHandler>> injectorProvider) {
    return new MainActionHandlerProvider(module, injectorProvider);
  }

  /**
   * Fails with NullPointerException and the given message if the module returns null; there is no
   * caching, so every call produces another handler.
   */
  public static MainActionHandler provideMainActionHandler(InjectorModule module,
      MembersInjector<MainActionHandler> injector) {
    return Preconditions.checkNotNull(module.provideMainActionHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainActionHandler get() {
    return provideMainActionHandler(module, injectorProvider.get());
  }
}
