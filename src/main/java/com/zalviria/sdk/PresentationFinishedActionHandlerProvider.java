/*
 * Supplies PresentationFinishedActionHandler instances; the constructor and create only store
 * their arguments, and injection work happens when get runs.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresentationFinishedActionHandlerProvider implements Factory {
  private final InjectorModule module;

  /**
   * Resolved on every get call rather than once, so each handler is injected with whatever
   * injector the provider returns at that moment.
   */
  private final Provider<MembersInjector<PresentationFinishedActionHandler>> injectorProvider;

  public PresentationFinishedActionHandlerProvider(InjectorModule module,
      Provider<MembersInjector<PresentationFinishedActionHandler>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static PresentationFinishedActionHandlerProvider create(InjectorModule module,
      Provider<MembersInjector<PresentationFinishedActionHandler>> injectorProvider) {
    return new PresentationFinishedActionHandlerProvider(module, injectorProvider);
  }

  /**
   * Has the module create and inject a handler, then enforces a non-null result with
   * NullPointerException and the given message.
   */
  public static PresentationFinishedActionHandler providePresentationFinishedActionHandler(InjectorModule module,
      MembersInjector<PresentationFinishedActionHandler> injector) {
    return Preconditions.checkNotNull(module.providePresentationFinishedActionHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PresentationFinishedActionHandler get() {
    return providePresentationFinishedActionHandler(module, injectorProvider.get());
  }
}
