/*
 * Supplies CheckListActionHandler instances; get asks injectorProvider for an injector on each
 * call and hands it to the module, so no handler is cached.
 */
package com.zalviria.sdk;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckListActionHandlerProvider implements Factory {
  private final InjectorModule module;

  private final Provider<MembersInjector<CheckListActionHandler>> injectorProvider;

  public CheckListActionHandlerProvider(InjectorModule module,
      Provider<MembersInjector<CheckListActionHandler>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  public static CheckListActionHandlerProvider create(InjectorModule module,
      Provider<MembersInjector<CheckListActionHandler>> injectorProvider) {
    return new CheckListActionHandlerProvider(module, injectorProvider);
  }

  /**
   * Delegates construction and injection to the module; a null result would raise
   * NullPointerException with the message shown, though the shown module always returns a new
   * handler.
   */
  public static CheckListActionHandler provideCheckListActionHandler(InjectorModule module,
      MembersInjector<CheckListActionHandler> injector) {
    return Preconditions.checkNotNull(module.provideCheckListActionHandler(injector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CheckListActionHandler get() {
    return provideCheckListActionHandler(module, injectorProvider.get());
  }
}
